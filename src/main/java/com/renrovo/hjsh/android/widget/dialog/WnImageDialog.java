/*
 * Builds a notice dialog that shows an image loaded from a URL and has a single text button. The
 * Builder constructor creates the dialog, inflates its fixed layout, and finds the button and
 * image view. setSize changes the window at once, while the URL, button text and listener are only
 * stored and are applied in build(), which returns the constructor's instance. Calls go
 * constructor, then setters, then build().
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 描述：公告
 */

public class WnImageDialog extends Dialog {

    public WnImageDialog(Context context) {
        super(context);
    }

    public WnImageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Follows the same chaining pattern as WnDialog.Builder, but for one button and an image.
     */
    public static class Builder {
        WnImageDialog DnDialog;
        private Context context;

        private String positiveButtonText;

        private DialogInterface.OnClickListener positiveButtonClickListener;

        private View dialogView;

        private float width;
        private float height;

        //看情况而定，屏幕宽和高需要占去相应的比例

        private boolean deafaultWidth = true;
        private boolean deafaultheight = true;

        private TextView btnPositive;

        private boolean canceledOnTouchOutside = false;

        private ImageView iv_notice;

        private String url;

        /**
         * Takes effect only in build(). A null Boolean fails on unboxing.
         */
        public Builder setCanceledOnTouchOutside(Boolean ischeck) {


            this.canceledOnTouchOutside = ischeck;

            return this;
        }

        /**
         * 设置宽高，取值为占屏幕宽高的比例
         *
         * @param widthIn  宽度比例
         * @param heightIn 高度比例
         * @return WnImageDialog.Builder
         */
        public Builder setSize(float widthIn, float heightIn) {
            //宽高都在0-1d之间

            if (widthIn <= 0 || widthIn >= 1) {
                return this;
            }
            if (heightIn <= 0 || heightIn >= 1) {
                return this;
            }

            // Follows the same rules as WnDialog's setSize: both fractions must lie strictly
            // inside (0, 1), or nothing changes. For example, 0.9 on a 1080-pixel width gives 972.
            deafaultWidth = false;
            deafaultheight = false;
            height = heightIn;
            width = widthIn;

            if (context != null) {
                // The context must be an Activity for this cast.
                Activity activity = (Activity) context;
                Display d2 = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = DnDialog.getWindow().getAttributes();
                if (!deafaultheight) {
                    lp.height = (int) (d2.getHeight() * this.height);
                    DnDialog.getWindow().setAttributes(lp);
                }
                if (!deafaultWidth) {
                    lp.width = (int) (d2.getWidth() * this.width);
                    DnDialog.getWindow().setAttributes(lp);
                }
            }


            return this;
        }


        /**
         * 设置对话框按钮
         *
         * @param positiveButtonText           正面按钮标题资源编号
         * @param positiveButtonClickListener  正面按钮点击事件监听
         * @return WnImageDialog.Builder
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            // The resource text must come back as a String for this cast to succeed.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置对话框按钮
         *
         * @param positiveButtonText           正面按钮标题
         * @param positiveButtonClickListener  正面按钮点击事件监听
         * @return WnImageDialog.Builder
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }


        /**
         * Only stored here, and build() loads it into the image view.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        /**
         * 构建对话框实例
         *
         * @return WnImageDialog
         */
        public WnImageDialog build() {
            if (positiveButtonText != null) {
                // Unlike WnDialog, the text is applied only together with a listener. Text without
                // a listener leaves the layout's own text and no click handler.
                if (positiveButtonClickListener != null) {
                    if (btnPositive != null) {
                        btnPositive.setText(positiveButtonText);
                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only forwards the click, so dismissing the dialog is up to the
                                // listener.
                                positiveButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                    }
                }
            } else {
                //未设置正面按钮时，就让它隐藏
                if (btnPositive != null) {
                    // With no button text, the button is hidden and the dialog has no button at
                    // all.
                    btnPositive.setVisibility(View.GONE);
                }
            }

            // The load is skipped when StringUtils.isNull returns true for the URL. Otherwise
            // GlideUtils fills iv_notice.
            if (!StringUtils.isNull(url)) {
                GlideUtils.showImage(context, url, iv_notice);
            }

            // Installs the constructor's view as the window content after the button and image are
            // set up.
            DnDialog.setContentView(dialogView);
            // The back key cannot close it unless outside touch is enabled, which also makes the
            // dialog cancelable; otherwise only the button's listener can.
            DnDialog.setCancelable(false);
            DnDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return DnDialog;
        }

        /**
         * Looks up the button and the image view once. build() relies on these fields, and no
         * other method sets them.
         */
        public Builder(Context context) {
            this.context = context;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DnDialog = new WnImageDialog(context, R.style.dialog);
            dialogView = inflater.inflate(R.layout.dialog_normal_image_layout, null);

            DnDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            btnPositive = (TextView) dialogView.findViewById(R.id.tvPositive);

            iv_notice = (ImageView) dialogView.findViewById(R.id.iv_notice);

        }

    }
}
