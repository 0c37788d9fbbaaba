/*
 * Fills the view fields of MyOrderDetailsActvity from the order details layout and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the target. Views
 * that take clicks are also kept in this binder's own fields, so their listeners can be removed
 * later. unbind undoes all of this and may run only once. After it runs, every bound field on the
 * target is null and no listener from this class is left attached.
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
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

public class MyOrderDetailsActvity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a second call to
   * unbind is detected.
   */
  private MyOrderDetailsActvity target;

  /**
   * The nine fields like this one hold the clickable views only so that unbind can detach their
   * listeners. The target also has its own reference to each of them except the tv_copy view,
   * which has no field on the activity.
   */
  private View view7f090ace;

  private View view7f090ac4;

  private View view7f0903ae;

  private View view7f090b83;

  private View view7f090948;

  private View view7f090974;

  private View view7f090a43;

  private View view7f09079f;

  private View view7f090a5a;

  public MyOrderDetailsActvity_ViewBinding(MyOrderDetailsActvity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content. The content view therefore has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. findRequiredView throws IllegalStateException, naming the
   * field, when an id is missing. A layout that lacks any of these ids therefore fails here, not
   * later as a null field. castView also throws when the view found is not of the expected class.
   */
  public MyOrderDetailsActvity_ViewBinding(final MyOrderDetailsActvity target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes four steps: find it, cast it into the target field, keep a copy in
    // this binder, then attach a listener. The quoted description is used only in the error
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_order_logo, "field 'tvOrderLogo' and method 'onViewClicked'");
    target.tvOrderLogo = Utils.castView(view, R.id.tv_order_logo, "field 'tvOrderLogo'", ImageView.class);
    view7f090ace = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap reaches onViewClicked once. The clicked view is
    // passed on so that the handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderChannelName, "field 'tvOrderChannelName' and method 'onViewClicked'");
    // The order logo and the channel name both go to the same handler, so onViewClicked has to
    // branch on the view's id to act differently for each.
    target.tvOrderChannelName = Utils.castView(view, R.id.tv_orderChannelName, "field 'tvOrderChannelName'", TextView.class);
    view7f090ac4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", RoundImageView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view7f090b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llShopItem = Utils.findRequiredViewAsType(source, R.id.ll_shop_item, "field 'llShopItem'", LinearLayout.class);
    target.tvGiveHint = Utils.findRequiredViewAsType(source, R.id.tv_give_hint, "field 'tvGiveHint'", TextView.class);
    target.tvGiveMoeny = Utils.findRequiredViewAsType(source, R.id.tv_give_moeny, "field 'tvGiveMoeny'", TextView.class);
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The view is cast to the app's FlowLayout, so a view of any other class with this id fails
    // the cast when binding.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.tvRed6 = Utils.findRequiredViewAsType(source, R.id.tv_red_6, "field 'tvRed6'", TextView.class);
    target.tvDealersOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_dealers_order_num, "field 'tvDealersOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dealers_copy, "field 'tvDealersCopy' and method 'onViewClicked'");
    target.tvDealersCopy = Utils.castView(view, R.id.tv_dealers_copy, "field 'tvDealersCopy'", TextView.class);
    view7f090974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_huazhuOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_huazhuOrderDes, "field 'tv_huazhuOrderDes'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvKdOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_kd_order_num, "field 'tvKdOrderNum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kd_dealers_copy, "field 'tvKdDealersCopy' and method 'onViewClicked'");
    target.tvKdDealersCopy = Utils.castView(view, R.id.tv_kd_dealers_copy, "field 'tvKdDealersCopy'", TextView.class);
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRed5 = Utils.findRequiredViewAsType(source, R.id.tv_red_5, "field 'tvRed5'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transport, "field 'rlTransport' and method 'onViewClicked'");
    // The listener is on a RelativeLayout container. Taps inside it reach the handler unless a
    // child view consumes them first.
    target.rlTransport = Utils.castView(view, R.id.rl_transport, "field 'rlTransport'", RelativeLayout.class);
    view7f09079f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.ll_transport, "field 'llTransport'", LinearLayout.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red_1, "field 'tvRed1'", TextView.class);
    target.tvExpectedReward = Utils.findRequiredViewAsType(source, R.id.tv_expected_reward, "field 'tvExpectedReward'", TextView.class);
    target.tvProjectedPension = Utils.findRequiredViewAsType(source, R.id.tv_projected_pension, "field 'tvProjectedPension'", TextView.class);
    target.tvRedbagmoney = Utils.findRequiredViewAsType(source, R.id.tv_redbagmoney, "field 'tvRedbagmoney'", TextView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red_2, "field 'tvRed2'", TextView.class);
    target.tvAccountingDate = Utils.findRequiredViewAsType(source, R.id.tv_accounting_date, "field 'tvAccountingDate'", TextView.class);
    target.tvRewardToAccount = Utils.findRequiredViewAsType(source, R.id.tv_reward_to_account, "field 'tvRewardToAccount'", TextView.class);
    target.tvContributoryPension = Utils.findRequiredViewAsType(source, R.id.tv_contributory_pension, "field 'tvContributoryPension'", TextView.class);
    target.tvDzRed = Utils.findRequiredViewAsType(source, R.id.tv_dz_red, "field 'tvDzRed'", TextView.class);
    target.rlActualAccount = Utils.findRequiredViewAsType(source, R.id.rl_actual_account, "field 'rlActualAccount'", RelativeLayout.class);
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.tvRedPackageName = Utils.findRequiredViewAsType(source, R.id.tv_red_package_name, "field 'tvRedPackageName'", TextView.class);
    target.tvRedPackageTime = Utils.findRequiredViewAsType(source, R.id.tv_red_package_time, "field 'tvRedPackageTime'", TextView.class);
    target.tvRedPackageStatusdes = Utils.findRequiredViewAsType(source, R.id.tv_red_package_statusdes, "field 'tvRedPackageStatusdes'", TextView.class);
    target.rlRedPackage = Utils.findRequiredViewAsType(source, R.id.rl_red_package, "field 'rlRedPackage'", RelativeLayout.class);
    target.ll_zy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'll_zy'", LinearLayout.class);
    target.ll_actName = Utils.findRequiredViewAsType(source, R.id.ll_actName, "field 'll_actName'", LinearLayout.class);
    target.ll_refusal_cause = Utils.findRequiredViewAsType(source, R.id.ll_refusal_cause, "field 'll_refusal_cause'", LinearLayout.class);
    // The field is tv_actName but the id is tv_actNmae. Only the id spelling has to match the
    // layout.
    target.tv_actName = Utils.findRequiredViewAsType(source, R.id.tv_actNmae, "field 'tv_actName'", TextView.class);
    target.ll_no_sh = Utils.findRequiredViewAsType(source, R.id.ll_no_sh, "field 'll_no_sh'", LinearLayout.class);
    target.rl_copy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rl_copy'", RelativeLayout.class);
    target.rl_jc = Utils.findRequiredViewAsType(source, R.id.rl_jc, "field 'rl_jc'", RelativeLayout.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_cause, "field 'tv_look_cause' and method 'onViewClicked'");
    target.tv_look_cause = Utils.castView(view, R.id.tv_look_cause, "field 'tv_look_cause'", TextView.class);
    view7f090a5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_v_description = Utils.findRequiredViewAsType(source, R.id.tv_v_description, "field 'tv_v_description'", TextView.class);
    target.tv_v_name = Utils.findRequiredViewAsType(source, R.id.tv_v_name, "field 'tv_v_name'", TextView.class);
    target.tv_v_title = Utils.findRequiredViewAsType(source, R.id.tv_v_title, "field 'tv_v_title'", TextView.class);
    target.iv_qr_cord = Utils.findRequiredViewAsType(source, R.id.iv_qr_cord, "field 'iv_qr_cord'", ImageView.class);
    target.ll_v = Utils.findRequiredViewAsType(source, R.id.ll_v, "field 'll_v'", LinearLayout.class);
    target.ll_x_n_2 = Utils.findRequiredViewAsType(source, R.id.ll_x_n_2, "field 'll_x_n_2'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // v_line is stored as a plain View, so no cast is done and a view of any type with this id is
    // accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_voucher_discount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_discount, "field 'tv_voucher_discount'", TextView.class);
    target.tv_couponcode = Utils.findRequiredViewAsType(source, R.id.tv_couponcode, "field 'tv_couponcode'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_packagesource = Utils.findRequiredViewAsType(source, R.id.tv_packagesource, "field 'tv_packagesource'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_packagename = Utils.findRequiredViewAsType(source, R.id.tv_packagename, "field 'tv_packagename'", TextView.class);
    target.tv_handle_type = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'tv_handle_type'", TextView.class);
    target.tv_custaddress = Utils.findRequiredViewAsType(source, R.id.tv_custaddress, "field 'tv_custaddress'", TextView.class);
    target.tv_yd_copy = Utils.findRequiredViewAsType(source, R.id.tv_yd_copy, "field 'tv_yd_copy'", TextView.class);
    target.tv_jc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tv_jc'", TextView.class);
    target.tv_handletime = Utils.findRequiredViewAsType(source, R.id.tv_handletime, "field 'tv_handletime'", TextView.class);
    target.ll_v_d = Utils.findRequiredViewAsType(source, R.id.ll_v_d, "field 'll_v_d'", LinearLayout.class);
    target.ll_yd = Utils.findRequiredViewAsType(source, R.id.ll_yd, "field 'll_yd'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_jc_name = Utils.findRequiredViewAsType(source, R.id.tv_jc_name, "field 'tv_jc_name'", TextView.class);
    target.tv_jc_num = Utils.findRequiredViewAsType(source, R.id.tv_jc_num, "field 'tv_jc_num'", TextView.class);
    target.tv_jc_price = Utils.findRequiredViewAsType(source, R.id.tv_jc_price, "field 'tv_jc_price'", TextView.class);
    target.tv_jc_time = Utils.findRequiredViewAsType(source, R.id.tv_jc_time, "field 'tv_jc_time'", TextView.class);
    target.tv_jc_other_name = Utils.findRequiredViewAsType(source, R.id.tv_jc_other_name, "field 'tv_jc_other_name'", TextView.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    target.ll_give = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'll_give'", LinearLayout.class);
    // tv_copy takes clicks but has no field on the target. Its view is kept only in this binder,
    // so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view7f090948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the steps below can still null
    // the activity's fields.
    MyOrderDetailsActvity target = this.target;
    // A second call throws instead of passing silently, so a double unbind shows up right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any later access to
    // them fails fast with a NullPointerException.
    target.tvOrderLogo = null;
    target.tvOrderChannelName = null;
    target.tvStatus = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvCurrentPrice = null;
    target.tvOrderTime = null;
    target.llShopItem = null;
    target.tvGiveHint = null;
    target.tvGiveMoeny = null;
    target.tvOrderDetails = null;
    target.tvHint = null;
    target.flow = null;
    target.tvRed6 = null;
    target.tvDealersOrderNum = null;
    target.tvDealersCopy = null;
    target.tvSize = null;
    target.llSize = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_huazhuOrderDes = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvKdOrderNum = null;
    target.tvRemark = null;
    target.tvKdDealersCopy = null;
    target.tvRed5 = null;
    target.tvTransport = null;
    target.rlTransport = null;
    target.tvWuliu = null;
    target.tvTime = null;
    target.llTransport = null;
    target.tvRed1 = null;
    target.tvExpectedReward = null;
    target.tvProjectedPension = null;
    target.tvRedbagmoney = null;
    target.tvRed2 = null;
    target.tvAccountingDate = null;
    target.tvRewardToAccount = null;
    target.tvContributoryPension = null;
    target.tvDzRed = null;
    target.rlActualAccount = null;
    target.tvRedPackage = null;
    target.tvRedPackageName = null;
    target.tvRedPackageTime = null;
    target.tvRedPackageStatusdes = null;
    target.rlRedPackage = null;
    target.ll_zy = null;
    target.ll_actName = null;
    target.ll_refusal_cause = null;
    target.tv_actName = null;
    target.ll_no_sh = null;
    target.rl_copy = null;
    target.rl_jc = null;
    target.tv_order_num = null;
    target.tv_look_cause = null;
    target.tv_v_description = null;
    target.tv_v_name = null;
    target.tv_v_title = null;
    target.iv_qr_cord = null;
    target.ll_v = null;
    target.ll_x_n_2 = null;
    target.ll_name = null;
    target.v_line = null;
    target.tv_voucher_discount = null;
    target.tv_couponcode = null;
    target.tv_user_name = null;
    target.tv_packagesource = null;
    target.tv_user_phone = null;
    target.tv_packagename = null;
    target.tv_handle_type = null;
    target.tv_custaddress = null;
    target.tv_yd_copy = null;
    target.tv_jc = null;
    target.tv_handletime = null;
    target.ll_v_d = null;
    target.ll_yd = null;
    target.ll_remark = null;
    target.tv_jc_name = null;
    target.tv_jc_num = null;
    target.tv_jc_price = null;
    target.tv_jc_time = null;
    target.tv_jc_other_name = null;
    target.ll_order_info = null;
    target.tv_order_info = null;
    target.ll_give = null;

    // Each anonymous listener holds the activity. Detaching the listeners and dropping the stored
    // views breaks the chain from those views back to the target.
    view7f090ace.setOnClickListener(null);
    view7f090ace = null;
    view7f090ac4.setOnClickListener(null);
    view7f090ac4 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f090b83.setOnClickListener(null);
    view7f090b83 = null;
    view7f090974.setOnClickListener(null);
    view7f090974 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f09079f.setOnClickListener(null);
    view7f09079f = null;
    view7f090a5a.setOnClickListener(null);
    view7f090a5a = null;
    view7f090948.setOnClickListener(null);
    view7f090948 = null;
  }
}
