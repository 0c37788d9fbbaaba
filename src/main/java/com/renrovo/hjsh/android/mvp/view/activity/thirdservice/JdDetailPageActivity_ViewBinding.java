/*
 * Wires a detail-page activity's views by id and forwards four of their clicks to the activity.
 * The constructor looks up each required view under the given root and stores it in the matching
 * activity field. For the four clickable views it also keeps its own reference and attaches a
 * debouncing listener that calls the activity's onViewClicked. unbind reverses this: it clears the
 * activity fields, detaches the four listeners and drops its own references, and it may be called
 * only once.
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

public class JdDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats a null value as "already cleared".
   */
  private JdDetailPageActivity target;

  /**
   * Private references to the clickable views, kept so unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  private View viewTvShopTitle;

  private View viewRlGiveCoupon;

  private View viewLlBuy;

  private View viewRlshare;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window
   * rather than a single sub-tree.
   */
  public JdDetailPageActivity_ViewBinding(JdDetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JdDetailPageActivity_ViewBinding(final JdDetailPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted description only feeds that error message.
    target.newTextBanner = Utils.findRequiredViewAsType(source, R.id.new_text_banner, "field 'newTextBanner'", MZBannerView.class);
    target.tvTheActual = Utils.findRequiredViewAsType(source, R.id.tv_the_actual, "field 'tvTheActual'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvGiveAway = Utils.findRequiredViewAsType(source, R.id.tv_give_away, "field 'tvGiveAway'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    // Clickable views are fetched as a plain View first and cast separately, so the same instance
    // can be stored for listener removal and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_shop_title, "field 'tvShopTitle' and method 'onViewClicked'");
    target.tvShopTitle = Utils.castView(view, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    viewTvShopTitle = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable has run on
    // the main thread, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tv_buy_now = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_give_coupon, "field 'rlGiveCoupon' and method 'onViewClicked'");
    target.rlGiveCoupon = Utils.castView(view, R.id.rl_give_coupon, "field 'rlGiveCoupon'", RelativeLayout.class);
    viewRlGiveCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.ll_give_item = Utils.findRequiredViewAsType(source, R.id.ll_give_item, "field 'll_give_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onViewClicked'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlshare, "field 'rlshare' and method 'onViewClicked'");
    target.rlshare = Utils.castView(view, R.id.rlshare, "field 'rlshare'", RelativeLayout.class);
    viewRlshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JdDetailPageActivity target = this.target;
    // A second unbind call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached through the private references because the activity's fields were
    // already set to null above.
    viewTvShopTitle.setOnClickListener(null);
    viewTvShopTitle = null;
    viewRlGiveCoupon.setOnClickListener(null);
    viewRlGiveCoupon = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewRlshare.setOnClickListener(null);
    viewRlshare = null;
  }
}
