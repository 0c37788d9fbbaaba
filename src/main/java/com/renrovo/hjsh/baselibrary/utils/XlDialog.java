/*
 * Builds a themed dialog from a default layout or a caller-supplied view. Each Builder constructor
 * creates the XlDialog at once, inflates or takes the root view, and looks up its title, content
 * and button parts. The setters either store text, listeners and views, or hide parts and resize
 * the window immediately. build() then writes the stored values into the looked-up views and
 * returns that same dialog. Callers chain setters and call build() last, because stored text and
 * listeners reach the views only there.
 */
package com.renrovo.hjsh.baselibrary.utils;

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

import com.renrovo.hjsh.baselibrary.R;

public class XlDialog extends Dialog {

  public XlDialog(Context context) {
    super(context);
  }

  public XlDialog(Context context, int theme) {
    super(context, theme);
  }

  /**
   * One Builder owns one dialog instance, so calling build() twice wires and returns the same
   * XlDialog.
   */
  public static class Builder {
    private Context context;
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private DialogInterface.OnClickListener otherView1OnclickListener;
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    private View otherView1;
    private View contentView;
    private XlDialog xlDialog;
    private float height;
    private float width;
    /**
     * Cleared only by setSize, and only when both fractions are valid.
     */
    private boolean deafaultWidth = true;
    private boolean deafaultheight = true;
    /**
     * Applied to the dialog in build(); setBtnGone turns it on.
     */
    private boolean canceledOnTouchOutside = false;
    private View dialogView;
    private TextView messageTextView;
    private TextView titleTextView;
    private LinearLayout btnCancelLayout, btnConfirmLayout;
    private View btnDivideView;
    private RelativeLayout titleLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout btnParentLayout;
    private View btnLayoutDivideView;
    private Button btnPositive;
    private Button btnNegative;


    /**
     * Looks up only the title, content and button-layout parts, so the button, message and
     * button-bar fields stay null. build() then skips them, and setBtnGone does nothing.
     */
    public Builder(Context context, View dialogView) {
      this.context = context;
      this.dialogView = dialogView;
      LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // instantiate the dialog with the custom Theme
      xlDialog = new XlDialog(context, R.style.xldialog);
      xlDialog.setCanceledOnTouchOutside(false);
      // A null view falls back to the default layout; either view is added wrapped to its content
      // size.
      if (dialogView != null) {
        this.dialogView = dialogView;
      } else {
        this.dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);
      }
      xlDialog.addContentView(this.dialogView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      titleTextView = (TextView) this.dialogView.findViewById(R.id.title_text_view);
      btnCancelLayout = (LinearLayout) this.dialogView
        .findViewById(R.id.btn_cancel_layout);
      btnConfirmLayout = (LinearLayout) this.dialogView
        .findViewById(R.id.btn_confirm_layout);
      btnDivideView = this.dialogView.findViewById(R.id.divide_view);
      titleLayout = (RelativeLayout) this.dialogView
        .findViewById(R.id.title_layout);
      contentLayout = (RelativeLayout) this.dialogView
        .findViewById(R.id.content);

    }

    /**
     * Unlike the other constructor, this one always inflates the default layout and adds it to
     * fill the window. It also finds the button bar, both buttons and the message view.
     */
    public Builder(Context context) {
      this.context = context;
      LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // instantiate the dialog with the custom Theme
      xlDialog = new XlDialog(context, R.style.xldialog);

      dialogView = inflater.inflate(R.layout.xl_dialog_normal_layout, null);
      xlDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      titleTextView = (TextView) dialogView.findViewById(R.id.title_text_view);
      btnCancelLayout = (LinearLayout) dialogView
        .findViewById(R.id.btn_cancel_layout);
      btnConfirmLayout = (LinearLayout) dialogView
        .findViewById(R.id.btn_confirm_layout);
      btnDivideView = dialogView.findViewById(R.id.divide_view);
      titleLayout = (RelativeLayout) dialogView
        .findViewById(R.id.title_layout);
      contentLayout = (RelativeLayout) dialogView
        .findViewById(R.id.content);

      btnParentLayout = (RelativeLayout) dialogView.findViewById(R.id.btn_parent_layout);
      btnLayoutDivideView = dialogView.findViewById(R.id.btn_divide_view);

      btnPositive = (Button) dialogView.findViewById(R.id.btn_confirm);
      btnNegative = ((Button) dialogView.findViewById(R.id.btn_cancel));
      messageTextView = (TextView) dialogView
        .findViewById(R.id.content_text_view);

    }

