/*
 * Shows a coupon's QR code in a title-less dialog with a transparent window background. The two
 * overloads take different coupon beans but follow the same steps: configure the window, inflate
 * and attach the layout, load the QR image, set the voucher id text, wire the close icon, then
 * show. Each call creates a fresh Dialog, and nothing is kept beyond the dialog captured by the
 * close listener.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.coupon;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.CouponListBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class QrCordDialog {
    /**
     * 展示优惠券二维码对话框
     */
    public static void showDialog(Context mContext, VoucherRecommendBean listBean) {

        final Dialog loadingDialog = new Dialog(mContext);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature must be requested before setContentView below, because Android
        // rejects window feature requests once content has been added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with no parent, so the match-parent layout params are passed to
        // setContentView explicitly.
        View loadingView = loadingDialog.getLayoutInflater().inflate(R.layout.a_3_f_my_coupon_dialog, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setContentView(loadingView, lp);

        TextView tv_coupon_code =  loadingView.findViewById(R.id.tv_coupon_code);
        ImageView iv_qr_cord = loadingView.findViewById(R.id.iv_qr_cord);
        ImageView iv_close = loadingView.findViewById(R.id.iv_close);
        // The QR image is loaded only when StringUtils does not report the URL as null. Otherwise
        // the image view keeps whatever its layout defines.
        if(!StringUtils.isNull(listBean.getQrCodeUrl())){
            GlideUtils.showImage(mContext, listBean.getQrCodeUrl(), iv_qr_cord);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        // Concatenating with an empty string hands setText a CharSequence, so a numeric id is
        // shown as digits rather than treated as a string resource id.
        tv_coupon_code.setText(""+listBean.getVoucherId());
        // Touches outside do not close the dialog. The close icon dismisses it, and so does the
        // back key, because the dialog is still cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }


    /**
     * 展示优惠券二维码对话框
     */
    public static void showDialog(Context mContext, CouponListBean listBean) {

        final Dialog loadingDialog = new Dialog(mContext);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View loadingView = loadingDialog.getLayoutInflater().inflate(R.layout.a_3_f_my_coupon_dialog, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setContentView(loadingView, lp);

        TextView tv_coupon_code =  loadingView.findViewById(R.id.tv_coupon_code);
        ImageView iv_qr_cord = loadingView.findViewById(R.id.iv_qr_cord);
        ImageView iv_close = loadingView.findViewById(R.id.iv_close);
        GlideUtils.showImage(mContext, listBean.getQrCodeUrl(), iv_qr_cord);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        tv_coupon_code.setText(""+listBean.getVoucherId());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

}
