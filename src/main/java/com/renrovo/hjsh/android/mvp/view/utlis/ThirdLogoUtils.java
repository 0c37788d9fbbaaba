package com.renrovo.hjsh.android.mvp.view.utlis;

import android.view.View;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;

/**
 * Shows the small logo of the shop channel a CPS goods comes from.
 */
public class ThirdLogoUtils {

    /**
     * Sets the logo of storeChannelCode (taobao, tmall, jingdong, pinduoduo, mogujie) as the
     * background of logo and shows it; an unknown or missing code hides the view.
     */
    public static void setChannelCode(String storeChannelCode, ImageView logo) {
        if (logo == null) {
            return;
        }
        int res = getChannelLogo(storeChannelCode);
        if (res == 0) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            logo.setBackgroundResource(res);
        }
    }

    /**
     * The logo resource of a channel code, or 0 when there is none.
     */
    public static int getChannelLogo(String storeChannelCode) {
        if (storeChannelCode == null) {
            return 0;
        }
        switch (storeChannelCode) {
            case "taobao":
                return R.mipmap.icon_small_taobao;
            case "tmall":
                return R.mipmap.icon_small_tianmao;
            case "jingdong":
                return R.mipmap.icon_small_jd;
            case "pinduoduo":
                return R.mipmap.icon_pdd_smail;
            case "mogujie":
                return R.mipmap.icon_mogujie_small;
            default:
                return 0;
        }
    }
}
