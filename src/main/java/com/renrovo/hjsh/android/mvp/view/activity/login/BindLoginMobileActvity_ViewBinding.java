/*
 * Wires BindLoginMobileActvity's five @BindView fields to views under the given root and routes
 * clicks on tvGetSms, tvLogin and iv_gb to its onViewClicked; unbind reverses both. Each of the
 * three clickable views is also kept in its own field so its listener can be removed later.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class BindLoginMobileActvity_ViewBinding implements Unbinder {
  private BindLoginMobileActvity target;

  private View view7f0909cb;

  private View view7f090a57;

  private View view7f090347;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public BindLoginMobileActvity_ViewBinding(BindLoginMobileActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindLoginMobileActvity_ViewBinding(final BindLoginMobileActvity target, View source) {
    this.target = target;

    View view;
    target.edLoginName = Utils.findRequiredViewAsType(source, R.id.ed_login_name, "field 'edLoginName'", EditText.class);
    // findRequiredView fails with the quoted description when the id is missing, so each bound id
    // must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    view7f0909cb = view;
    // DebouncingOnClickListener drops a click that follows another too closely before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLoginCode = Utils.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gb, "field 'iv_gb' and method 'onViewClicked'");
    target.iv_gb = Utils.castView(view, R.id.iv_gb, "field 'iv_gb'", ImageView.class);
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindLoginMobileActvity target = this.target;
    // A second call throws, because target is cleared on the first call before the fields and
    // listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edLoginName = null;
    target.tvGetSms = null;
    target.edLoginCode = null;
    target.tvLogin = null;
    target.iv_gb = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // released activity.
    view7f0909cb.setOnClickListener(null);
    view7f0909cb = null;
    view7f090a57.setOnClickListener(null);
    view7f090a57 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
  }
}
