/*
 * Connects MsReplenishIdentityActivity's fields to views under the given root and sends clicks on
 * five of those views to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * activity's window decor view as the root, so the layout must already be set when it runs.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsReplenishIdentityActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MsReplenishIdentityActivity target;

  /**
   * These views are kept so unbind can remove the click listeners set on them.
   */
  private View tvSetNewPwdView;
  private View ivXjView;
  private View ivFanView;
  private View ivShouchiView;
  private View tvNextView;

  public MsReplenishIdentityActivity_ViewBinding(MsReplenishIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsReplenishIdentityActivity_ViewBinding(final MsReplenishIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method so the failure points at the right annotation.
    view = Utils.findRequiredView(source, R.id.tv_set_new_pwd, "field 'tvSetNewPwd' and method 'onViewClicked'");
    // castView checks the view's type and throws if it is not a TextView.
    target.tvSetNewPwd = Utils.castView(view, R.id.tv_set_new_pwd, "field 'tvSetNewPwd'", TextView.class);
    tvSetNewPwdView = view;
    // A debouncing listener; each click forwards the view itself, and onViewClicked tells the five
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xj, "field 'ivXj' and method 'onViewClicked'");
    target.ivXj = Utils.castView(view, R.id.iv_xj, "field 'ivXj'", ImageView.class);
    ivXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIdFan and tvShouchi are found and typed in one step because they take no click handler.
    target.tvIdFan = Utils.findRequiredViewAsType(source, R.id.tv_id_fan, "field 'tvIdFan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShouchi = Utils.findRequiredViewAsType(source, R.id.tv_shouchi, "field 'tvShouchi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shouchi, "field 'ivShouchi' and method 'onViewClicked'");
    target.ivShouchi = Utils.castView(view, R.id.iv_shouchi, "field 'ivShouchi'", ImageView.class);
    ivShouchiView = view;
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
    MsReplenishIdentityActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer references its views after unbinding.
    target.tvSetNewPwd = null;
    target.ivXj = null;
    target.tvIdFan = null;
    target.ivFan = null;
    target.tvShouchi = null;
    target.ivShouchi = null;
    target.tvNext = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    tvSetNewPwdView.setOnClickListener(null);
    tvSetNewPwdView = null;
    ivXjView.setOnClickListener(null);
    ivXjView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    ivShouchiView.setOnClickListener(null);
    ivShouchiView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
