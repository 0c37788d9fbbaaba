/*
 * Connects a PddDetailPageActivity to the views under a given root view. Each required view is
 * looked up by resource id and stored in the activity's matching field. Four of those views also
 * get a debouncing click listener that forwards to the activity's onViewClicked, and they are kept
 * in this object's own fields so unbind can detach the listeners later. The constructor must run
 * once the activity's layout is in place, and unbind reverses everything and may be called only
 * once.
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
 * Holds the activity while the bindings are live; unbind uses a null target to detect that it has
 * already run.
 */
public class PddDetailPageActivity_ViewBinding implements Unbinder {
    private PddDetailPageActivity target;

    /**
     * These are the four views that received click listeners, kept here because unbind must remove
     * those listeners and the activity fields are cleared first.
     */
    private View view2131299038;
    private View view2131298347;
    private View view2131297355;
    private View view2131298218;

    public PddDetailPageActivity_ViewBinding(PddDetailPageActivity target) {
        // Uses the window's decor view as the root, so any id inside the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PddDetailPageActivity_ViewBinding(final PddDetailPageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.newTextBanner = Utils.findRequiredViewAsType(source, R.id.new_text_banner, "field 'newTextBanner'", MZBannerView.class);
        target.tvTheActual = Utils.findRequiredViewAsType(source, R.id.tv_the_actual, "field 'tvTheActual'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        target.tvGiveAway = Utils.findRequiredViewAsType(source, R.id.tv_give_away, "field 'tvGiveAway'", TextView.class);
        target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
        target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
        // A clickable view is fetched once, cast for the field, and the same instance gets the
        // listener, so the field and the listener refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_shop_title, "field 'tvShopTitle' and method 'onViewClicked'");
        target.tvShopTitle = Utils.castView(view, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
        view2131299038 = view;
        // The debouncing listener drops a second tap that arrives before it re-enables clicks, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, and the activity tells them apart by
                // the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
        target.tv_buy_now = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_give_coupon, "field 'rlGiveCoupon' and method 'onViewClicked'");
        target.rlGiveCoupon = Utils.castView(view, R.id.rl_give_coupon, "field 'rlGiveCoupon'", RelativeLayout.class);
        view2131298347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.ll_give_item = Utils.findRequiredViewAsType(source, R.id.ll_give_item, "field 'll_give_item'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onViewClicked'");
        target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        view2131297355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlshare, "field 'rlshare' and method 'onViewClicked'");
        target.rlshare = Utils.castView(view, R.id.rlshare, "field 'rlshare'", RelativeLayout.class);
        view2131298218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PddDetailPageActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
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

        // The anonymous listeners capture target, so they are detached to stop the views from
        // still referring to the activity after unbind.
        view2131299038.setOnClickListener(null);
        view2131299038 = null;
        view2131298347.setOnClickListener(null);
        view2131298347 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
    }
}