    /**
     * The Boolean is unboxed here, so a null argument throws.
     */
    public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public Builder setOtherView1(View otherView1) {
      this.otherView1 = otherView1;
      return this;
    }

    public Builder setOtherView1OnclickListner(DialogInterface.OnClickListener listner) {
      this.otherView1OnclickListener = listner;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * The resource text is cast to String, so the resource must be plain text with no styling
     * spans.
     */
    public Builder setMessage(int message) {
      this.message = (String) context.getText(message);
      return this;
    }


    public Builder setTitle(int title) {
      this.title = (String) context.getText(title);
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    /**
     * Hides the whole content area now rather than in build(), so a message or custom view set
     * later is written but not shown.
     */
    public Builder setContentGone() {
      if (this.contentLayout != null) {
        this.contentLayout.setVisibility(View.GONE);
      }
      return this;
    }

    public Builder setTitleGone() {
      if (this.titleLayout != null) {
        this.titleLayout.setVisibility(View.GONE);
      }
      return this;
    }

    /**
     * Hides the button bar and its divider and enables outside-touch cancel, so the dialog can
     * still be dismissed by a touch outside it. This works only with the fields that the
     * one-argument constructor finds.
     */
    public Builder setBtnGone() {
      if (this.btnLayoutDivideView != null && this.btnParentLayout != null) {
        this.btnParentLayout.setVisibility(View.GONE);
        this.btnLayoutDivideView.setVisibility(View.GONE);
        // Stored in the builder's flag, which build() applies to the dialog.
        canceledOnTouchOutside = true;
      }
      return this;
    }

    /**
     * xlDialog is set in both constructors, so this returns the dialog's isShowing() even before
     * build().
     */
    public boolean isShow() {
      if (xlDialog != null) {
        return xlDialog.isShowing();
      }
      return false;
    }

    /**
     * Hides the confirm layout and the divider between the two buttons, so the remaining cancel
     * button stands alone.
     */
    public Builder setPositiveButtonGone() {
      if (this.btnConfirmLayout != null) {
        this.btnConfirmLayout.setVisibility(View.GONE);
        this.btnDivideView.setVisibility(View.GONE);
      }
      return this;
    }

    public Builder setNegativeButtonGone() {
      if (this.btnCancelLayout != null) {
        this.btnCancelLayout.setVisibility(View.GONE);
        this.btnDivideView.setVisibility(View.GONE);

      }
      return this;
    }

    public Builder setContentView(View v) {
      this.contentView = v;
      return this;
    }

    /**
     * Width and height are fractions of the display; if either value lies outside the open range 0
     * to 1, the size stays unchanged. For example, 0.8 and 0.5 on a 1080 by 1920 display give a
     * window 864 pixels wide and 960 high.
     */
    public Builder setSize(float width, float height) {
      if (width <= 0 || width >= 1 || height <= 0 || height >= 1) {
        return this;
      }

      deafaultWidth = false;
      deafaultheight = false;
      this.height = height;
      this.width = width;
      if (context != null) {
        // The context must be an Activity here, because the display size comes from its window
        // manager.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Starts from the dialog window's own attributes; only width and height change.
        WindowManager.LayoutParams layoutParams = xlDialog
          .getWindow().getAttributes();
        // Both flags were just cleared above, so both branches always run and each writes the
        // attributes back.
        if (!deafaultheight) {
          layoutParams.height = (int) (display.getHeight() * this.height);
          xlDialog.getWindow().setAttributes(layoutParams);
        }

        if (!deafaultWidth) {
          layoutParams.width = (int) (display.getWidth() * this.width);
          xlDialog.getWindow().setAttributes(layoutParams);
        }
      }
      return this;
    }

    /**
     * Set the positive button resource and it's listener
     *
     */
    public Builder setPositiveButton(int positiveButtonText,
                                     DialogInterface.OnClickListener listener) {
      this.positiveButtonText = (String) context
        .getText(positiveButtonText);
      this.positiveButtonClickListener = listener;
      return this;
    }

    public Builder setPositiveButton(String positiveButtonText,
                                     DialogInterface.OnClickListener listener) {
      this.positiveButtonText = positiveButtonText;
      this.positiveButtonClickListener = listener;
      return this;
    }

    /**
     * Set the negative button resource and it's listener
     *
     */
    public Builder setNegativeButton(int negativeButtonText,
                                     DialogInterface.OnClickListener listener) {
      this.negativeButtonText = (String) context
        .getText(negativeButtonText);
      this.negativeButtonClickListener = listener;
      return this;
    }

    public Builder setNegativeButton(String negativeButtonText,
                                     DialogInterface.OnClickListener listener) {
      this.negativeButtonText = negativeButtonText;
      this.negativeButtonClickListener = listener;
      return this;
    }

    /**
     * Create the custom dialog
     */
    public XlDialog build() {

      // The positive button gets its text and click handler only when both text and listener are
      // set. Text with no listener leaves the button as the layout defines it, and no text hides
      // it.
      if (positiveButtonText != null) {
        if (positiveButtonClickListener != null) {
          if (btnPositive != null) {
            btnPositive.setText(positiveButtonText);
            btnPositive
              .setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  // The callback receives the dialog itself and BUTTON_POSITIVE. Nothing here
                  // dismisses the dialog on click, so the listener must do that.
                  positiveButtonClickListener.onClick(
                    xlDialog,
                    DialogInterface.BUTTON_POSITIVE);
                }
              });
          }
        }
      } else {
        if (btnPositive != null) {
          btnPositive.setVisibility(View.GONE);
        }
      }
      // Unlike the positive button, the negative one takes its text even without a listener, and a
      // null text hides only the button, not its layout.
      if (negativeButtonText != null) {
        if (btnNegative != null) {
          btnNegative.setText(negativeButtonText);
          if (negativeButtonClickListener != null) {
            btnNegative
              .setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  negativeButtonClickListener.onClick(
                    xlDialog,
                    DialogInterface.BUTTON_NEGATIVE);
                }
              });
          }
        }

      } else {
        if (btnNegative != null) {
          btnNegative.setVisibility(View.GONE);
        }
      }

      // Clicks on the extra view reach its listener as BUTTON_NEGATIVE, the same code the cancel
      // button reports.
      if (otherView1 != null && otherView1OnclickListener != null) {
        otherView1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            otherView1OnclickListener.onClick(
              xlDialog,
              DialogInterface.BUTTON_NEGATIVE);
          }
        });
      }
      // A message wins over a custom content view. The content view is used only when no message
      // was set, and it replaces every child of the content area.
      if (message != null) {
        if (messageTextView != null) {
          messageTextView.setText(message);
        }
      } else if (contentView != null) {
        if (dialogView.findViewById(R.id.content) != null) {
          ((RelativeLayout) dialogView.findViewById(R.id.content))
            .removeAllViews();
          ((RelativeLayout) dialogView.findViewById(R.id.content)).addView(
            contentView, new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
        }
      }
      // A title that was never set is written as null, which leaves the title view empty.
      if (titleTextView != null) {
        titleTextView.setText(title);
      }

      // The back key cannot cancel the dialog unless outside touch is enabled, which also makes
      // it cancelable; otherwise closing it is left to the listeners.
      xlDialog.setCancelable(false);
      xlDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      xlDialog.setContentView(dialogView);
      return xlDialog;
    }
  }
}
