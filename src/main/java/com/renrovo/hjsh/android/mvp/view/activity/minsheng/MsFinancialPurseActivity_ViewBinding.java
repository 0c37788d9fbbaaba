/*
 * Wires MsFinancialPurseActivity's views: thirteen fields are looked up by id, and seven of them
 * plus the field-less tv_set also get a click listener that forwards to onViewClicked. The
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * nulls the activity's fields first, then detaches and drops the listeners. It may run only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsFinancialPurseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes a later unbind throw.
   */
  private MsFinancialPurseActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener; the activity's own
   * fields are cleared separately.
   */
  private View tvAccountBalanceView;
  private View tvYieldRateView;
  private View tvAutoBuyView;
  private View tvRollOutView;
  private View llTotalView;
  private View ll_details_1View;
  private View iv_backView;
  private View tvSetView;

  public MsFinancialPurseActivity_ViewBinding(MsFinancialPurseActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsFinancialPurseActivity_ViewBinding(final MsFinancialPurseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately because the untyped view is needed for the
    // listener and the typed one for the field; the message names both for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance' and method 'onViewClicked'");
    target.tvAccountBalance = Utils.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    tvAccountBalanceView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession; accepted
    // clicks go to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yield_rate, "field 'tvYieldRate' and method 'onViewClicked'");
    target.tvYieldRate = Utils.castView(view, R.id.tv_yield_rate, "field 'tvYieldRate'", TextView.class);
    tvYieldRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six display-only views get a field but no click listener.
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAcc'", TextView.class);
    target.tvYesterdayTotal = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_total, "field 'tvYesterdayTotal'", TextView.class);
    target.tvYieldRateName = Utils.findRequiredViewAsType(source, R.id.tv_yield_rate_name, "field 'tvYieldRateName'", TextView.class);
    target.tvYieldRateNum = Utils.findRequiredViewAsType(source, R.id.tv_yield_rate_num, "field 'tvYieldRateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    tvAutoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll_out, "field 'tvRollOut' and method 'onViewClicked'");
    target.tvRollOut = Utils.castView(view, R.id.tv_roll_out, "field 'tvRollOut'", TextView.class);
    tvRollOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_accumulative_total = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_total, "field 'tv_accumulative_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onViewClicked'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_1, "field 'll_details_1' and method 'onViewClicked'");
    target.ll_details_1 = Utils.castView(view, R.id.ll_details_1, "field 'll_details_1'", LinearLayout.class);
    ll_details_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_set is looked up only to attach a listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsFinancialPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds these views.
    target.tvAccountBalance = null;
    target.tvYieldRate = null;
    target.tvAcc = null;
    target.tvYesterdayTotal = null;
    target.tvYieldRateName = null;
    target.tvYieldRateNum = null;
    target.tvAutoBuy = null;
    target.tvRollOut = null;
    target.tv_all_money = null;
    target.tv_accumulative_total = null;
    target.llTotal = null;
    target.ll_details_1 = null;
    target.iv_back = null;

    // Removing each listener stops the views from calling onViewClicked on the activity after
    // unbind.
    tvAccountBalanceView.setOnClickListener(null);
    tvAccountBalanceView = null;
    tvYieldRateView.setOnClickListener(null);
    tvYieldRateView = null;
    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
    tvRollOutView.setOnClickListener(null);
    tvRollOutView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    ll_details_1View.setOnClickListener(null);
    ll_details_1View = null;
    iv_backView.setOnClickListener(null);
    iv_backView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
