/*
 * Connects PersonalDetailsActivity's annotated fields to views found by id under a root view.
 * tv_bg and tv_open_fwzx get click listeners that forward to onViewClicked. unbind() clears every
 * field and listener. A binding can be cleared only once; the cleared target marks it as spent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target means the bindings are already cleared.
   */
  private PersonalDetailsActivity target;

  /**
   * Both clickable views are kept here so unbind() can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvBgView;
  private View tvOpenFwzxView;

  /**
   * Uses the activity window's decor view as the root, so any id inside the activity's content can
   * be found.
   */
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num, "field 'tvIdentityNum'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bg, "field 'tv_bg' and method 'onViewClicked'");
    target.tv_bg = Utils.castView(view, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    tvBgView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, which stops double taps from opening the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fwzx_name = Utils.findRequiredViewAsType(source, R.id.tv_fwzx_name, "field 'tv_fwzx_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_fwzx, "field 'tv_open_fwzx' and method 'onViewClicked'");
    target.tv_open_fwzx = Utils.castView(view, R.id.tv_open_fwzx, "field 'tv_open_fwzx'", TextView.class);
    tvOpenFwzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // A second unbind() call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvName = null;
    target.tvIdentityNum = null;
    target.tvIdentity = null;
    target.tvCity = null;
    target.rl_bg = null;
    target.tv_bg = null;
    target.tv_fwzx_name = null;
    target.tv_open_fwzx = null;

    // Removing the listeners releases the anonymous classes that hold the old target.
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvOpenFwzxView.setOnClickListener(null);
    tvOpenFwzxView = null;
  }
}
