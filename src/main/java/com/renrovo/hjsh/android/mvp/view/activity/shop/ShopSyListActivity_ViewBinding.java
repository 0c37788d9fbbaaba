/*
 * Connects ShopSyListActivity's annotated fields to views found in its layout and routes clicks on
 * five of those views to onViewClicked. The constructor looks up each view by id and casts it into
 * the matching target field. For clickable views it also keeps a private reference and attaches a
 * DebouncingOnClickListener. unbind may run only once: it clears the target's fields, removes the
 * listeners and drops the held references, and a second call throws IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class ShopSyListActivity_ViewBinding implements Unbinder {
  private ShopSyListActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners from these views.
   */
  private View tvAllView;
  private View tvSalesView;
  private View tvPriceView;
  private View tvShaixuanView;
  private View llPriceView;

  /**
   * Searches from the window's decor view, so the lookups succeed only once the activity's layout
   * is in the window.
   */
  public ShopSyListActivity_ViewBinding(ShopSyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSyListActivity_ViewBinding(final ShopSyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView does
    // the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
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
    // ll_sx and lvGoodsBtm get no click listener, so no reference to them is kept.
    target.ll_sx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'll_sx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    llPriceView = view;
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
    ShopSyListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvShaixuan = null;
    target.ll_sx = null;
    target.ll_price = null;
    target.lvGoodsBtm = null;

    // Removing the listeners stops these views from referring back to the activity through
    // onViewClicked.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
