/*
 * Connects the redeem activity to its layout views for ButterKnife. The constructor looks up five
 * views by id and stores them in the activity's fields, failing with the given description if a
 * view is missing or of the wrong type. The tv_auto_buy view also gets a debouncing click listener
 * that calls onViewClicked. unbind clears those fields, removes the listener, and throws if called
 * twice.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsRedeemAcvitity_ViewBinding implements Unbinder {
  private MsRedeemAcvitity target;

  private View tvAutoBuyView;

  public MsRedeemAcvitity_ViewBinding(MsRedeemAcvitity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsRedeemAcvitity_ViewBinding(final MsRedeemAcvitity target, View source) {
    this.target = target;

    target.tvOwn = Utils.findRequiredViewAsType(source, R.id.tv_own, "field 'tvOwn'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvReadConditions = Utils.findRequiredViewAsType(source, R.id.tv_read_conditions, "field 'tvReadConditions'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    tvAutoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsRedeemAcvitity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwn = null;
    target.edMoney = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvReadConditions = null;
    target.tvAutoBuy = null;

    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
  }
}
