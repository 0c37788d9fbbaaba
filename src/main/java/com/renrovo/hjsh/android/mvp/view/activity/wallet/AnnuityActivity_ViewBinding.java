/*
 * Binds AnnuityActivity's views by id and routes clicks on five of them to its onViewClicked, in
 * ButterKnife's style. The constructor fills the activity's fields and keeps its own reference to
 * each clickable view. unbind reverses this: it nulls the activity's fields and detaches each
 * listener. It can run only once, because a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class AnnuityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private AnnuityActivity target;

  /**
   * Held only so that unbind can remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View tvJumpSmView;
  private View tvJumpPhoneView;
  private View tvAutoBuyView;
  private View tvJumoH5View;
  private View llReadView;

  public AnnuityActivity_ViewBinding(AnnuityActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnnuityActivity_ViewBinding(final AnnuityActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    // Each required lookup fails if the id is absent or has another view type. The text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_jump_sm, "field 'tvJumpSm' and method 'onViewClicked'");
    target.tvJumpSm = Utils.castView(view, R.id.tv_jump_sm, "field 'tvJumpSm'", TextView.class);
    tvJumpSmView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before clicks are
    // re-enabled after the previous one, then forwards the view unchanged to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_phone, "field 'tvJumpPhone' and method 'onViewClicked'");
    target.tvJumpPhone = Utils.castView(view, R.id.tv_jump_phone, "field 'tvJumpPhone'", TextView.class);
    tvJumpPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    tvAutoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jumo_h5, "field 'tv_jumo_h5' and method 'onViewClicked'");
    target.tv_jumo_h5 = Utils.castView(view, R.id.tv_jumo_h5, "field 'tv_jumo_h5'", TextView.class);
    tvJumoH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_set only receives a field and gets no click listener.
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'll_read' and method 'onViewClicked'");
    target.ll_read = Utils.castView(view, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    llReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnuityActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.tvJumpSm = null;
    target.tvPhone = null;
    target.tvJumpPhone = null;
    target.tvAutoBuy = null;
    target.tv_jumo_h5 = null;
    target.iv_set = null;
    target.ll_read = null;

    // Removing the listeners drops the last references they hold to the activity through target.
    tvJumpSmView.setOnClickListener(null);
    tvJumpSmView = null;
    tvJumpPhoneView.setOnClickListener(null);
    tvJumpPhoneView = null;
    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
    tvJumoH5View.setOnClickListener(null);
    tvJumoH5View = null;
    llReadView.setOnClickListener(null);
    llReadView = null;
  }
}
