/*
 * Binds the views of TbDetailPageActivity's layout to its fields. Twelve fields are only looked
 * up; tvShopTitle, rlGiveCoupon, ll_buy and rlshare also send taps to onViewClicked(View), which
 * receives the tapped view. Each of those four is also kept here so that unbind() can remove its
 * listener after the target's fields are nulled. The one-argument constructor reads the activity's
 * decor view, so the layout must be set first.
 */
package com.renrovo.hjsh.android.mvp.view.activity.thirdservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;

/**
 * ButterKnife binding for TbDetailPageActivity: looks up its @BindView fields in the
 * content view and sends the clicks of its @OnClick views to the handler.
 */
public class TbDetailPageActivity_ViewBinding implements Unbinder {
  private TbDetailPageActivity target;

  /**
   * Uncast copies of the four clickable views, read only by unbind().
   */
  private View tvShopTitleView;
  private View rlGiveCouponView;
  private View ll_buyView;
  private View rlshareView;

  public TbDetailPageActivity_ViewBinding(TbDetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TbDetailPageActivity_ViewBinding(final TbDetailPageActivity target, View source) {
    this.target = target;

    View view;
    // Cast to MZBannerView; if the layout puts another widget under new_text_banner, the lookup
    // throws IllegalStateException naming newTextBanner.
    target.newTextBanner = Utils.findRequiredViewAsType(source, R.id.new_text_banner, "field 'newTextBanner'", MZBannerView.class);
    target.tvTheActual = Utils.findRequiredViewAsType(source, R.id.tv_the_actual, "field 'tvTheActual'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvGiveAway = Utils.findRequiredViewAsType(source, R.id.tv_give_away, "field 'tvGiveAway'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    // tvShopTitle is both a field and a click target, so it is found once as a View and the same
    // instance gets the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_title, "field 'tvShopTitle' and method 'onViewClicked'");
    target.tvShopTitle = Utils.castView(view, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    tvShopTitleView = view;
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // handled the first, so a double tap on ll_buy or rlshare fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    // tv_buy_now gets no listener of its own; only ll_buy is wired to onViewClicked.
    target.tv_buy_now = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_give_coupon, "field 'rlGiveCoupon' and method 'onViewClicked'");
    target.rlGiveCoupon = Utils.castView(view, R.id.rl_give_coupon, "field 'rlGiveCoupon'", RelativeLayout.class);
    rlGiveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topView and ll_give_item are typed LinearLayout, so the cast fails if the layout uses
    // another container.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.ll_give_item = Utils.findRequiredViewAsType(source, R.id.ll_give_item, "field 'll_give_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onViewClicked'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    ll_buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlshare, "field 'rlshare' and method 'onViewClicked'");
    target.rlshare = Utils.castView(view, R.id.rlshare, "field 'rlshare'", RelativeLayout.class);
    rlshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TbDetailPageActivity target = this.target;
    // unbind() may run only once: target is set to null before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views, including the banner, so they can be
    // collected.
    target.newTextBanner = null;
    target.tvTheActual = null;
    target.tvCurrentPrice = null;
    target.tvSalesVolume = null;
    target.tvGiveAway = null;
    target.tvTitleHint = null;
    target.ivChannelLogo = null;
    target.tvShopTitle = null;
    target.tvCouponMoney = null;
    target.tvCouponTime = null;
    target.tv_buy_now = null;
    target.rlGiveCoupon = null;
    target.topView = null;
    target.ll_give_item = null;
    target.ll_buy = null;
    target.rlshare = null;

    // Detaching matters because each listener holds target; a view that outlives the binding would
    // otherwise keep the activity alive.
    tvShopTitleView.setOnClickListener(null);
    tvShopTitleView = null;
    rlGiveCouponView.setOnClickListener(null);
    rlGiveCouponView = null;
    ll_buyView.setOnClickListener(null);
    ll_buyView = null;
    rlshareView.setOnClickListener(null);
    rlshareView = null;
  }
}
