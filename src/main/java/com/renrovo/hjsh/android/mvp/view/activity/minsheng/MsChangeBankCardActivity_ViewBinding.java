/*
 * Binds MsChangeBankCardActivity's views and its click handler in the ButterKnife style. The
 * constructor looks up each required view by id in the given root, casts it and assigns it to the
 * activity's package-private fields. It also wires tv_auto_buy to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener and may run only once, because
 * the target is nulled first and a second call throws IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsChangeBankCardActivity_ViewBinding implements Unbinder {
  private MsChangeBankCardActivity target;

  private View view7f090900;

  public MsChangeBankCardActivity_ViewBinding(MsChangeBankCardActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsChangeBankCardActivity_ViewBinding(final MsChangeBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBandCard = Utils.findRequiredViewAsType(source, R.id.tv_band_card, "field 'tvBandCard'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    // The clicked view is kept in this field so unbind can detach its listener later.
    view7f090900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsChangeBankCardActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBandCard = null;
    target.tvCardNum = null;
    target.tvAutoBuy = null;

    view7f090900.setOnClickListener(null);
    view7f090900 = null;
  }
}
