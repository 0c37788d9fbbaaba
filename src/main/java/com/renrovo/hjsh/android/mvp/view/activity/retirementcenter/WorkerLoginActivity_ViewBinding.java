/*
 * Binds WorkerLoginActivity's account and password inputs and its submit view from a root view.
 * Submit taps go through a debouncing listener to onViewClicked. unbind nulls the fields, detaches
 * the listener, and throws if called twice.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class WorkerLoginActivity_ViewBinding implements Unbinder {
  private WorkerLoginActivity target;

  /**
   * Kept so unbind can detach the submit listener after llSubmit is nulled.
   */
  private View view2131297491;

  public WorkerLoginActivity_ViewBinding(WorkerLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerLoginActivity_ViewBinding(final WorkerLoginActivity target, View source) {
    this.target = target;

    View view;
    target.edUserAccount = Utils.findRequiredViewAsType(source, R.id.ed_user_account, "field 'edUserAccount'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    // The quoted text names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkerLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserAccount = null;
    target.edPwd = null;
    target.llSubmit = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
  }
}
