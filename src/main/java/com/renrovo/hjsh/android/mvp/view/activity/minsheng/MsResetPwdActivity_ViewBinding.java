/*
 * Connects MsResetPwdActivity's EditText and TextView fields to views under the given root and
 * routes taps on the code button and the next button to onViewClicked; unbind reverses both. The
 * password field has no entry here because the activity looks it up itself.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsResetPwdActivity_ViewBinding implements Unbinder {
  private MsResetPwdActivity target;

  private View tvSmsCodeView;
  private View tvNextView;

  public MsResetPwdActivity_ViewBinding(MsResetPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MsResetPwdActivity_ViewBinding(final MsResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // edName and edCode get no listener, so they are found and typed in one step, and a missing id
    // throws.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsResetPwdActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edCode = null;
    target.tvSmsCode = null;
    target.tvNext = null;

    // Each listener holds target, so the listeners are removed along with the view references.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
