/*
 * Shows a full-width popup below an anchor view. The popup holds an image loaded from the bean's
 * URL, which opens the bean's link in a web view when tapped, and a close image that dismisses it.
 * On Android 7.0 and later, the height is the screen space below the anchor; on older versions it
 * matches the parent. Each call builds a new popup and overwrites the stored fields.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.SorePopupBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class NewGiftBagPopWindow {
    private Context mContext;
    private Activity activity;

    PopupWindow mPopWindow;
    private ImageView iv_logo;
    private ImageView iv_gb;

    /**
     * 在控件下方弹出此弹框
     */
    public void showPopupWindow(final Activity mContext, View view, final SorePopupBean brandsList) {
        // Both context fields hold the same activity that was passed in.
        this.mContext = mContext;
        activity = mContext;
        //加载弹框布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_3_pop_new_gift_bg, null);
        iv_logo = contentView.findViewById(R.id.iv_new_bag);
        GlideUtils.showTransformationImage(this.mContext, mContext, brandsList.getImgUrl(), iv_logo);
        iv_gb = contentView.findViewById(R.id.iv_gb);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpShareX5Webview(NewGiftBagPopWindow.this.mContext, brandsList.getBtnLink());
            }
        });
        iv_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopWindow is assigned later in this same call, before the popup is shown, so it
                // is set by the time this tap can happen.
                mPopWindow.dismiss();
            }
        });
        //声明弹框
        mPopWindow = new PopupWindow(contentView);
        //设置宽，铺满父布局
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //如果系统版本号等于或者大于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取控件相对屏幕中的位置。。。
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            //屏幕高度 - 控件底部位置 = 控件下方剩余的高度
            int screenHeight = view.getResources().getDisplayMetrics().heightPixels - r.bottom;
            mPopWindow.setHeight(screenHeight);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //可以点击
        mPopWindow.setFocusable(true);
        //在控件下方显示
        mPopWindow.showAsDropDown(view);

    }


}
