/*
 * Builds a privacy consent dialog. The builder's constructor creates the dialog and inflates its
 * layout. It makes the cancel button exit the app and fills the body with a fixed notice whose two
 * bracketed agreement titles are clickable links that open web pages. Setters store the confirm
 * text, the confirm and cancel listeners and the outside-touch flag; setSize resizes the window at
 * once. build() wires the stored listeners: a cancel listener given there replaces the exit
 * behaviour, and each confirm click also calls the application's initUMSDK after the listener
 * runs.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;

public class HJPrivacyDialog extends Dialog {
    public HJPrivacyDialog(Context context, int themeResId) {
        super(context,themeResId);
    }
    public HJPrivacyDialog(Context context) {
        super(context);
    }

    /**
     * One dialog is made in the constructor, filled by the setters and build(), and then returned
     * by build().
     */
    public static class Builder {
        private Context context;
        HJPrivacyDialog DnDialog;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        private View dialogView;
        private TextView btn_confirm,btn_cancel;
        private float width;
        private float height;
        private boolean deafaultWidth = true;
        private boolean deafaultheight = true;
        private boolean canceledOnTouchOutside = false;
        private String url;
        private TextView content_text_view;
        private DialogInterface.OnClickListener cancelButtonClickListener;

        public Builder(final Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // newDialog can be overridden and is called from this constructor, so an override runs
            // before any subclass field initializers do.
            DnDialog = newDialog(context);
            dialogView = inflater.inflate(R.layout.dialog_normal_ys_layout, null);
            DnDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            btn_confirm = (TextView) dialogView.findViewById(R.id.btn_confirm);
            btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
            // Default cancel behaviour: passes the context to the app-exit routine. build()
            // replaces this listener when setcCancelButton supplied one.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().appExit(context);
                }
            });

            content_text_view = (TextView) dialogView.findViewById(R.id.content_text_view);
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            spannableStringBuilder.append("亲爱的用户，感谢您信任并使用安家优选。\n"
                    + "我们依据相关法律制定了《用户服务条款》和《隐私保护协议》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。\n"
                    + "我们将通过《隐私保护协议》向您说明：\n"
                    + "1.如果您需要开通安家权益，享受线上商城和周边实体店的生活优惠和优先优待，以及消费养老等增值服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、身份信息、位置信息、配送地址等）。\n"
                    + "2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。\n"
                    + "3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。\n"
                    + "4.您可以“设置”中查看，变更删除个人信息并管理您的授权");

            // Offsets 31 to 39 cover the first bracketed title, 《》 marks included; offsets 40 to
            // 48 cover the second. The first text line is 20 characters with its newline, and the
            // second line's lead-in is 11 more, which gives 31. Any edit to the text before the
            // titles shifts them, and these fixed offsets must change to match.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityJumpUtils.jumpShareX5Webview(context, "https://h5.app-agreement.example/agreement-solider");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces ClickableSpan's default drawing, which would underline the text and
                    // apply the link colour. The colour comes instead from the ForegroundColorSpan
                    // added for the same range.
                    ds.setUnderlineText(false);

                }

            },31,39,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content_text_view.setText(spannableStringBuilder);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF17BD9C")),31,39,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityJumpUtils.jumpShareX5Webview(context, "https://h5.app-agreement.example/agreement-solider-user-privacy?appDef=android");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                }

            },40,48,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content_text_view.setText(spannableStringBuilder);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF17BD9C")),40,48,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //需要加上这个，不然无法点击带链接的字
            content_text_view.setMovementMethod(LinkMovementMethod.getInstance());
            // This last setText runs after all four spans and the movement method are in place.
            content_text_view.setText(spannableStringBuilder);
        }

        /** The dialog the builder fills; a subclass may give its own kind. */
        protected HJPrivacyDialog newDialog(Context context) {
            return new HJPrivacyDialog(context, R.style.dialog);
        }

        public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutsid) {
            this.canceledOnTouchOutside = canceledOnTouchOutsid;
            return this;
        }

        /**
         * 设置dialog的宽高,不设置使用xml文件中的宽高
         *
         * @param width  宽度为屏幕宽度的百分比(0-1)
         * @param height 高度为屏幕高度的百分比(0-1)
         */
        public Builder setSize(float width, float height) {
            // Same exclusive (0, 1) bounds and screen-fraction arithmetic as in the other builder.
            // Example: 0.9 of a 1080-pixel-wide display gives 972 pixels.
            if (width <= 0 || width >= 1f || height <= 0 || height >= 1f) {
                return this;
            }
            deafaultWidth = false;
            deafaultheight = false;
            this.height = height;
            this.width = width;

            if (this.context != null) {
                // The context must be an Activity here; any other Context makes this cast throw
                // ClassCastException.
                Activity activity = ((Activity) this.context);
                Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = DnDialog.getWindow()
                        .getAttributes(); //获取Dialog窗口当前的参数值
                if (!deafaultheight) {
                    p.height = (int) (d.getHeight() * this.height);   //高度设置为屏幕高度的比例
                    DnDialog.getWindow().setAttributes(p);
                }
                if (!deafaultWidth) {
                    p.width = (int) (d.getWidth() * this.width);    //宽度设置为屏幕宽度的比例
                    DnDialog.getWindow().setAttributes(p);
                }
            }
            return this;
        }

        /**
         * Set the Dialog confirm button text resource and the click listener.
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // getString returns a String for any text resource, so no cast is needed here.
            this.positiveButtonText = context.getString(textId);
            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Keeps the layout's own confirm text; only the listener changes.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {

            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Replaces the constructor's exit handler, but only once build() runs.
         */
        public Builder setcCancelButton(DialogInterface.OnClickListener listener) {

            this.cancelButtonClickListener = listener;
            return this;
        }
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public HJPrivacyDialog build() {

            // set the confirm button
            if (positiveButtonText != null && btn_confirm != null) {
                btn_confirm.setText(positiveButtonText);
            }
            if (positiveButtonClickListener != null) {
                if (btn_confirm != null) {
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_POSITIVE);
                            // Runs after the listener returns, on every confirm click.
                            WoNiuApplication.getApplication().initUMSDK();
                        }
                    });
                }
            }

            //cancle
            if (cancelButtonClickListener != null) {
                if (btn_cancel != null) {
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Reports BUTTON_POSITIVE, the same value the confirm click passes.
                            cancelButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_POSITIVE);

                        }
                    });
                }
            }

            DnDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            DnDialog.setContentView(dialogView);
            // Called last, so it clears the cancelable state that setCanceledOnTouchOutside(true)
            // turns on. As a result, neither the back key nor an outside touch cancels this
            // dialog.
            DnDialog.setCancelable(false);

            return DnDialog;
        }

    }
}
