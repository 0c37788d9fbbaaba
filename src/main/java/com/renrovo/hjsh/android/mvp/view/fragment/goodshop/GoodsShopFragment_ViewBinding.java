/*
 * Wires a GoodsShopFragment to its layout. The constructor looks up six views by id in source and
 * stores them in the fragment's fields. Clicks on five of those views go to the fragment's single
 * onViewClicked, which tells them apart by the view passed in. The five clickable views are also
 * kept here so unbind can detach their listeners; unbind must follow the constructor and may run
 * only once.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class GoodsShopFragment_ViewBinding implements Unbinder {
  private GoodsShopFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; ll_lingjuan gets no listener and so
   * has no such field.
   */
  private View tvCityView;

  private View tvFiltrateView;

  private View llGdSearchView;

  private View tvQuanView;

  private View tvCouponGdView;

  /**
   * Every lookup is required: a missing id or a wrong widget type makes Utils throw, and the
   * quoted text names the field in that error.
   */
  public GoodsShopFragment_ViewBinding(final GoodsShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // Each listener is a ButterKnife debouncing listener, so repeated taps are filtered before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
    target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gd_search, "field 'llGdSearch' and method 'onViewClicked'");
    target.llGdSearch = Utils.castView(view, R.id.ll_gd_search, "field 'llGdSearch'", LinearLayout.class);
    llGdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handler is attached to this view.
    target.ll_lingjuan = Utils.findRequiredViewAsType(source, R.id.ll_lingjuan, "field 'll_lingjuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    tvQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_gd, "field 'tvCouponGd' and method 'onViewClicked'");
    target.tvCouponGd = Utils.castView(view, R.id.tv_coupon_gd, "field 'tvCouponGd'", TextView.class);
    tvCouponGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsShopFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of a layout that is going away.
    target.tvCity = null;
    target.tv_filtrate = null;
    target.llGdSearch = null;
    target.ll_lingjuan = null;
    target.tvQuan = null;
    target.tvCouponGd = null;

    // Removing the listeners breaks the link from each view through its listener to the fragment,
    // since every listener holds the final target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    llGdSearchView.setOnClickListener(null);
    llGdSearchView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    tvCouponGdView.setOnClickListener(null);
    tvCouponGdView = null;
  }
}
