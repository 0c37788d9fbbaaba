/*
 * Binds CouponDetailsActivity's annotated fields and click handler to views under a root view, and
 * clears them again on unbind. The constructor looks up each id under source and fails if a view
 * is absent or of the wrong type. unbind nulls every field it set and detaches the one click
 * listener it added.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  /**
   * Kept so unbind can remove the listener from tv_submit.
   */
  private View submitView;

  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tvCutValue = Utils.findRequiredViewAsType(source, R.id.tv_cutValue, "field 'tvCutValue'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvIndate = Utils.findRequiredViewAsType(source, R.id.tv_indate, "field 'tvIndate'", TextView.class);
    target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    target.tvAssignGoods = Utils.findRequiredViewAsType(source, R.id.tv_assignGoods, "field 'tvAssignGoods'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
    // tv_submit is looked up once and serves as both the tvSubmit field and the click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step, which is
    // posted after the previous click. A quick double tap therefore sends one redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_shop_address = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_yd = null;
    target.tvCutValue = null;
    target.tvCode = null;
    target.tvIndate = null;
    target.tvZhiding = null;
    target.tvAssignGoods = null;
    target.tvRule = null;
    target.tvShopAddress = null;
    target.tvSubmit = null;
    target.tv_name = null;
    target.ll_name = null;
    target.ll_shop_address = null;
    target.tv_shopname = null;

    // Removes the click listener so the view no longer holds a reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
