/*
 * Builds a confirm-style dialog through a chained builder. The builder's constructor creates the
 * dialog and attaches its view at once, then finds the title, message, button and layout views by
 * id. Some setters hide those views or resize the window immediately; the rest only store text,
 * listeners and flags. build() applies the stored text and listeners to whichever views were
 * found, puts either the message or a custom content view in the body, sets the cancel flags and
 * returns the dialog. Because the hiding setters and setSize act on live views and the window,
 * they work in any order before build(); the text setters take effect only through build().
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
 * Plain Dialog subclass; all setup happens in the nested Builder.
 */
public class EdittextCodeDialog extends Dialog {
    public EdittextCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EdittextCodeDialog(Context context) {
        super(context);
    }

    /**
     * Owns one dialog from construction on, and build() returns that same instance, so a second
     * build() re-applies settings to the same dialog rather than making a new one.
     */
    public static class Builder {
        private EdittextCodeDialog DnDialog;
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View contentView;
        private View dialogView;
        private LinearLayout btnCancelLayout;
        private LinearLayout btnConfirmLayout;
        private TextView titleTextView;
        private TextView messageTextView;
        private Button btnPositive;
        private Button btnNegative;
        private RelativeLayout contentLayout;
        private View btnDivideView;
        private RelativeLayout titleLayout;
        private RelativeLayout btnParentLayout;
        private View btnLayoutDivideView;
        private float width;
        private float height;
        /**
         * Both flags are cleared together by setSize once it accepts its arguments; while they are
         * true, the size comes from the layout.
         */
        private boolean deafaultWidth = true;
        private boolean deafaultheight = true;
        /**
         * Stored here and applied only in build(); setBtnGone also turns it on.
         */
        private boolean canceledOnTouchOutside = false;
        /**
         * Optional extra clickable view. If a listener is also set, build() wires it, and a click
         * reports BUTTON_NEGATIVE, the same value as the cancel button.
         */
        private View otherView1;
        private DialogInterface.OnClickListener otherView1OnclickListener;

