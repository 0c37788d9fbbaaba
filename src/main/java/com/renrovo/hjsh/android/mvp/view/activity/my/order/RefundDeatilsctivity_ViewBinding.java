/*
 * Connects RefundDeatilsctivity's annotated fields to the views in its layout and routes clicks on
 * six of them to onViewClicked. The constructor looks up every field by ID under the given root
 * and fails with the quoted description if a view is missing or of the wrong type. The six
 * clickable views also get a DebouncingOnClickListener and are kept in private fields. unbind
 * clears the activity's view fields and detaches those listeners, and it may run only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class RefundDeatilsctivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RefundDeatilsctivity target;

  private View tvCancleUserView;
  private View tvJumpFillinView;

  private View tvCancleView;

  private View rlLookView;

  private View ivLogoShopView;

  private View tvShopNameView;

  public RefundDeatilsctivity_ViewBinding(RefundDeatilsctivity target) {
    // Uses the window's decor view as the root, so the lookups below only succeed once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDeatilsctivity_ViewBinding(final RefundDeatilsctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class; the string names the field in that error.
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_statusDesc, "field 'tvStatusDesc'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    target.tv_timeDesc = Utils.findRequiredViewAsType(source, R.id.tv_timeDesc, "field 'tv_timeDesc'", TextView.class);
    target.tv_applyId = Utils.findRequiredViewAsType(source, R.id.tv_applyId, "field 'tv_applyId'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiverPhone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiverAddress, "field 'tvReceiverAddress'", TextView.class);
    target.llTkUser = Utils.findRequiredViewAsType(source, R.id.ll_tk_user, "field 'llTkUser'", LinearLayout.class);
    // A clickable view is looked up once, cast for the field, and reused for the listener, so the
    // field and the listener always point at the same view.
    view = Utils.findRequiredView(source, R.id.tv_cancle_user, "field 'tvCancleUser' and method 'onViewClicked'");
    target.tvCancleUser = Utils.castView(view, R.id.tv_cancle_user, "field 'tvCancleUser'", TextView.class);
    tvCancleUserView = view;
    // DebouncingOnClickListener ignores further clicks, on any of its listeners, until the main
    // thread has run again after a click. Rapid double taps therefore reach onViewClicked once,
    // before its own ClickUtils gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_fillin, "field 'tvJumpFillin' and method 'onViewClicked'");
    target.tvJumpFillin = Utils.castView(view, R.id.tv_jump_fillin, "field 'tvJumpFillin'", TextView.class);
    tvJumpFillinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_expressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_expressNum, "field 'tvExpressNum'", TextView.class);
    target.tvUserPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_userPhoneNo, "field 'tvUserPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCheckLook = Utils.findRequiredViewAsType(source, R.id.tv_check_look, "field 'tvCheckLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_look, "field 'rlLook' and method 'onViewClicked'");
    target.rlLook = Utils.castView(view, R.id.rl_look, "field 'rlLook'", RelativeLayout.class);
    rlLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_shop, "field 'ivLogoShop' and method 'onViewClicked'");
    target.ivLogoShop = Utils.castView(view, R.id.iv_logo_shop, "field 'ivLogoShop'", ImageView.class);
    ivLogoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSkuValue = Utils.findRequiredViewAsType(source, R.id.tv_skuValue, "field 'tvSkuValue'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'tvRefundReason'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refundPrice, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_refundPrice_1, "field 'tvRefundPrice1'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.rlWithdraw1 = Utils.findRequiredViewAsType(source, R.id.rl_withdraw1, "field 'rlWithdraw1'", RelativeLayout.class);
    target.rl_status_32 = Utils.findRequiredViewAsType(source, R.id.rl_status_32, "field 'rl_status_32'", RelativeLayout.class);
    target.rl_refundPrice = Utils.findRequiredViewAsType(source, R.id.rl_refundPrice, "field 'rl_refundPrice'", RelativeLayout.class);
    target.rl_refuse = Utils.findRequiredViewAsType(source, R.id.rl_refuse, "field 'rl_refuse'", RelativeLayout.class);
    target.ll_user_kd = Utils.findRequiredViewAsType(source, R.id.ll_user_kd, "field 'll_user_kd'", LinearLayout.class);
    // view_1 is kept as a plain View, so no cast is needed.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
  }

  @Override
  public void unbind() {
    RefundDeatilsctivity target = this.target;
    // A second unbind fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if the rest of
    // this method were to fail.
    this.target = null;

    // After this, any activity code that touches these fields gets a NullPointerException,
    // including late network callbacks that update views.
    target.tvStatusDesc = null;
    target.tvApplyTime = null;
    target.tv_timeDesc = null;
    target.tv_applyId = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.llTkUser = null;
    target.tvCancleUser = null;
    target.tvJumpFillin = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.tvUserPhoneNo = null;
    target.tvCancle = null;
    target.tvCheckLook = null;
    target.rlLook = null;
    target.ivLogoShop = null;
    target.tvShopName = null;
    target.tvSkuValue = null;
    target.tvRefundReason = null;
    target.tvRefuse = null;
    target.tvRefundPrice = null;
    target.tvRefundPrice1 = null;
    target.tvItemNum = null;
    target.rlWithdraw1 = null;
    target.rl_status_32 = null;
    target.rl_refundPrice = null;
    target.rl_refuse = null;
    target.ll_user_kd = null;
    target.view_1 = null;

    // Detaching the listeners drops each view's reference back to the activity through the click
    // callbacks.
    tvCancleUserView.setOnClickListener(null);
    tvCancleUserView = null;
    tvJumpFillinView.setOnClickListener(null);
    tvJumpFillinView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    rlLookView.setOnClickListener(null);
    rlLookView = null;
    ivLogoShopView.setOnClickListener(null);
    ivLogoShopView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
  }
}
