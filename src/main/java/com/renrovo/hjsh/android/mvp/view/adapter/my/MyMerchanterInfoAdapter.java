/*
 * Binds each merchant row: the cover image or a placeholder, the merchant name, and a label chosen
 * from the audit status. onBindItemHolder reads the MerchantBean at the position from mDataList
 * and fills views from the layout named by getLayoutId.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.MerchantBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class MyMerchanterInfoAdapter extends BaseAdapter<MerchantBean> {

    public MyMerchanterInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MerchantBean bean = mDataList.get(position);

        CircleImageView iv_shop_logo = (CircleImageView) holder.getView(R.id.iv_shop_logo);
        // With no cover URL, the drawable is cleared before the placeholder background is set, so
        // an image loaded for an earlier merchant in a reused holder does not cover it. Otherwise
        // GlideUtils loads the URL into the view.
        if(StringUtils.isNull(bean.getCoverImgUrl())){
            iv_shop_logo.setImageDrawable(null);
            iv_shop_logo.setBackgroundResource(R.mipmap.icon_v3_shop_t);
        }else{
            GlideUtils.showImage(mContext,bean.getCoverImgUrl(),iv_shop_logo);
        }

        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        tv_shop_name.setText(bean.getMerchantName());
        TextView tv_day_earnings = (TextView) holder.getView(R.id.tv_day_earnings);
        // Audit status 0 to 4 each map to a fixed label. Any other value skips every case and
        // leaves the text from the holder's previous bind.
        switch (bean.getAuditStatus()) {
            case 0:
                tv_day_earnings.setText("未提交");
                break;
            case 1:
                tv_day_earnings.setText("审核中");
                break;
            case 2:
                tv_day_earnings.setText("审核未通过");
                break;
            case 3:
                tv_day_earnings.setText("审核通过");
                break;
            case 4:
                tv_day_earnings.setText("管理");
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_my_shop_adapter_item;
    }
}
