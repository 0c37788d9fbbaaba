/*
 * Connects AlloanceRechargeActivity's annotated fields and click method to views in its layout,
 * and later disconnects them. The one-argument constructor searches the activity window's decor
 * view; the two-argument form looks up ed_num and tv_recharge as required views and stores them
 * into the target's fields. Clicks on tv_recharge and on ll_right both go to target.onViewClicked
 * through DebouncingOnClickListener.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class AlloanceRechargeActivity_ViewBinding implements Unbinder {
  private AlloanceRechargeActivity target;

  /**
   * Kept so unbind can remove the listener set on tv_recharge.
   */
  private View view2131299103;

  /**
   * Kept so unbind can remove the listener set on ll_right.
   */
  private View view2131297462;

  public AlloanceRechargeActivity_ViewBinding(AlloanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlloanceRechargeActivity_ViewBinding(final AlloanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    // The same view fills the tvRecharge field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131299103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlloanceRechargeActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNum = null;
    target.tvRecharge = null;

    view2131299103.setOnClickListener(null);
    view2131299103 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}
