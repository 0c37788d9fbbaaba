/*
 * Shows a full-width popup built from a_ms_bank_pop below an anchor view; tapping its tv_bank_area
 * row opens MsSelectAreaActivity. On Android N and later its height is the distance from the
 * anchor's bottom to the screen bottom, and earlier versions use MATCH_PARENT. Each call builds a
 * new PopupWindow and replaces mPopWindow.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

public class MsBankPopWindow  {
    private PopupWindow mPopWindow;
    private Activity activity;
    TextView tv_bank_area;
    private Context mContext;

    public void showBankPopWindow(Activity context, View view) {
        this.mContext = context;
        activity = context;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.a_ms_bank_pop, null);
        tv_bank_area = (TextView) contentView.findViewById(R.id.tv_bank_area);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 从锚点视图底部到屏幕底部的高度
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Example: on a 1920-pixel-tall display with the anchor's visible bottom at 400, the
            // popup is 1520 pixels tall and fills the space below it.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopWindow.setHeight(h);
        } else {
            mPopWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        }
        tv_bank_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.jumpToActivity(mContext, MsSelectAreaActivity.class);
            }
        });
        // Made focusable before showAsDropDown so the popup takes key and touch focus while it is
        // shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);

    }

}
