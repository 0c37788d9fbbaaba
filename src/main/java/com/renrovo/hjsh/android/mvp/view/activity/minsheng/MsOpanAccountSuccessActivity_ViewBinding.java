/*
 * Connects MsOpanAccountSuccessActivity's four fields to its layout and sends tv_next clicks to
 * onViewClicked(). It keeps the clickable view so unbind() can remove that listener after clearing
 * the fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsOpanAccountSuccessActivity_ViewBinding implements Unbinder {
  private MsOpanAccountSuccessActivity target;

  /**
   * Kept only so unbind() can remove the click listener on tv_next.
   */
  private View tvNextView;

  public MsOpanAccountSuccessActivity_ViewBinding(MsOpanAccountSuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsOpanAccountSuccessActivity_ViewBinding(final MsOpanAccountSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountState = Utils.findRequiredViewAsType(source, R.id.tv_account_state, "field 'tvAccountState'", TextView.class);
    // Throws at bind time, naming the field and method, if tv_next is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debouncing stops a quick double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsOpanAccountSuccessActivity target = this.target;
    // Calling unbind() twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvBankName = null;
    target.tvAccountState = null;
    target.tvNext = null;

    // Drops the listener so the stored view no longer keeps the activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
