/*
 * Binds ShopItemFragment's views for ButterKnife. The constructor finds each view by id in source
 * and fails if one is absent. It casts the view to its declared type and writes it into the
 * fragment's package-visible fields. The four tabs also get a click listener that forwards to
 * onViewClicked, and their views are kept here so the listeners can be removed later. unbind may
 * run once: it clears the fragment's fields, removes the four listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class ShopItemFragment_ViewBinding implements Unbinder {
  private ShopItemFragment target;

  private View tvAllView;
  private View tvSalesView;
  private View tvPriceView;
  private View tvShaixuanView;

  public ShopItemFragment_ViewBinding(final ShopItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onViewClicked'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    tvShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoodsBtm = Utils.findRequiredViewAsType(source, R.id.lv_goods_btm, "field 'lvGoodsBtm'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopItemFragment target = this.target;
    // target also acts as the bound flag, and nulling it first makes a repeat unbind fail right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvShaixuan = null;
    target.lvGoodsBtm = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
  }
}
