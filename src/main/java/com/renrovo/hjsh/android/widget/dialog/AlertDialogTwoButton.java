/*
 * Wraps an AlertDialog that shows a custom layout with a text line, a copy button and a close
 * icon. The constructors inflate and bind the view, then build the dialog; show() attaches the
 * view only after the dialog has been shown. The copy button calls the listener's onPositiveClick
 * and then dismisses; the close icon only dismisses.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

public class AlertDialogTwoButton implements View.OnClickListener {

  private DisplayMetrics displayMetrics;
  private AlertDialog mDialog;
  private final View view;
  private OnButtonClickListener mOnButtonClickListener;
  private TextView tv_taobao_key_copy;
  private ImageView iv_taobao_close;

  /**
   * Dialog keeps the builder's default cancelable setting.
   */
  public AlertDialogTwoButton(Context context, String loadingText, OnButtonClickListener onButtonClickListener) {
    mOnButtonClickListener = onButtonClickListener;
    view = View.inflate(context, R.layout.a_taobao_dialog, null);
    initView(view, loadingText);
    mDialog = new AlertDialog.Builder(context).create();
  }

  /**
   * Same as above, but back-press and outside-touch cancelling follow isCancelable.
   */
  public AlertDialogTwoButton(Context context, String title, boolean isCancelable, OnButtonClickListener onButtonClickListener) {
    mOnButtonClickListener = onButtonClickListener;
    view = View.inflate(context, R.layout.a_taobao_dialog, null);
    initView(view, title);
    mDialog = new AlertDialog.Builder(context).setCancelable(isCancelable).create();
  }

  /**
   * Sets the text and makes this object the click handler for both buttons, so onClick tells them
   * apart by id.
   */
  private void initView(View view, String loadingText) {
    TextView tvTitle = (TextView) view.findViewById(R.id.tv_taobao_content);
    tv_taobao_key_copy = (TextView) view.findViewById(R.id.tv_taobao_key_copy);
    iv_taobao_close = (ImageView)view.findViewById(R.id.iv_taobao_close);
    tvTitle.setText(loadingText);
    tv_taobao_key_copy.setOnClickListener(this);
    iv_taobao_close.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_taobao_close:
        dismiss();
        break;
      case R.id.tv_taobao_key_copy:
        if (mOnButtonClickListener != null) {
          // Passes this dialog so the listener can act on it; the dialog is dismissed afterwards
          // whether or not a listener is set.
          mOnButtonClickListener.onPositiveClick(AlertDialogTwoButton.this);
        }
        dismiss();
        break;

    }
  }

  public void show() {
    if (mDialog != null) {
      mDialog.show();
      // The layout is applied after show() because AlertDialog builds its own content when first
      // shown, which would replace a view set earlier.
      mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
              WindowManager.LayoutParams.WRAP_CONTENT);
      mDialog.setContentView(view);
    }
  }

  public void dismiss() {
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }

  /**
   * Converts dp using densityDpi / 160, e.g. 10dp at 480 dpi gives 10 * 3 = 30 px; the display
   * metrics are read once from the dialog's context and cached.
   */
  protected int dp2px(float dpValue) {
    if (displayMetrics == null) {
      displayMetrics = mDialog.getContext().getResources().getDisplayMetrics();
    }
    int densityDpi = displayMetrics.densityDpi;
    return Math.round((dpValue * (densityDpi / 160f)));
  }


  public interface OnButtonClickListener {
    void onNegativeClick(AlertDialogTwoButton materialDialogTwoButton);

    void onPositiveClick(AlertDialogTwoButton materialDialogTwoButton);

  }

}
