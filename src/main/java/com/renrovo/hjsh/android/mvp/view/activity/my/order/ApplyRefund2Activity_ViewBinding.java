/*
 * Wires the views of ApplyRefund2Activity's layout into its fields and sends clicks on three views
 * to one handler. The constructor looks up each required view under the given root and stores it
 * on the activity. For the three clickable views it also keeps its own reference, so that unbind
 * can detach their listeners later. unbind may run only once: it clears the activity's fields and
 * listeners, and after that the binding holds nothing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class ApplyRefund2Activity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ApplyRefund2Activity target;

  /**
   * Kept only so unbind can remove the click listener from the cause-selection row; the next two
   * view fields serve the same purpose for their views.
   */
  private View view7f0801e0;

  private View view7f0801dc;

  private View view7f0802a5;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ApplyRefund2Activity_ViewBinding(ApplyRefund2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefund2Activity_ViewBinding(final ApplyRefund2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tv_bz_sm = Utils.findRequiredViewAsType(source, R.id.tv_bz_sm, "field 'tv_bz_sm'", TextView.class);
    target.tv_tk_sm = Utils.findRequiredViewAsType(source, R.id.tv_tk_sm, "field 'tv_tk_sm'", TextView.class);
    // Looked up as a plain View first because the same reference is cast into the field, given the
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_select_cause, "field 'rlSelectCause' and method 'onViewClicked'");
    target.rlSelectCause = Utils.castView(view, R.id.rl_select_cause, "field 'rlSelectCause'", RelativeLayout.class);
    view7f0801e0 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, then
    // forwards to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_bz, "field 'rlSelectBz' and method 'onViewClicked'");
    target.rlSelectBz = Utils.castView(view, R.id.rl_select_bz, "field 'rlSelectBz'", RelativeLayout.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edHint = Utils.findRequiredViewAsType(source, R.id.ed_hint, "field 'edHint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    view7f0802a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefund2Activity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvSku = null;
    target.tv_bz_sm = null;
    target.tv_tk_sm = null;
    target.rlSelectCause = null;
    target.rlSelectBz = null;
    target.edMoney = null;
    target.edHint = null;
    target.tvSuccess = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
  }
}
