/*
 * Connects ShopFragment's search bar, category entry, cart icon and ad image to its fields and
 * sends each one's clicks to onViewClicked through a DebouncingOnClickListener. The constructor
 * finds each view with findRequiredView, casts it to the field's type and keeps it in a private
 * field so unbind can later detach its listener. unbind nulls the target's four fields and the
 * kept views, and a second call throws IllegalStateException because target is already null.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These four fields keep the clickable views found in the constructor only so unbind can remove
   * their click listeners.
   */
  private View view7f090350;

  private View view7f0904bd;

  private View view7f090310;

  private View view7f090449;

  /**
   * The description strings passed to findRequiredView and castView name the field and method they
   * serve; every view gets its own listener that passes the clicked view to onViewClicked.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'll_classify' and method 'onViewClicked'");
    target.ll_classify = Utils.castView(view, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
    target.ivGwc = Utils.castView(view, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onViewClicked'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // target serves as the bound flag: it is cleared before the fields, so any repeated call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.ll_classify = null;
    target.ivGwc = null;
    target.iv_ad = null;

    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
