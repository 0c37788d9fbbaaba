/*
 * Takes a fragment's root view, looks up the views in it by resource id, and stores them in the
 * fragment's fields. The constructor does all the binding at once and sends clicks on four of
 * those views to the one target.onViewClicked handler. unbind undoes this by clearing the
 * fragment's fields and removing the four click listeners. It may run only once per binding,
 * because a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.zhpan.indicator.IndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuiJunShopFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; it is set to null inside unbind to mark
   * the binding as cleared.
   */
  private HuiJunShopFragment target;

  /**
   * These four fields keep the clickable views (tv_city, ll_gd_search, tv_quan and
   * more_notice_announcement, in that order) so that unbind can remove their listeners after the
   * fragment's fields have been set to null.
   */
  private View view2131297718;

  private View view2131297103;

  private View view2131297724;

  private View view2131297188;

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes binding fail at
   * once, with the quoted field description in the error instead of a later null.
   */
  public HuiJunShopFragment_ViewBinding(final HuiJunShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297718 = view;
    // DebouncingOnClickListener ignores a second tap that arrives while the first is still being
    // handled. All four listeners call the same handler, which tells the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gd_search, "field 'llGdSearch' and method 'onViewClicked'");
    target.llGdSearch = Utils.castView(view, R.id.ll_gd_search, "field 'llGdSearch'", LinearLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get a field and no click handling, so none of them is kept in a view field
    // for unbind.
    target.mbanView = Utils.findRequiredViewAsType(source, R.id.mban_view, "field 'mbanView'", ViewPager.class);
    target.mindicatorView = Utils.findRequiredViewAsType(source, R.id.mindicatorView, "field 'mindicatorView'", IndicatorView.class);
    target.llIndicatorTop = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top, "field 'llIndicatorTop'", LinearLayout.class);
    target.llLinearTop = Utils.findRequiredViewAsType(source, R.id.ll_linear_top, "field 'llLinearTop'", LinearLayout.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", RoundImageView.class);
    target.cLayout = Utils.findRequiredViewAsType(source, R.id.c_layout, "field 'cLayout'", CollapsingToolbarLayout.class);
    target.merMagicIndicator3 = Utils.findRequiredViewAsType(source, R.id.mer_magic_indicator3, "field 'merMagicIndicator3'", MagicIndicator.class);
    target.mAlayout = Utils.findRequiredViewAsType(source, R.id.m_alayout, "field 'mAlayout'", AppBarLayout.class);
    target.hjHome = Utils.findRequiredViewAsType(source, R.id.hj_home, "field 'hjHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.more_notice_announcement, "field 'moreNoticeAnnouncement' and method 'onViewClicked'");
    target.moreNoticeAnnouncement = Utils.castView(view, R.id.more_notice_announcement, "field 'moreNoticeAnnouncement'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.a4recyclerViewCouponCenter = Utils.findRequiredViewAsType(source, R.id.a_4_recyclerView_coupon_center, "field 'a4recyclerViewCouponCenter'", RecyclerView.class);
    target.a4HuiJunShopBanner = Utils.findRequiredViewAsType(source, R.id.a_4_huijun_shop_banner, "field 'a4HuiJunShopBanner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    HuiJunShopFragment target = this.target;
    // A second unbind call fails here rather than silently running again on a fragment it has
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.llGdSearch = null;
    target.tvQuan = null;
    target.mbanView = null;
    target.mindicatorView = null;
    target.llIndicatorTop = null;
    target.llLinearTop = null;
    target.ivBanner1 = null;
    target.cLayout = null;
    target.merMagicIndicator3 = null;
    target.mAlayout = null;
    target.hjHome = null;
    target.moreNoticeAnnouncement = null;
    target.a4recyclerViewCouponCenter = null;
    target.a4HuiJunShopBanner = null;

    // The listeners are removed so these views stop holding anonymous classes that refer back to
    // the fragment.
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
