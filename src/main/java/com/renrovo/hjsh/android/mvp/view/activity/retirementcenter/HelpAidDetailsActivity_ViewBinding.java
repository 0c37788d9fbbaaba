/*
 * Assigns each annotated view field of HelpAidDetailsActivity from the layout and sets them all
 * back to null in unbind. No click listeners are attached, so unbinding only clears fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class HelpAidDetailsActivity_ViewBinding implements Unbinder {
  private HelpAidDetailsActivity target;

  @UiThread
  public HelpAidDetailsActivity_ViewBinding(HelpAidDetailsActivity target) {
    // The decor view is the search root when no other view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAidDetailsActivity_ViewBinding(HelpAidDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a layout mismatch
    // shows up at bind time rather than as a later null field.
    target.tvApplicationNum = Utils.findRequiredViewAsType(source, R.id.tv_application_num, "field 'tvApplicationNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpAidDetailsActivity target = this.target;
    // Guards against unbinding twice: after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationNum = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvArea = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvAccount = null;
    target.tv_city = null;
    target.tv_hint = null;
  }
}
