/*
 * Wires CouponUsedSuccessActivity's view fields and click handler to its layout, and undoes that
 * wiring. The constructor looks up each id in the source view and assigns the typed field on the
 * target. For the four clickable ids it also keeps the view, so that unbind can remove its
 * listener. Each click is passed to target.onViewClicked with the clicked view. unbind may run
 * only once and clears every field and listener.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class CouponUsedSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the bindings as already
   * cleared.
   */
  private CouponUsedSuccessActivity target;

  /**
   * Kept only so that unbind can detach the listeners set on these views.
   */
  private View tvKfPhoneView;
  private View tvBackView;
  private View tvDetailsView;
  private View tvDetails1View;

  public CouponUsedSuccessActivity_ViewBinding(CouponUsedSuccessActivity target) {
    // The window's decor view holds the whole activity layout, so every id is looked up from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public CouponUsedSuccessActivity_ViewBinding(final CouponUsedSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is not a TextView.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.tvCutValue = Utils.findRequiredViewAsType(source, R.id.tv_cutValue, "field 'tvCutValue'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    // Views that have a click handler are fetched untyped first, so the same view serves both the
    // field cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_kf_phone, "field 'tvKfPhone' and method 'onViewClicked'");
    target.tvKfPhone = Utils.castView(view, R.id.tv_kf_phone, "field 'tvKfPhone'", TextView.class);
    tvKfPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details1, "field 'tvDetails1' and method 'onViewClicked'");
    target.tvDetails1 = Utils.castView(view, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
    tvDetails1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponUsedSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.tvMerchantName = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tv_user_type = null;
    target.tvCutValue = null;
    target.tvUserPhone = null;
    target.tvGetTime = null;
    target.tvUsedTime = null;
    target.tvSendName = null;
    target.tvKfPhone = null;
    target.tvBack = null;
    target.tvDetails = null;
    target.tvDetails1 = null;
    target.tv_tj = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    tvKfPhoneView.setOnClickListener(null);
    tvKfPhoneView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    tvDetails1View.setOnClickListener(null);
    tvDetails1View = null;
  }
}
