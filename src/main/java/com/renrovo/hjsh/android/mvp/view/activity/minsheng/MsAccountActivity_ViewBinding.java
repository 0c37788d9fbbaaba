/*
 * Binds MsAccountActivity's six TextView fields to their layout views and forwards clicks on the
 * detail and zhuanchu views to onViewClicked; unbind clears both the fields and the listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsAccountActivity_ViewBinding implements Unbinder {
  private MsAccountActivity target;

  private View detailClickView;

  private View zhuanchuClickView;

  public MsAccountActivity_ViewBinding(MsAccountActivity target) {
    // This constructor searches the activity window's decor view, which needs the content layout
    // already attached.
    this(target, target.getWindow().getDecorView());
  }

  public MsAccountActivity_ViewBinding(final MsAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view is
    // not a TextView, so a broken layout shows up at bind time rather than as a later null.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvProdTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_prod_total_amount, "field 'tvProdTotalAmount'", TextView.class);
    target.tvProdTotaloAmount = Utils.findRequiredViewAsType(source, R.id.tv_prod_totalo_amount, "field 'tvProdTotaloAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    detailClickView = view;
    // Filters rapid repeat clicks before calling onViewClicked, which tells the two clickable
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
    target.tvZhuanchu = Utils.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'", TextView.class);
    zhuanchuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is nulled first. The two stored click views are kept
    // only so their listeners can be removed here; the four display-only views have no listeners.
    MsAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvTotalBalance = null;
    target.tvProdTotalAmount = null;
    target.tvProdTotaloAmount = null;
    target.tvDetail = null;
    target.tvZhuanchu = null;

    detailClickView.setOnClickListener(null);
    detailClickView = null;
    zhuanchuClickView.setOnClickListener(null);
    zhuanchuClickView = null;
  }
}
