/*
 * Builds a modal dialog from a fixed layout that shows a title, either a message or a custom
 * content view, and up to two buttons. The Builder constructor creates the WnDialog, inflates or
 * takes the view, and looks up its child views straight away. Because of that, the visibility and
 * size setters change the live dialog at once, while the text and listener setters only store
 * values. build() copies the stored texts and listeners onto the looked-up views, installs the
 * view as the dialog's content, sets how it can be cancelled, and returns the same instance the
 * constructor made. Calls must go constructor, then any setters, then build().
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

/**
 * Adds nothing to Dialog: both constructors only pass through, and the Builder always uses the
 * two-argument form with the dialog theme style.
 */
public class WnDialog extends Dialog {

    public WnDialog(Context context) {
        super(context);
    }

    public WnDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds one dialog from construction onward, and every setter returns this for chaining.
     * build() hands out that same instance, so one builder yields one dialog.
     */
    public static class Builder {
        /**
         * Created in each constructor and passed as the DialogInterface argument to every click
         * listener, so a listener can close the dialog through it.
         */
        private WnDialog DnDialog;
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private View dialogView;
        private RelativeLayout titleLayout;
        private TextView titleTextView;
        private LinearLayout btnCancelLayout;
        private LinearLayout btnConfirmLayout;
        private View btnDivideView;
        /**
         * Fractions of the display size kept by setSize, for example 0.8 for 80 percent. They stay
         * zero until setSize accepts a pair.
         */
        private float width;
        private float height;
        private View contentView;
        //看情况而定，屏幕宽和高需要占去相应的比例

        private boolean deafaultWidth = true;
        /**
         * Both flags become false together in setSize, and nothing sets them back to true.
         */
        private boolean deafaultheight = true;
        private RelativeLayout contentLayout;
        private RelativeLayout btnParentLayout;
        private View btnLayoutDivideView;
        private Button btnPositive, btnNegative;
        private TextView messageTextView;
        /**
         * Read only by build(), where it drives both outside-touch cancelling and setCancelable.
         * setBtnGone can switch it to true.
         */
        private boolean canceledOnTouchOutside = false;


        /**
         * An extra caller-supplied view, which build() wires to its listener only when both the
         * view and the listener are set.
         */
        private View otherView1;
        private OnClickListener otherView1OnclickListener;


        /**
         * Takes a boxed Boolean, so a null argument throws on unboxing. A call made after
         * setBtnGone overrides the true that setBtnGone stored.
         */
        public Builder setCanceledOnTouchOutside(Boolean ischeck) {


            this.canceledOnTouchOutside = ischeck;

            return this;
        }

        public Builder setOtherView1(View otherView1) {

            this.otherView1 = otherView1;

            return this;
        }

        public Builder setOtherView1OnclickListner(OnClickListener otherView1OnclickListener) {

            this.otherView1OnclickListener = otherView1OnclickListener;

            return this;
        }


        /**
         * 设置提示信息
         *
         * @param message 提示信息
         * @return WnDialog.Builder
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置提示信息
         *
         * @param message 提示信息资源编号
         * @return WnDialog.Builder
         */
        public Builder setMessage(int message) {
            // getText returns a CharSequence, so the cast needs the resource to be unstyled text,
            // which comes back as a String. context is non-null here because both constructors
            // dereference it.
            this.message = (String) this.context.getText(message);
            return this;
        }

        /**
         * 设置对话框标题
         *
         * @param title 标题资源编号
         * @return WnDialog.Builder
         */
        public Builder setTitle(int title) {
            this.title = (String) this.context.getText(title);
            return this;
        }

        /**
         * 设置对话框标题
         *
         * @param title 标题
         * @return WnDialog.Builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 隐藏对话框中间内容
         *
         * @return WnDialog.Builder
         */
        public Builder setContentGone() {

            // Acts at once on the view rather than in build(). The null check covers a
            // caller-supplied view that has no content id.
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }

            return this;
        }

        /**
         * 设置对话框无标题
         *
         * @return WnDialog.Builder
         */
        public Builder setTitleGone() {

            if (titleLayout != null) {
                titleLayout.setVisibility(View.GONE);
            }

            return this;
        }


        /**
         * 设置对话框无按钮
         *
         * @return WnDialog.Builder
         */
        public Builder setBtnGone() {

            // Hides the whole button row and its divider together. The flag change below happens
            // only when both views were found.
            if (btnLayoutDivideView != null && btnParentLayout != null) {
                btnParentLayout.setVisibility(View.GONE);
                btnLayoutDivideView.setVisibility(View.GONE);
                // Stored in the builder's flag, which build() applies to the dialog.
                canceledOnTouchOutside = true;
            }

            return this;
        }

