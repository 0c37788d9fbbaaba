/*
 * Connects MsMoneyTransferActivity's fields to views in its layout and sends tv_auto_buy clicks to
 * onViewClicked(). The constructor looks up every view once and keeps the clickable one so
 * unbind() can detach its listener and null out every field it set.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsMoneyTransferActivity_ViewBinding implements Unbinder {
  private MsMoneyTransferActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set on tv_auto_buy.
   */
  private View tvAutoBuyView;

  public MsMoneyTransferActivity_ViewBinding(MsMoneyTransferActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsMoneyTransferActivity_ViewBinding(final MsMoneyTransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvOutAccountName = Utils.findRequiredViewAsType(source, R.id.tv_out_account_name, "field 'tvOutAccountName'", TextView.class);
    target.tvOutAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_out_account_no, "field 'tvOutAccountNo'", TextView.class);
    target.tvInAccountName = Utils.findRequiredViewAsType(source, R.id.tv_in_account_name, "field 'tvInAccountName'", TextView.class);
    target.tvInAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_in_account_no, "field 'tvInAccountNo'", TextView.class);
    target.edOutMoney = Utils.findRequiredViewAsType(source, R.id.ed_out_money, "field 'edOutMoney'", EditText.class);
    // The required lookup throws, naming this field and method, if the layout has no tv_auto_buy,
    // so a layout change fails at bind time rather than with a later null field.
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    tvAutoBuyView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before clicks are
    // re-enabled on the main thread, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsMoneyTransferActivity target = this.target;
    // A second unbind() is an error rather than a no-op, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutAccountName = null;
    target.tvOutAccountNo = null;
    target.tvInAccountName = null;
    target.tvInAccountNo = null;
    target.edOutMoney = null;
    target.tvAutoBuy = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
  }
}
