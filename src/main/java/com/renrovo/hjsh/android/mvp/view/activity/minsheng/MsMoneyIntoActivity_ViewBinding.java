/*
 * Wires MsMoneyIntoActivity's @BindView fields and its @OnClick handler to views, which is what
 * ButterKnife.bind(this) in onCreate does. The constructor fills the fields from a source view and
 * attaches a click listener to tv_auto_buy. unbind() reverses both and may run only once; edPwd is
 * never touched here.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsMoneyIntoActivity_ViewBinding implements Unbinder {
  private MsMoneyIntoActivity target;

  private View tvAutoBuyView;

  public MsMoneyIntoActivity_ViewBinding(MsMoneyIntoActivity target) {
    // With only the activity given, lookups search its window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MsMoneyIntoActivity_ViewBinding(final MsMoneyIntoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws, and the message
    // names the field.
    target.tvOutAccountName = Utils.findRequiredViewAsType(source, R.id.tv_out_account_name, "field 'tvOutAccountName'", TextView.class);
    target.tvInAccountName = Utils.findRequiredViewAsType(source, R.id.tv_in_account_name, "field 'tvInAccountName'", TextView.class);
    target.tvInAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_in_account_no, "field 'tvInAccountNo'", TextView.class);
    target.tvOutAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_out_account_no, "field 'tvOutAccountNo'", TextView.class);
    target.edInfoMoney = Utils.findRequiredViewAsType(source, R.id.ed_info_money, "field 'edInfoMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    // The view is kept so that unbind() can detach its listener after the fields are cleared.
    tvAutoBuyView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which forwards them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsMoneyIntoActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutAccountName = null;
    target.tvInAccountName = null;
    target.tvInAccountNo = null;
    target.tvOutAccountNo = null;
    target.edInfoMoney = null;
    target.tvAutoBuy = null;

    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
  }
}
