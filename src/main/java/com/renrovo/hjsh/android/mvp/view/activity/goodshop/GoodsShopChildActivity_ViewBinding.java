/*
 * ButterKnife binding for GoodsShopChildActivity. The constructor looks up each required view by
 * id in the source view and stores it in the activity's fields. Five views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are also kept here so
 * unbind can remove the listeners. unbind clears the fields and listeners once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class GoodsShopChildActivity_ViewBinding implements Unbinder {
  private GoodsShopChildActivity target;

  private View ivBackView;

  private View tvQuanView;

  private View tvTitleView;

  private View tvFiltrateView;

  private View tvGdSearchView;

  @UiThread
  public GoodsShopChildActivity_ViewBinding(GoodsShopChildActivity target) {
    // With only the activity given, its window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShopChildActivity_ViewBinding(final GoodsShopChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the message names the field and method so
    // the failure points to the binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    tvQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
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
    // These four views get only a field and no click listener.
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_county = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tv_county'", TextView.class);
    // tv_gd_search has no field on the activity, only the click forwarding.
    view = Utils.findRequiredView(source, R.id.tv_gd_search, "method 'onViewClicked'");
    tvGdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShopChildActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvQuan = null;
    target.tvTitle = null;
    target.tv_filtrate = null;
    target.rl_null = null;
    target.tv_hint = null;
    target.tv_city = null;
    target.tv_county = null;

    // Each stored view's listener is removed so the views no longer point to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    tvGdSearchView.setOnClickListener(null);
    tvGdSearchView = null;
  }
}
