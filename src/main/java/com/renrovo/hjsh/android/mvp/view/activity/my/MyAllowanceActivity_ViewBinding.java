/*
 * Connects MyAllowanceActivity's annotated fields and its click handler to views in the activity's
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * fails if one is missing. It casts the view into the matching activity field and, for the three
 * clickable ids, installs a listener that forwards to onViewClicked. The clickable views are also
 * kept here so unbind can detach their listeners after clearing the fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MyAllowanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyAllowanceActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTvRecharge;

  private View viewTvRechargeRecord;

  private View viewLlRight;

  public MyAllowanceActivity_ViewBinding(MyAllowanceActivity target) {
    // Searches from the window's decor view, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyAllowanceActivity_ViewBinding(final MyAllowanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses the description naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
    target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
    viewTvRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tv_hj'", TextView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.tv_jintie_money = Utils.findRequiredViewAsType(source, R.id.tv_jintie_money, "field 'tv_jintie_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAllowanceActivity target = this.target;
    // A second unbind throws instead of failing later on the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecharge = null;
    target.tvRechargeRecord = null;
    target.tv_hj = null;
    target.tv_null = null;
    target.tv_jintie_money = null;
    target.llRight = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvRechargeRecord.setOnClickListener(null);
    viewTvRechargeRecord = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
  }
}