        /**
         * 隐藏正面按钮
         *
         * @return WnDialog.Builder
         */
        public Builder setPositiveButtonGone() {

            // Hides the confirm wrapper and also the divider between the two buttons. build()
            // later touches only the inner button, so this row stays hidden whatever text is set.
            if (btnConfirmLayout != null) {
                btnConfirmLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);

            }

            return this;
        }


        /**
         * 隐藏负面按钮
         *
         * @return WnDialog.Builder
         */
        public Builder setNegativeButtonGone() {

            // Works like setPositiveButtonGone for the cancel wrapper. Hiding either wrapper
            // removes the same shared divider.
            if (btnCancelLayout != null) {
                btnCancelLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);


            }

            return this;
        }


        /**
         * 设置对话框的内容View
         *
         * @param contentView 内容View
         * @return WnDialog.Builder
         */
        public Builder setContentView(View contentView) {
            // Only stored here. build() installs it only when no message was set.
            this.contentView = contentView;
            return this;
        }


        /**
         * 设置宽高，取值为占屏幕宽高的比例
         *
         * @param widthIn  宽度比例
         * @param heightIn 高度比例
         * @return WnDialog.Builder
         */
        public Builder setSize(float widthIn, float heightIn) {
            //宽高都在0-1d之间

            if (widthIn <= 0 || widthIn >= 1) {
                return this;
            }
            if (heightIn <= 0 || heightIn >= 1) {
                return this;
            }

            // Reached only when both fractions lie strictly between 0 and 1. For example,
            // setSize(1, 0.5f) returns at the first check and changes neither dimension.
            deafaultWidth = false;
            deafaultheight = false;
            height = heightIn;
            width = widthIn;

            if (context != null) {
                // The cast needs the context to be an Activity. The default display's pixel size
                // is the base that the fractions scale.
                Activity activity = (Activity) context;
                Display d2 = activity.getWindowManager().getDefaultDisplay();
                // The parameters are read from and written to the dialog's window.
                WindowManager.LayoutParams lp = DnDialog.getWindow().getAttributes();
                if (!deafaultheight) {
                    // Both checks are always true here because the flags were cleared just above.
                    // For example, a 1920-pixel-high display with 0.5 gives 960, and the int cast
                    // drops any fraction.
                    lp.height = (int) (d2.getHeight() * this.height);
                    DnDialog.getWindow().setAttributes(lp);
                }
                if (!deafaultWidth) {
                    // Width follows the same rule, so 1080 × 0.8 gives 864. Each branch writes the
                    // same lp object back to the window.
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
         * @return WnDialog.Builder
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener positiveButtonClickListener) {
            // The same String cast rule as setMessage(int) applies. A null listener leaves the
            // text shown after build(), but the button gets no click handler.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置对话框按钮
         *
         * @param positiveButtonText           正面按钮标题
         * @param positiveButtonClickListener  正面按钮点击事件监听
         * @return WnDialog.Builder
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置对话框按钮
         *
         * @param negativeButtonText           负面按钮标题资源编号
         * @param negativeButtonClickListener  负面按钮点击事件监听
         * @return WnDialog.Builder
         */
        public Builder setNegativeButton(int negativeButtonText, OnClickListener negativeButtonClickListener) {
            // The cast rule and the null-listener case are the same as for the positive button.
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * 设置对话框按钮
         *
         * @param negativeButtonText           负面按钮标题
         * @param negativeButtonClickListener  负面按钮点击事件监听
         * @return WnDialog.Builder
         */
        public Builder setNegativeButton(String negativeButtonText, OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * 构建对话框实例
         *
         * @return WnDialog
         */
        public WnDialog build() {
            // The text is set whenever it exists; the click handler only when a listener exists.
            if (positiveButtonText != null) {
                if (btnPositive != null) {
                    btnPositive.setText(positiveButtonText);
                }
                if (positiveButtonClickListener != null) {
                    if (btnPositive != null) {
                        // The handler only forwards to the listener with BUTTON_POSITIVE. It does
                        // not dismiss the dialog, so the listener has to do that.
                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                    }
                }
            } else {
                //未设置正面按钮时，就让它隐藏
                if (btnPositive != null) {
                    // Only the button itself is hidden here, while its wrapper layout and the
                    // divider keep their visibility.
                    btnPositive.setVisibility(View.GONE);
                }
            }

            // As with the positive button, the text is set even without a listener.
            if (negativeButtonText != null) {
                if (btnNegative != null) {
                    btnNegative.setText(negativeButtonText);
                    //如果有负面按钮
                    if (negativeButtonClickListener != null) {
                        //那就赋予该赋予的事件
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // It also only forwards, leaving dismissal to the listener.
                                negativeButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }
            } else {
                //未设置负面按钮时，就让它隐藏
                if (btnNegative != null) {
                    btnNegative.setVisibility(View.GONE);
                }
            }


            if (otherView1 != null && otherView1OnclickListener != null) {
                otherView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra view reports BUTTON_NEGATIVE, so a listener shared with the
                        // cancel button cannot tell the two apart by the which argument.
                        otherView1OnclickListener.onClick(DnDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // A message takes precedence: when one is set, any contentView is ignored and the
            // stock text view shows the message.
            if (message != null) {

                if (messageTextView != null) {
                    messageTextView.setText(message);
                }

            } else {
                // With no message, the custom view replaces every child of the content container
                // and is added with full width and wrapped height.
                if (contentView != null && dialogView.findViewById(R.id.content) != null) {
                    ((RelativeLayout) dialogView.findViewById(R.id.content)).removeAllViews();
                    ((RelativeLayout) dialogView.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                }

            }

            if (titleTextView != null) {
                // Runs even when no title was set, in which case the title view gets null text and
                // shows as empty.
                titleTextView.setText(title);
            }

            DnDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Installs the view as the window's content only after all the texts and listeners
            // above are in place.
            DnDialog.setContentView(dialogView);
            // Non-cancelable unless outside touch is enabled, in which case an outside touch or
            // the back key can also close it.
            DnDialog.setCancelable(canceledOnTouchOutside);

            // Returns the constructor's instance without showing it, so calling show() is left to
            // the caller.
            return DnDialog;
        }

        /**
         * Does every view lookup up front, which is why the visibility setters work before
         * build(). The view is added to fill the window on both axes.
         */
        public Builder(Context context) {
            this.context = context;


            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DnDialog = new WnDialog(context, R.style.dialog);
            dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);


            DnDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titleTextView = (TextView) dialogView.findViewById(R.id.title_text_view);
            btnCancelLayout = (LinearLayout) dialogView.findViewById(R.id.btn_cancel_layout);
            btnConfirmLayout = (LinearLayout) dialogView.findViewById(R.id.btn_confirm_layout);
            btnDivideView = dialogView.findViewById(R.id.divide_view);
            titleLayout = (RelativeLayout) dialogView.findViewById(R.id.title_layout);
            contentLayout = (RelativeLayout) dialogView.findViewById(R.id.content);
            btnParentLayout = (RelativeLayout) dialogView.findViewById(R.id.btn_parent_layout);
            btnLayoutDivideView = dialogView.findViewById(R.id.btn_divide_view);
            btnPositive = (Button) dialogView.findViewById(R.id.btn_confirm);
            btnNegative = (Button) dialogView.findViewById(R.id.btn_cancel);
            messageTextView = (TextView) dialogView.findViewById(R.id.content_text_view);

        }

        /**
         * Uses the caller's view, falling back to the default layout when it is null. The button
         * parent and its divider are not looked up here, so setBtnGone does nothing.
         */
        public Builder(Context context, View thisView) {
            this.context = context;
            this.dialogView = thisView;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DnDialog = new WnDialog(context, R.style.dialog);
            // build() overrides this with the builder's flag, which defaults to false as well.
            DnDialog.setCanceledOnTouchOutside(false);

            if (thisView != null) {
                this.dialogView = thisView;
            } else {
                this.dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);
            }

            // Unlike the other constructor, this one adds the view with wrapped content on both
            // axes.
            DnDialog.addContentView(this.dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTextView = (TextView) this.dialogView.findViewById(R.id.title_text_view);
            btnCancelLayout = (LinearLayout) this.dialogView.findViewById(R.id.btn_cancel_layout);
            btnConfirmLayout = (LinearLayout) this.dialogView.findViewById(R.id.btn_confirm_layout);
            btnDivideView = this.dialogView.findViewById(R.id.divide_view);
            titleLayout = (RelativeLayout) this.dialogView.findViewById(R.id.title_layout);
            contentLayout = (RelativeLayout) this.dialogView.findViewById(R.id.content);
            btnPositive = (Button) this.dialogView.findViewById(R.id.btn_confirm);
            btnNegative = (Button) this.dialogView.findViewById(R.id.btn_cancel);
            messageTextView = (TextView) this.dialogView.findViewById(R.id.content_text_view);

        }


    }


}
