/*
 * Builds and shows a confirmation dialog with the shop address. Confirm opens
 * CouponDetailsActivity for the voucher id vid, while cancel and the close icon just dismiss the
 * dialog. Each call creates a new Dialog, and the class keeps no state.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

public class CouponUsedDialog {
    public void showDialog(Context mContext, String address, String vid) {
        Dialog bottomDialog = new Dialog(mContext);
        bottomDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View bottomView = bottomDialog.getLayoutInflater().inflate(R.layout.dialog_used_dialog, null);
        bottomDialog.setContentView(bottomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tv_address = bottomView.findViewById(R.id.tv_address);
        TextView tv_cancel = bottomView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        TextView tv_submit = bottomView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class,vid);
            }
        });

        // A null address is concatenated as the text "null".
        tv_address.setText("店铺地址："+address);
        ImageView iv_gb = bottomView.findViewById(R.id.iv_gb);
        // 关闭
        iv_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Taps outside the dialog do not dismiss it, but the back key still can.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();

    }

}