        /**
         * Inflates the standard layout, attaches it with MATCH_PARENT, then looks up every view
         * the builder later touches, so all setters and build() have their views.
         */
        public Builder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            DnDialog = new EdittextCodeDialog(context, R.style.dialog);
            dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);
            DnDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
         * A non-null view replaces the standard layout and is attached with WRAP_CONTENT. Only the
         * title, button-row, divider and content views are looked up here. The two buttons, the
         * message view, the button parent and its divider stay null, so build() sets no button
         * text or message, and setBtnGone does nothing.
         */
        public Builder(Context context, View otherDiaLog) {
            this.context = context;
            this.dialogView = otherDiaLog;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            DnDialog = new EdittextCodeDialog(context, R.style.dialog);
            // Has no lasting effect, because build() applies the builder's own flag.
            DnDialog.setCanceledOnTouchOutside(false);
            if (otherDiaLog != null) {
                dialogView = otherDiaLog;
            } else {
                dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);
            }
            DnDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            titleTextView = (TextView) dialogView.findViewById(R.id.title_text_view);
            btnCancelLayout = (LinearLayout) dialogView.findViewById(R.id.btn_cancel_layout);
            btnConfirmLayout = (LinearLayout) dialogView.findViewById(R.id.btn_confirm_layout);
            btnDivideView = dialogView.findViewById(R.id.divide_view);
            titleLayout = (RelativeLayout) dialogView.findViewById(R.id.title_layout);
            contentLayout = (RelativeLayout) dialogView.findViewById(R.id.content);
        }

        public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutsid) {
            canceledOnTouchOutside = canceledOnTouchOutsid;
            return this;
        }


        public Builder setOtherView1(View view) {
            otherView1 = view;
            return this;
        }


        public Builder setOtherView1OnclickListner(DialogInterface.OnClickListener listener) {
            otherView1OnclickListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * getText returns a CharSequence, and the cast holds only for plain text; a styled
         * resource comes back as a non-String CharSequence and the cast throws ClassCastException.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Same String cast as setMessage(int).
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Hides the body at once. A message or content view set later is still written by build(),
         * but it stays hidden.
         */
        public Builder setContentGone() {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setTitleGone() {
            if (titleLayout != null) {
                titleLayout.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Does nothing unless both views were found, which only the first constructor does. The
         * outside-touch cancel is stored in the builder's flag, which build() applies.
         */
        public Builder setBtnGone() {
            if (btnLayoutDivideView != null && btnParentLayout != null) {
                btnParentLayout.setVisibility(View.GONE);
                btnLayoutDivideView.setVisibility(View.GONE);
                canceledOnTouchOutside = true;
            }
            return this;
        }

        /**
         * Hides the confirm side together with the divider view, which setNegativeButtonGone also
         * hides.
         */
        public Builder setPositiveButtonGone() {
            if (btnConfirmLayout != null) {
                btnConfirmLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setNegativeButtonGone() {
            if (btnCancelLayout != null && btnDivideView != null) {
                btnCancelLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Used by build() only when no message was set.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置dialog的宽高,不设置使用xml文件中的宽高
         *
         * @param width  宽度为屏幕宽度的百分比(0-1)
         * @param height 高度为屏幕高度的百分比(0-1)
         */
        public Builder setSize(float width, float height) {
            // The bounds are exclusive: 0, 1, negatives and values above 1 all leave the layout's
            // size unchanged. Example: 0.8 by 0.5 on a 1080 by 1920 display gives 864 by 960
            // pixels, and the int cast drops any fraction.
            if (width <= 0 || width >= 1f || height <= 0 || height >= 1f) {
                return this;
            }
            deafaultWidth = false;
            deafaultheight = false;
            this.height = height;
            this.width = width;

            if (this.context != null) {
                // The context must be an Activity; any other Context makes this cast throw
                // ClassCastException.
                Activity activity = ((Activity) this.context);
                Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                // The dialog window's own attribute set is the template. Only width and height
                // are changed on it.
                WindowManager.LayoutParams p = DnDialog.getWindow()
                        .getAttributes(); //获取对话框窗口当前的参数值
                // Both flags were just cleared, so both branches run. Each writes the same
                // attribute set back to the window, so the second write carries both sizes.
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
            // Same String cast and same rule as setMessage(int).
            this.positiveButtonText = (String) context.getText(textId);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the Dialog confirm button string and the click listener.
         */
        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the Dialog cancel button text resource and the click listener.
         */
        public Builder setNegativeButton(int textId,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(textId);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the Dialog cancel button string and the click listener.
         */
        public Builder setNegativeButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public EdittextCodeDialog build() {

            // set the confirm button
            if (positiveButtonText != null) {
                // Text and listener are applied together. A text without a listener leaves the
                // button with the layout's own text and no click handler.
                if (positiveButtonClickListener != null && btnPositive != null) {
                    btnPositive.setText(positiveButtonText);
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Nothing here dismisses the dialog; the listener receives the dialog
                            // and must dismiss it itself if needed.
                            positiveButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // Only the button itself is hidden; btnConfirmLayout and the divider keep their
                // visibility.
                if (btnPositive != null) {
                    btnPositive.setVisibility(View.GONE);
                }
            }

            // set the cancel button
            if (negativeButtonText != null) {
                // Unlike the confirm button, the text is set even without a listener.
                if (btnNegative != null) {
                    btnNegative.setText(negativeButtonText);
                    if (negativeButtonClickListener != null) {
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(DnDialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }
            } else {
                if (btnNegative != null) {
                    btnNegative.setVisibility(View.GONE);
                }
            }

            if (otherView1 != null) {
                if (otherView1OnclickListener != null) {
                    otherView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            otherView1OnclickListener.onClick(DnDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }


            }

            // set the content message
            if (message != null) {
                // A message takes priority, so a view passed to setContentView is used only when
                // no message was set. In that case every existing child of the content layout is
                // removed before the view is added at full width and wrapped height.
                if (messageTextView != null) {
                    messageTextView.setText(message);
                }
            } else if (contentView != null && dialogView.findViewById(R.id.content) != null) {
                // if no message set
                // add the contentView to the dialog body
                ((RelativeLayout) dialogView.findViewById(R.id.content))
                        .removeAllViews();
                ((RelativeLayout) dialogView.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Runs even when no title was set, so a null title replaces the layout's title text
            // with empty text.
            if (titleTextView != null) {
                titleTextView.setText(title);
            }

            // Runs before the flag below. With cancelable off, the back key does not cancel the
            // dialog unless the flag below is true, which turns cancelable back on.
            DnDialog.setCancelable(false);
            DnDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Sets as window content the same view the constructor already attached.
            DnDialog.setContentView(dialogView);

            return DnDialog;
        }

    }
}
