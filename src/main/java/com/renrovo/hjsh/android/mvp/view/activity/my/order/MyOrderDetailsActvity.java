/*
 * Shows the detail screen for one order. The order id arrives as the "jumpId" intent extra,
 * MyOrderDetailPresenter loads the order on every onResume, and getOrderDetail fills the views
 * from the returned OrderDetailBean. The order channel decides which blocks appear: hotel details,
 * contract details, the store-order block built by ZyOrder, or a record fetched by getZydcOrder.
 * On each refresh, action labels are collected into flowBeanList, and setflow turns each label
 * into a tag in the FlowLayout; a tag's click is dispatched by its text. Cancelling runs through a
 * reasons popup, a reason code that arrives by EventBus, and a reload of the detail afterwards.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusOrderEntity;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.CpsGoodSBean;
import com.renrovo.hjsh.android.model.bean.FlowBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.bean.my.ZydcOrderBean;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.CpsGoodsRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.ZydcOrderRequest;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderDetailContract;
import com.renrovo.hjsh.android.mvp.presenter.my.MyOrderDetailPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.CancelRoomActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.TimeLineActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.mvp.view.adapter.CancelOrderAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.util.jd.JdShow;
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.DateUtil;
import com.renrovo.hjsh.android.utils.HuazhuConstants;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.TextColorSpan;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailsActvity extends BaseMvpActivity<MyOrderDetailPresenter> implements MyOrderDetailContract.View {

    @BindView(R.id.iv_shop_logo)
    RoundImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_logo)
    ImageView tvOrderLogo;
    @BindView(R.id.tv_orderChannelName)
    TextView tvOrderChannelName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_huazhuOrderDes)
    TextView tv_huazhuOrderDes;

    @BindView(R.id.iv_qr_cord)ImageView iv_qr_cord;
    @BindView(R.id.ll_shop_item)
    LinearLayout llShopItem;
    @BindView(R.id.tv_redbagmoney)
    TextView tvRedbagmoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_give_hint)
    TextView tvGiveHint;
    @BindView(R.id.tv_give_moeny)
    TextView tvGiveMoeny;
    @BindView(R.id.tv_expected_reward)
    TextView tvExpectedReward;
    @BindView(R.id.tv_projected_pension)
    TextView tvProjectedPension;
    /**
     * Written only by ZyOrder, which copies the commission order id of the loaded bean into it.
     */
    String WOrderId;
    @BindView(R.id.tv_reward_to_account)
    TextView tvRewardToAccount;
    @BindView(R.id.tv_contributory_pension)
    TextView tvContributoryPension;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_accounting_date)
    TextView tvAccountingDate;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_dealers_order_num)
    TextView tvDealersOrderNum;
    @BindView(R.id.tv_dealers_copy)
    TextView tvDealersCopy;
    @BindView(R.id.ll_no_sh)
    LinearLayout ll_no_sh;
    @BindView(R.id.tv_kd_order_num)
    TextView tvKdOrderNum;
    @BindView(R.id.tv_kd_dealers_copy)
    TextView tvKdDealersCopy;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_transport)
    RelativeLayout rlTransport;
    @BindView(R.id.tv_dz_red)
    TextView tvDzRed;
    @BindView(R.id.tv_red_1)
    TextView tvRed1;
    @BindView(R.id.tv_red_2)
    TextView tvRed2;
    @BindView(R.id.tv_red_5)
    TextView tvRed5;
    @BindView(R.id.tv_red_6)
    TextView tvRed6;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_red_package_name)
    TextView tvRedPackageName;
    @BindView(R.id.tv_red_package_statusdes)
    TextView tvRedPackageStatusdes;
    @BindView(R.id.tv_red_package_time)
    TextView tvRedPackageTime;
    @BindView(R.id.rl_actual_account)
    RelativeLayout rlActualAccount;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.ll_zy)
    LinearLayout ll_zy;
    @BindView(R.id.ll_yd)
    LinearLayout ll_yd;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tv_packagename)
    TextView tv_packagename;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_couponcode)
    TextView tv_couponcode;
    @BindView(R.id.tv_packagesource)
    TextView tv_packagesource;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_custaddress)
    TextView tv_custaddress;
    @BindView(R.id.tv_handle_type)
    TextView tv_handle_type;
    @BindView(R.id.tv_handletime)
    TextView tv_handletime;
    @BindView(R.id.ll_x_n_2)
    LinearLayout ll_x_n_2;
    @BindView(R.id.tv_v_description)
    TextView tv_v_description;
    @BindView(R.id.tv_v_title)
    TextView tv_v_title;
    @BindView(R.id.tv_v_name)
    TextView tv_v_name;
    @BindView(R.id.ll_v)
    LinearLayout ll_v;
    @BindView(R.id.ll_v_d)
    LinearLayout ll_v_d;
    @BindView(R.id.tv_voucher_discount)
    TextView tv_voucher_discount;
    @BindView(R.id.tv_actNmae)
    TextView tv_actName;
    @BindView(R.id.ll_actName)
    LinearLayout ll_actName;
    @BindView(R.id.tv_look_cause)
    TextView tv_look_cause;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_yd_copy)
    TextView tv_yd_copy;
    @BindView(R.id.tv_jc_other_name)
    TextView tv_jc_other_name;
    @BindView(R.id.tv_jc_num)
    TextView tv_jc_num;
    @BindView(R.id.tv_jc_name)
    TextView tv_jc_name;
    @BindView(R.id.tv_jc_price)
    TextView tv_jc_price;
    @BindView(R.id.tv_jc_time)
    TextView tv_jc_time;
    @BindView(R.id.rl_jc)
    RelativeLayout rl_jc;
    @BindView(R.id.tv_jc)
    TextView tv_jc;
    @BindView(R.id.rl_copy)
    RelativeLayout rl_copy;
    @BindView(R.id.ll_give)
    LinearLayout ll_give;
    @BindView(R.id.tv_order_info)
    TextView tv_order_info;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
   /**
    * Built once in init and carries only the commission order id taken from the "jumpId" extra.
    * Confirm-receipt, revoke-cancel and cancel-log requests all reuse it, while the cancel apply
    * in the popup builds its own request.
    */
   OrderApplyRequest request;
    @BindView(R.id.ll_transport)
    LinearLayout llTransport;
    @BindView(R.id.ll_refusal_cause)
    LinearLayout ll_refusal_cause;
    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, or ButterKnife.bind fails in init.
        return R.layout.a_3_my_order_details;
    }

    @Override
    protected void init() {
        // Views are bound before anything else so that later callbacks can use them; the EventBus
        // registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // titleBarRL is kept because the cancel-reason popup is anchored below it in
        // showSkuidPopWindow.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        TitleUtils.initTitle(this, "订单详情");
        // The list must exist before the first getOrderDetail callback, which clears it and then
        // appends action labels to it.
        flowBeanList = new ArrayList<>();
        mPresenter = new MyOrderDetailPresenter();
        // The view is attached before onResume issues the first getOrderDetail call, so the result
        // has somewhere to go.
        mPresenter.attachView(this);
        request = new OrderApplyRequest();
        // This id must be the same "jumpId" extra that onResume loads, so that actions sent with
        // request target the order on screen.
        request.setCommissionOrderId(getIntent().getStringExtra("jumpId"));
    }
    /**
     * Runs on the main thread and only stores the code. The popup's confirm button reads
     * cancleCode later, so a reason must be picked before confirm can send anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusOrderEntity event) {
        cancleCode = event.getCode();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume rather than once in init, so returning from the refund,
        // after-sale or cancel screens shows the order's new state.
        mPresenter.getOrderDetail(getIntent().getStringExtra("jumpId"));
    }

    @OnClick({R.id.tv_order_logo, R.id.tv_copy, R.id.iv_shop_logo, R.id.tv_shop_name, R.id.tv_look_cause, R.id.tv_kd_dealers_copy, R.id.rl_transport, R.id.tv_dealers_copy,
            R.id.tv_orderChannelName})
    public void onViewClicked(View view) {
        // These are the static views; the action tags built in setflow get their own listeners
        // there. Every case reads bean, so the taps assume a detail has already loaded.
        switch (view.getId()) {
            case R.id.iv_shop_logo:
            case R.id.tv_shop_name:
                // Only the "proprietary" channel reacts here: the logo or name opens the goods web
                // page for getGoodsId. For any other channel the tap does nothing.
                if(bean.getOrderChannel().equals("proprietary")){
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + bean.getGoodsId());

                }
                break;
            case R.id.rl_transport:
                // Opens the logistics timeline with the store order's express result object as the
                // payload.
                ActivityJumpUtils.jumpToActivity(mContext, TimeLineActivity.class, bean.getStoreOrder().getExpressResultVo(), true);
                break;
            case R.id.tv_copy:
            case R.id.tv_dealers_copy:
                // Both the text write and the ClipData write put the same commission order id on
                // the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(bean.getCommissionOrderId());
                ClipData mClipData = ClipData.newPlainText(null, bean.getCommissionOrderId());
                cmb.setPrimaryClip(mClipData);
                ToastUtil.toast(mContext, "复制成功");
                break;
            case R.id.tv_kd_dealers_copy:
                // The guard checks the express result object, but what gets copied is the store
                // order's logistics number.
                if(bean.getStoreOrder().getExpressResultVo() != null){
                    ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb1.setText(bean.getStoreOrder().getLogisticsNum());
                    ToastUtil.toast(mContext, "复制成功");
                }else {
                    ToastUtil.toast(mContext, "暂无快递单号");
                }
                break;
            case R.id.tv_look_cause:
                // The result arrives in cancelOrderLog, which opens the refusal-details screen
                // instead of using the returned list.
                mPresenter.cancelOrderLog(request);
                break;
        }
    }


    /**
     * Set only by getOrderDetail. ZyOrder, setflow and every click handler read it, so they depend
     * on a detail having loaded.
     */
    OrderDetailBean bean;
    /**
     * Holds the action labels for one refresh in display order; setflow creates one tag per entry.
     */
    List<FlowBean> flowBeanList;
    /**
     * A single instance is created in setflow and shared by all tags, giving each the same
     * wrap-content size and margins.
     */
    LinearLayout.LayoutParams layoutParams;

    @Override
    public void showLoading() {
        // Opens the shared load dialog; the other callbacks close it through
        // LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);

    }

    @Override
    public void onError(String content) {
        // Closes the dialog and shows the server's message to the user.
        LoadDialogUtils.onAfter();
        ToastUtil.toast(mContext, content);
    }

    @Override
    public void onError(Throwable e) {
        // Closes the dialog without telling the user anything, unlike the String overload.
        LoadDialogUtils.onAfter();
    }

    @Override
    public void getOrderDetail(OrderDetailBean mbean) {
        // Handles the presenter's detail result. Shared fields are filled first, then
        // channel-specific blocks, and finally the action tags are built. mbean and bean refer to
        // the same object from the next line on.
        LoadDialogUtils.onAfter();
        bean = mbean;
        // Both are cleared because setflow only appends. Without this, each resume would add a
        // second copy of every action tag.
        flowBeanList.clear();
        flow.removeAllViews();
        // When the name is missing, the view keeps whatever text it already had.
        if (!StringUtils.isNull(mbean.getItemName()))
            tvShopName.setText(mbean.getItemName());
        tvStatus.setText(mbean.getOrderStatusDesc() + "");

        tvOrderChannelName.setText(bean.getOrderChannelName());
        tvOrderTime.setText("下单时间:" + StringUtils.formatDateChinese(mbean.getOrderTime() + ""));
        // The hotel order description row is hidden when blank, so an empty row never takes space.
        if (StringUtils.isBlank(bean.getHuazhuOrderDes())) {
            tv_huazhuOrderDes.setVisibility(View.GONE);
        } else {
            tv_huazhuOrderDes.setVisibility(View.VISIBLE);
            tv_huazhuOrderDes.setText(bean.getHuazhuOrderDes());
        }
        // Without a thumbnail a placeholder background is set; otherwise Glide loads the image
        // with the same placeholder.
        if (StringUtils.isNull(mbean.getItemThumb()))
            ivShopLogo.setBackgroundResource(R.mipmap.icon_placeholder_figure);
        else
            GlideUtils.showImage(mContext, mbean.getItemThumb(), R.mipmap.icon_placeholder_figure, ivShopLogo);

        GlideUtils.showImage(mContext, mbean.getOrderChannelIcon32(), R.mipmap.icon_placeholder_figure, tvOrderLogo);
        tvHint.setText(mbean.getRemark());
        tvGiveHint.setText("预计赠送:");
        // When a red bag matches, the give amount gets the red-bag description appended, and the
        // red-bag rows and coupon card are shown.
        if (mbean.isMatchRedBag()) {
            tvGiveMoeny.setText(mbean.getWillTotalGrants() + mbean.getRedBagMoneyDesc());
            tvRedbagmoney.setVisibility(View.VISIBLE);
            rlRedPackage.setVisibility(View.VISIBLE);
            if (mbean.getCoupon() != null) {
                tvRedPackage.setText("¥ " + mbean.getCoupon().getMoney());
                tvRedPackageName.setText(mbean.getCoupon().getTitle());
                tvRedPackageStatusdes.setText(mbean.getCoupon().getStatusDes());

                StringBuilder builder = new StringBuilder();
                // Builds one bullet line per limit. For example, limits ["A", "B"] give "• A\n•
                // B\n". An empty list leaves the time text empty.
                if (bean.getCoupon().getRedBagLimit().size() > 0) {
                    for (int i = 0; i < mbean.getCoupon().getRedBagLimit().size(); i++) {
                        builder.append("\u2022 ").append(mbean.getCoupon().getRedBagLimit().get(i)).append("\n");
                    }
                }
                tvRedPackageTime.setText(builder.toString());
            }
        } else {
            rlRedPackage.setVisibility(View.GONE);
            tvRedbagmoney.setVisibility(View.GONE);
            tvGiveMoeny.setText(mbean.getWillTotalGrants() + "");
        }

        // Runs after the red-bag branch, so for hotel channels it hides the hint and give rows
        // whatever that branch set.
        if (HuazhuConstants.isHuazhu(mbean.getOrderChannel())) {
            tvGiveHint.setVisibility(View.GONE);
            tvGiveMoeny.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }


        // A missing integral value is shown as "0.00" instead of being left out.
        if (!StringUtils.isNull(mbean.getWillJunIntegral()))
            tvExpectedReward.setText("预计惠军积分：" + mbean.getWillJunIntegral());
        else
            tvExpectedReward.setText("预计惠军积分：" + "0.00");
        tvProjectedPension.setText("预计养老金: " + mbean.getWillPension());
        tvRedbagmoney.setText("预计红包：" + mbean.getRedBagMoney());

        // Only order status 200 shows the actual-account block. It replaces the accounting date
        // text with the remark and shows credited integral, pension and, when matched, red bag.
        if (mbean.getOrderStatus() == 200) {
            rlActualAccount.setVisibility(View.VISIBLE);
            tvStatus.setText(mbean.getOrderStatusDesc());
            tvAccountingDate.setText(mbean.getRemark());
            if (!StringUtils.isNull(mbean.getJunIntegral()))
                tvRewardToAccount.setText("到账惠军积分: " + mbean.getJunIntegral());
            else
                tvRewardToAccount.setText("到账惠军积分:0.0 ");
            tvContributoryPension.setText("到账养老金: " + mbean.getPension());
            if (mbean.isMatchRedBag()) {
                // Set only for matched red bags; otherwise tvDzRed keeps its layout or earlier
                // text.
                tvDzRed.setText("到账红包：" + mbean.getRedBagMoney());
            }
        }

        // The hotel block needs both a hotel channel and a non-null hotel order. A hotel channel
        // without that object falls to the plain payment branch below.
        if (HuazhuConstants.isHuazhu(mbean.getOrderChannel()) && mbean.getHuazhuOrder() != null) {
            tvCurrentPrice.setText("订单金额: ¥ " + mbean.getHuazhuOrder().getOrderAmount());
            ll_order_info.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("酒店名称：").append(mbean.getHuazhuOrder().getMerchantName()).append("\n");
            builder.append("酒店地址：").append(mbean.getHuazhuOrder().getAddress()).append("\n");
            // The booking id is followed by a clickable span that copies the id to the clipboard
            // when tapped.
            builder.append("订单编号：").append(mbean.getHuazhuOrder().getHzBookId()).append(" ").append(TextColorSpan.getTextSpan("复制", 0xFF3CA674, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb1.setText(mbean.getHuazhuOrder().getHzBookId());
                    ToastUtil.toast(mContext, "复制成功");
                }
            })).append("\n");
            builder.append("入住时间：").append(mbean.getHuazhuOrder().getCheckinDate()).append("\n");
            builder.append("离店时间：").append(mbean.getHuazhuOrder().getCheckoutDate()).append("\n");
            builder.append("房型：").append(mbean.getHuazhuOrder().getRoomTypeName()).append("\n");
            builder.append("房间数：").append(String.valueOf(mbean.getHuazhuOrder().getRoomNum())).append("\n");
            builder.append("住客姓名：").append(mbean.getHuazhuOrder().getGuestName()).append("\n");
            builder.append("联系电话：").append(StringUtils.phoneString(mbean.getHuazhuOrder().getUserPhone())).append("\n");
            // Deduction and actual-paid lines are added only when the order says the payment rows
            // should show.
            if (mbean.isShowPayFlag()) {
                builder.append("抵扣金额：").append(mbean.getHuazhuOrder().getDeductionAmount()).append("\n");
                builder.append("实付金额：").append(mbean.getPay()).append("\n");
            }
            tv_order_info.setText(builder);
            // Without a link movement method the clickable copy span would not receive taps.
            tv_order_info.setMovementMethod(new LinkMovementMethod());
            // The give block is hidden for hotel orders and shown again in the else branch, so a
            // reused view never keeps the wrong state.
            ll_give.setVisibility(View.GONE);
        } else {
            ll_order_info.setVisibility(View.GONE);
            // Non-hotel orders show the paid amount in place of the hotel order amount.
            tvCurrentPrice.setText("付款金额: ¥ " + mbean.getPay());
            ll_give.setVisibility(View.VISIBLE);
        }

        // The contract block reads the bean's public fields directly; the sign date goes through
        // DateUtil, which converts it as a timestamp.
        if (bean.getOrderChannel().equals("proprietary_jc")) {
            tv_jc.setVisibility(View.VISIBLE);
            rl_jc.setVisibility(View.VISIBLE);
            tv_jc_name.setText("项目名称：" + bean.projectName);
            tv_jc_num.setText("合同编号：" + bean.contractNo);
            tv_jc_price.setText("合同金额：" + bean.contractAmount + "元");
            tv_jc_time.setText("签约时间：" + DateUtil.convertTimestampToDate(bean.signDate));
            tv_jc_other_name.setText("合同甲方名称：" + bean.partyA);
        } else {
            tv_jc.setVisibility(View.GONE);
            rl_jc.setVisibility(View.GONE);
        }
        // Picks one of three paths: the store-order layout via ZyOrder, the record fetched by
        // getZydcOrder, or the generic layout. Each path calls setflow exactly once.
        if (bean.getOrderChannel().equals("proprietary")) {
            rl_copy.setVisibility(View.GONE);
            ZyOrder();
        } else if (bean.getOrderChannel().equals("zhongyidecheng")) {
            rl_copy.setVisibility(View.VISIBLE);
            tv_order_num.setText("订单编号：" + bean.getCommissionOrderId());
            // getZydcOrder is asynchronous, so setflow builds the tags at once and the record's
            // fields fill in when the response arrives.
            getZydcOrder();
            setflow();
        }else {
            rl_copy.setVisibility(View.VISIBLE);
            tv_order_num.setText("订单编号：" + bean.getCommissionOrderId());
            // For the listed marketplace channels a logistics tag is added first, so it comes
            // before the tags setflow adds.
            if (bean.getOrderChannel().equals("taobao")||
                    bean.getOrderChannel().equals("tmall") ||
                    bean.getOrderChannel().equals("juhuasuan")||
                    bean.getOrderChannel().equals("jingdong")||
                    bean.getOrderChannel().equals("pinduoduo")) {
                FlowBean bean1 = new FlowBean();
                bean1.setName("物流信息");
                flowBeanList.add(bean1);
            }
            setflow();
        }


    }

    /**
     * Fills the store-order block and adds the status-specific action labels before calling
     * setflow. It reads getStoreOrder throughout, so it expects the store order to be present.
     */
    public void ZyOrder() {
        ll_zy.setVisibility(View.VISIBLE);
        llTransport.setVisibility(View.VISIBLE);
        WOrderId = bean.getCommissionOrderId();
        tvDealersOrderNum.setText("订单编号:    " + bean.getCommissionOrderId());
        // Each optional row is hidden when its value is missing, and shown with the value
        // otherwise.
        if (StringUtils.isNull(bean.getStoreOrder().getSkuValue())) {
            llSize.setVisibility(View.GONE);
        } else {
            llSize.setVisibility(View.VISIBLE);
            tvSize.setText("" + bean.getStoreOrder().getSkuValue());
        }
        if (StringUtils.isNull(bean.getStoreOrder().getActName())) {
            ll_actName.setVisibility(View.GONE);
        } else {
            ll_actName.setVisibility(View.VISIBLE);
            tv_actName.setText("" + bean.getStoreOrder().getActName());
        }
        if (StringUtils.isNull(bean.getStoreOrder().getReceiverPhone())) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText("" + bean.getStoreOrder().getReceiverPhone());
        }
        tvNum.setText("" + bean.getStoreOrder().getItemNum());
        // Goods type "1" uses the virtual layout: the receiver row is hidden and the voucher block
        // is shown. Any other type fills receiver name, area and address.
        if (bean.getStoreOrder().getGoodsType().equals("1")) {
            ll_name.setVisibility(View.GONE);
            v_line.setVisibility(View.VISIBLE);
            ll_x_n_2.setVisibility(View.GONE);
            ll_v.setVisibility(View.VISIBLE);
            tv_v_description.setText("说明：" + bean.getStoreOrder().getvDescription());
            tv_v_title.setText("" + bean.getStoreOrder().getvName());
            // Category 0 treats the content as an image URL loaded at full width with a ratio of
            // 1.0. Any other category shows the content as text.
            if (bean.getStoreOrder().getvItemCategory() == 0) {
                iv_qr_cord.setVisibility(View.VISIBLE);
                GlideUtils.loadPicsFitWidth(mContext, bean.getStoreOrder().getvContent(),iv_qr_cord, 1.0);
            } else {
                tv_v_name.setVisibility(View.VISIBLE);
                tv_v_name.setText(""+bean.getStoreOrder().getvContent());
            }
        } else {
            tvName.setText("" + bean.getStoreOrder().getReceiver());
            tvArea.setText("" + bean.getStoreOrder().getOrderArea());
            tvAddress.setText("" + bean.getStoreOrder().getOrderAddress());
        }
        // Status 0 offers cancellation handling plus customer service, and the cancel status picks
        // the first label.
        if (bean.getOrderStatus() == 0) {


            FlowBean bean1 = new FlowBean();
            // Cancel status mapping: missing gives cancel; "0" or "2" gives revoke-cancel; "1"
            // leaves the name unset; "-1" also shows the refusal-cause row and gives cancel; any
            // other value gives cancel.
            if (StringUtils.isNull(bean.getStoreOrder().getCancelOrderStatus())) {
                bean1.setName("取消订单");
            } else {
                if (bean.getStoreOrder().getCancelOrderStatus().equals("0")
                        || bean.getStoreOrder().getCancelOrderStatus().equals("2")) {
                    bean1.setName("撤销取消");
                } else if (!bean.getStoreOrder().getCancelOrderStatus().equals("1")) {
                    if (bean.getStoreOrder().getCancelOrderStatus().equals("-1")) {
                        ll_refusal_cause.setVisibility(View.VISIBLE);
                        bean1.setName("取消订单");
                    } else {
                        bean1.setName("取消订单");
                    }
                }
            }
            // Keeps the unnamed entry left by cancel status "1" out of the list, so no blank tag
            // is shown.
            if (!StringUtils.isNull(bean1.getName())) {
                flowBeanList.add(bean1);
            }


            FlowBean bean2 = new FlowBean();
            bean2.setName("联系客服");
            flowBeanList.add(bean2);


        } else if (bean.getOrderStatus() == 1) {
            // Status 1 adds customer service first, then an after-sale label chosen from the
            // refund status.
            FlowBean bean4 = new FlowBean();
            bean4.setName("联系客服");
            flowBeanList.add(bean4);
            FlowBean bean3 = new FlowBean();
            if (StringUtils.isNull(bean.getStoreOrder().getRefundStatus())) {
                bean3.setName("申请售后");
            } else {
                // Refund status "31", "32", "33", "36" or "37" shows after-sale in progress, "34"
                // shows it finished, and a missing or any other value offers to apply.
                if (bean.getStoreOrder().getRefundStatus().equals("31")||
                        bean.getStoreOrder().getRefundStatus().equals("32")||
                        bean.getStoreOrder().getRefundStatus().equals("33")||
                        bean.getStoreOrder().getRefundStatus().equals("36")||
                        bean.getStoreOrder().getRefundStatus().equals("37")) {
                    bean3.setName("售后中");
                } else if (bean.getStoreOrder().getRefundStatus().equals("34")) {
                    bean3.setName("售后完成");
                } else {
                    bean3.setName("申请售后");
                }
            }
            flowBeanList.add(bean3);

        } else if (bean.getOrderStatus() == 3) {
            // Status 3 offers only the in-progress label, which opens refund details.
            FlowBean bean4 = new FlowBean();
            bean4.setName("售后中");
            flowBeanList.add(bean4);
        } else if (bean.getOrderStatus() == 4) {
            // Status 4 offers only the after-sale details label, which also opens refund details.
            FlowBean bean4 = new FlowBean();
            bean4.setName("售后详情");
            flowBeanList.add(bean4);
        } else if (bean.getOrderStatus() == 200) {
            // Status 200 always offers customer service. The after-sale label uses the same
            // refund-status mapping, but only while isAfterSaleValidTime is true.
            FlowBean bean5 = new FlowBean();
            bean5.setName("联系客服");
            flowBeanList.add(bean5);
            if (bean.getStoreOrder().isAfterSaleValidTime()){
                FlowBean bean3 = new FlowBean();
                if (StringUtils.isNull(bean.getStoreOrder().getRefundStatus())) {
                    bean3.setName("申请售后");
                } else {
                    if (bean.getStoreOrder().getRefundStatus().equals("31")||
                            bean.getStoreOrder().getRefundStatus().equals("32")||
                            bean.getStoreOrder().getRefundStatus().equals("33")||
                            bean.getStoreOrder().getRefundStatus().equals("36")||
                            bean.getStoreOrder().getRefundStatus().equals("37")) {
                        bean3.setName("售后中");
                    } else if (bean.getStoreOrder().getRefundStatus().equals("34")) {
                        bean3.setName("售后完成");
                    } else {
                        bean3.setName("申请售后");
                    }
                }
                flowBeanList.add(bean3);
            }else {
                // Outside the after-sale window no after-sale tag is added, and the ll_no_sh row
                // is shown instead.
                ll_no_sh.setVisibility(View.VISIBLE);
            }
        }
        // Called after the status labels are added so they come first. setflow then appends
        // refund, buy-again and confirm labels.
        setflow();
        // With no logistics number the copy button is hidden, so the clipboard handler is not
        // reachable from here.
        if (StringUtils.isNull(bean.getStoreOrder().getLogisticsNum())) {
            tvKdOrderNum.setText("快递单号： " + "暂无快递单号");
            tvKdDealersCopy.setVisibility(View.GONE);
        } else {
            tvKdOrderNum.setText("快递单号： " + bean.getStoreOrder().getLogisticsNum());

        }
        if (StringUtils.isNull(bean.getCommissionOrderRemark())) {
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            tvRemark.setText(""+bean.getCommissionOrderRemark());
        }
        // The voucher discount row is hidden when no discount value exists.
        if (StringUtils.isNull(bean.getVoucherDiscount())) {
            ll_v_d.setVisibility(View.GONE);
        } else {
            ll_v_d.setVisibility(View.VISIBLE);
            tv_voucher_discount.setText("" + bean.getVoucherDiscount());
        }
        // The logistics summary is filled only when an express result exists; otherwise the
        // layout's default texts remain.
        if (bean.getStoreOrder().getExpressResultVo() != null) {
            if (bean.getStoreOrder().getExpressResultVo().getDeliverystatus() != null) {
                // Delivery status "0" to "6" each map to a label. Any other value leaves
                // tvTransport unchanged.
                switch (bean.getStoreOrder().getExpressResultVo().getDeliverystatus()) {
                    case "0":
                        tvTransport.setText("快递收件(揽件)");
                        break;
                    case "1":
                        tvTransport.setText("在途中");
                        break;
                    case "2":
                        tvTransport.setText("正在派件");
                        break;
                    case "3":
                        tvTransport.setText("已签收");
                        break;
                    case "4":
                        tvTransport.setText("派送失败");
                        break;
                    case "5":
                        tvTransport.setText("疑难件");
                        break;
                    case "6":
                        tvTransport.setText("退件签收");
                        break;
                }
            } else {
                // Shows the no-logistics text when there is no delivery status. A non-empty trace
                // list below still overwrites it.
                tvWuliu.setText("暂无物流信息");
            }
            // The first trace entry supplies the time and status text. An empty or missing list
            // hides the time.
            if (bean.getStoreOrder().getExpressResultVo().getList() != null
                    && !bean.getStoreOrder().getExpressResultVo().getList().isEmpty()) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.getStoreOrder().getExpressResultVo().getList().get(0).getTime());
                tvWuliu.setText(bean.getStoreOrder().getExpressResultVo().getList().get(0).getStatus() + "");
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelOrderReasons(List<CancelOrderReasonsBean> bean) {
        LoadDialogUtils.onAfter();

        // The presenter result goes straight into the popup, which lists the reasons and sends the
        // chosen reason code.
        showSkuidPopWindow(bean);


    }

    /**
     * The reason code chosen in the popup, delivered through onEventMainThread. It is never reset
     * here, so a code picked earlier still counts when the popup opens again.
     */
    private String cancleCode;
    /**
     * Builds and shows a full-screen popup listing the cancel reasons. A new PopupWindow and
     * adapter are created on each call.
     */
    public void showSkuidPopWindow(List<CancelOrderReasonsBean> list) {

        View view = LayoutInflater.from(this).inflate(R.layout.a_v3_cancel_order, null);
        PopupWindow mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Both SDK branches set MATCH_PARENT, so the height is the same on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tv_success = view.findViewById(R.id.tv_success);
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a chosen reason code the user gets a toast and the popup stays open.
                if(StringUtils.isNull(cancleCode)){
                    ToastUtil.toast(mContext,"请选择退款原因");
                }else {
                    // A fresh request carries the loaded bean's commission order id and the reason
                    // code. The presenter answers through V3cancelOrderApply.
                    OrderApplyRequest request = new OrderApplyRequest();
                    request.setCommissionOrderId(bean.getCommissionOrderId());
                    request.setReasonCode(cancleCode);
                    mPresenter.V3cancelOrderApply(request);
                    // The popup closes only after the apply request has been sent.
                    mPopWindow.dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        LRecyclerView mRecyclerView = view.findViewById(R.id.lr_sdkuid);
        CancelOrderAdapter adapter = new CancelOrderAdapter(mContext);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The init helper sets up the list's layout without dividers; pull-refresh and load-more
        // are then turned off because the reason list is fixed.
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView,mLRecyclerViewAdapter,this);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.fff5f5f5)
                .build());
        // Reasons are added after the adapter is set, so they appear as soon as the popup shows.
        adapter.addAll(list);
        // Focusable is set before showing so that the popup takes touches and back presses while
        // open.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);

    }
    @Override
    public void V3cancelOrderApply(final String  content) {
        LoadDialogUtils.onAfter();
        // Reloads the order so the cancel state and tags update; getOrderDetail clears the list
        // and tags again when its result arrives.
        mPresenter.getOrderDetail(getIntent().getStringExtra("jumpId"));
        flow.removeAllViews();
        flowBeanList.clear();
        ToastUtil.toast(mContext, content);
    }

    /**
     * 确认收货
     */
    @Override
    public void confirmReceived(NoResponsBean result) {
        // Confirm receipt changes the order status, so the detail is reloaded to rebuild the
        // status-dependent tags.
        flowBeanList.clear();
        flow.removeAllViews();
        mPresenter.getOrderDetail(getIntent().getStringExtra("jumpId"));
    }
    @Override
    public void revokeCancelOrderApply(String content) {
        flow.removeAllViews();
        flowBeanList.clear();
        // After revoking a cancellation the detail is reloaded, so the cancel label maps again
        // from the new cancel status.
        mPresenter.getOrderDetail(getIntent().getStringExtra("jumpId"));
    }

    /**
     * 打开专车行程
     */
    public void getZhuanCheUrl() {
        // The request is sent only when ClickUtils.isFastClick returns true. The stored user phone
        // number is posted, and on success the returned string is opened as a web page.
        if (ClickUtils.isFastClick()) {
            BasePhoneRequest request = new BasePhoneRequest();
            request.setMobile(SharedPreferenceUtil.getUserPhoneNo(mContext));
            Http.post(Http.createService(CpsAPi.class)
                    .getZhuanCheUrl(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
                @Override
                public String onFailure(String code, String msg) {
                    // Closes the load dialog and shows the server message on failure.
                    LoadDialogUtils.onAfter();
                    ToastUtil.toast(mContext, msg);
                    return super.onFailure(code, msg);
                }

                @Override
                public void onSuccess(BaseResponse<String> bean) {
                    super.onSuccess(bean);
                    LoadDialogUtils.onAfter();
                    // bean.getData() is passed to the web view as the page address.
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, bean.getData());
                }
            });
        }
    }

    /**
     * Fetches the extra record for the "zhongyidecheng" channel, keyed by the "jumpId" extra, and
     * fills the ll_yd block when it returns.
     */
    public void getZydcOrder() {
        ZydcOrderRequest zydcRequest = new ZydcOrderRequest();
        zydcRequest.setOrderNo(getIntent().getStringExtra("jumpId"));
        Http.post(Http.createService(CpsAPi.class)
                .getZydcOrder(RequestJsonBody.getInstance().getRequest(zydcRequest)), new DefaultResponseObserver<BaseResponse<ZydcOrderBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<ZydcOrderBean> bean) {
                super.onSuccess(bean);
                LoadDialogUtils.onAfter();
                // The block is shown only after a successful response, so it stays hidden when the
                // request fails.
                ll_yd.setVisibility(View.VISIBLE);
                // Each field is written only when its value is present; otherwise the view keeps
                // its layout text.
                if (!StringUtils.isNull(bean.getData().getCouponCode()))
                    tv_couponcode.setText(""+bean.getData().getCouponCode());
                if (!StringUtils.isNull(bean.getData().getCustName()))
                    tv_user_name.setText(""+bean.getData().getCustName());
                if (!StringUtils.isNull(bean.getData().getPackageSource())) {
                    // Adds the strike-through flag to the existing paint flags, so the package
                    // source shows struck out.
                    tv_packagesource.getPaint().setFlags(tv_packagesource.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); //获取TextView画笔，并设置画笔的标记
                    tv_packagesource.setText(""+bean.getData().getPackageSource());
                }
                if (!StringUtils.isNull(bean.getData().getCouponCode())) {
                    tv_couponcode.setText("" + bean.getData().getCouponCode());
                    // The copy listener is set only when a coupon code exists, so the copy button
                    // does nothing otherwise.
                    tv_yd_copy.setOnClickListener(view -> {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(bean.getData().getCouponCode());
                        ToastUtil.toast(mContext, "复制成功");
                    });
                }
                if (!StringUtils.isNull(bean.getData().getCustPhone()))
                    tv_user_phone.setText(""+bean.getData().getCustPhone());
                if (!StringUtils.isNull(bean.getData().getPackageGearName()))
                    tv_packagename.setText(""+bean.getData().getPackageGearName());
                if (!StringUtils.isNull(bean.getData().getCustAddress()))
                    tv_custaddress.setText(""+bean.getData().getCustAddress());
                // Handle type "0" shows on-site handling; any other value, including one not
                // listed, shows service-hall handling.
                if (bean.getData().getHandleType().equals("0")){
                    tv_handle_type.setText("上门办理");
                }else {
                    tv_handle_type.setText("营业厅办理");
                }
                if (!StringUtils.isNull(bean.getData().getHandleTime()))
                    tv_handletime.setText(bean.getData().getHandleTime());
            }
        });
    }

    /*拒绝理由*/
    @Override
    public void cancelOrderLog(List<CancelOrderLogBean> beanList) {
        // The returned log list is not shown here; the refusal-details screen is opened with the
        // "jumpId" order id instead.
        ActivityJumpUtils.jumpToActivity(mContext, RefusedDetailsActivity.class,getIntent().getStringExtra("jumpId"));
    }

    /**
     * id is the store channel code and itemId the goods id. The request runs only when
     * ClickUtils.isFastClick returns true, and the response picks which external detail view
     * opens.
     */
    public void getGoodsDetail(String id, String itemId) {
        if (ClickUtils.isFastClick()) {
            CpsGoodsRequest request = new CpsGoodsRequest();
            request.setGoodsId(itemId);
            request.setStoreChannelCode(id);
            // Shows the load dialog; both response paths close it.
            LoadDialogUtils.initDialog((Activity) mContext);
            Http.post(Http.createService(CpsAPi.class)
                    .getCpsGoodsUrl(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<CpsGoodSBean>>() {
                @Override
                public String onFailure(String code, String msg) {
                    LoadDialogUtils.onAfter();
                    // The failure toast is shown only when ClickUtils.isFastClick returns true
                    // again.
                    if (ClickUtils.isFastClick()) {
                        ToastUtil.toast(mContext, msg);
                    }
                    return super.onFailure(code, msg);
                }

                @Override
                public void onSuccess(BaseResponse<CpsGoodSBean> bean) {
                    super.onSuccess(bean);
                    LoadDialogUtils.onAfter();
                    // Only code "0" opens anything. One channel code opens an app by item id, a
                    // second opens a detail page by the returned goods sign, and any other code
                    // opens a web view by item id.
                    if (bean.getCode().equals("0")) {
                        if (bean.getData().getStoreChannelCode().equals("jingdong")) {
                            RecommendGoodsBean bean1 = new RecommendGoodsBean();
                            bean1.setGoodsUrl(bean.getData().getGoodsUrl());
                            ActivityJumpUtils.jumpThirdJdApp(mContext, itemId);
                        } else if (bean.getData().getStoreChannelCode().equals("pinduoduo")) {
                            ActivityJumpUtils.jumpThirdPddDetail(mContext, bean.getData().getPddGoodsSign());
                        } else {
                            RecommendGoodsBean bean2 = new RecommendGoodsBean();
                            bean2.setCouponUrl(bean.getData().getGoodsUrl());
                            ActivityJumpUtils.jumpTbX5Webview(mContext, itemId, "");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in init.
        EventBus.getDefault().unregister(this);
    }
    int sposition = 0;

    /**
     * 封装流布局
     */
    public void setflow() {
        // Appends the remaining action labels after any already collected, then builds one tag
        // view per label. It only appends, so it must run once per refresh after the list and
        // FlowLayout are cleared.
        if (bean.isCancelBtn()) {
            FlowBean bean2 = new FlowBean();
            bean2.setName("退款");
            flowBeanList.add(bean2);
        }
        // For the "zhuanche" channel the sub status picks the label: "1" view, "2" enter trip, "3"
        // go pay, "99" or "100" buy again.
        if (bean.getOrderChannel().equals("zhuanche")) {//专车
            FlowBean bean3 = new FlowBean();
            switch (bean.getSubStatus()) {
                case "1":
                    bean3.setName("查看");
                    break;
                case "2":
                    bean3.setName("进入行程");
                    break;
                case "3":
                    bean3.setName("去支付");
                    break;
                case "99":
                    bean3.setName("再次购买");
                    break;
                case "100":
                    bean3.setName("再次购买");
                    break;
            }
            flowBeanList.add(bean3);
        } else {
            // Every other channel gets a buy-again label, except "sinopec_coupon", which gets
            // redeem-again.
            FlowBean bean4 = new FlowBean();
            if (bean.getOrderChannel().equals("sinopec_coupon"))
                bean4.setName("再次兑换");
            else
                bean4.setName("再次购买");
            flowBeanList.add(bean4);
        }
        // Order status 1 adds confirm receipt as the last tag.
        if (bean.getOrderStatus() == 1) {
            FlowBean bean1 = new FlowBean();
            bean1.setName("确认收货");
            flowBeanList.add(bean1);
        }

        // All tags share one layout-params object: 5dp horizontal and 10dp vertical margins, with
        // 10dp by 4dp padding set per tag below.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10));
        // Each tag is a single-line TextView of at most 10 ems at 12sp, added to the FlowLayout in
        // list order.
        for (int i = 0; i < flowBeanList.size(); i++) {
            TextView mTagTv = new TextView(mContext);
            mTagTv.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(4), SizeUtils.dp2px(10), SizeUtils.dp2px(4));

            mTagTv.setText(flowBeanList.get(i).getName());
            mTagTv.setMaxEms(10);
            mTagTv.setSingleLine();
            mTagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTagTv.setBackgroundResource(R.drawable.ll_fff_30);
            mTagTv.setLayoutParams(layoutParams);
            flow.addView(mTagTv, layoutParams);
            // The label is captured per tag so the listener can dispatch on the text it shows.
            String flowName = mTagTv.getText().toString();
            mTagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the "zhuanche" channel every tag, whatever its label, opens the trip
                    // page through getZhuanCheUrl.
                    if (bean.getOrderChannel().equals("zhuanche")) {
                        getZhuanCheUrl();
                    } else {
                        // Dispatch matches the exact label strings set above; a label with no case
                        // does nothing.
                        switch (flowName) {
                            case "确认收货":
                                mPresenter.confirmReceived(request);
                                break;
                            case "再次兑换":
                                // Redeem-again opens a fixed web page with no order data.
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://dev.oil.example/zsh-oil-page");
                                break;
                            case "再次购买":
                                // Buy-again picks a destination by channel. The marketplace
                                // channels go through getGoodsDetail with channel code and item
                                // id, while the others open local screens or fixed pages.
                                switch (bean.getOrderChannel()) {
                                    case "taobao":
                                    case "tmall":
                                    case "juhuasuan":
                                        getGoodsDetail(bean.getOrderChannel(), bean.getItemId());
                                        break;
                                    case "jingdong":
                                        getGoodsDetail(bean.getOrderChannel(), bean.getItemId());
                                        break;
                                    case "pinduoduo":
                                        getGoodsDetail(bean.getOrderChannel(), bean.getItemId());
                                        break;
                                    case "hfcz":
                                        ActivityJumpUtils.jumpToActivity(mContext, RechargeMobileActivty.class);
                                        break;
                                    case "proprietary":
                                        ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + bean.getGoodsId());

                                        break;
                                    case "zhongyidecheng":
                                        ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/ydtc-one");

                                        break;
                                    case "offline":
                                        // Offline orders open the shop details with the merchant
                                        // id and the coordinates kept in MainActivity's static
                                        // fields, all passed as strings.
                                        Intent  intent1 = new Intent();
                                        intent1.putExtra("merchantId", ""+bean.getMerchantId());
                                        intent1.putExtra("lng", "" + MainActivity.lng);
                                        intent1.putExtra("lat", "" + MainActivity.lat);
                                        intent1.setClass(mContext, ShopDetailsActivity.class);
                                        mContext.startActivity(intent1);
                                        break;
                                    default:
                                        // Hotel channels open the shop details with the channel
                                        // code as brandMerchantCode. Any channel matched by no
                                        // case opens nothing.
                                        if (HuazhuConstants.isHuazhu(bean.getOrderChannel())) {
                                            Intent  intent2 = new Intent();
                                            intent2.putExtra("merchantId", bean.getMerchantId());
                                            intent2.putExtra("brandMerchantCode", bean.getOrderChannel());
                                            intent2.setClass(mContext, ShopDetailsActivity.class);
                                            intent2.putExtra("lng", "" + MainActivity.lng);
                                            intent2.putExtra("lat", "" + MainActivity.lat);
                                             startActivity(intent2);
                                        }
                                        break;
                                }
                                break;
                            // Opens the external order page for the marketplace channels; other
                            // channels have no logistics case.
                            case "物流信息":
                                String bizOrderUrl;
                                switch (bean.getOrderChannel()) {
                                    case "taobao":
                                    case "tmall":
                                    case "juhuasuan":
                                        // Uses the part after the first dash when present. For
                                        // example, "111-222" gives "222" and "A-B-C" gives "B-C";
                                        // an id without a dash is used whole.
                                        if (bean.getCommissionOrderId().contains("-"))
                                            bizOrderUrl = "https://main.m.taobao.com/odetail/index.html?bizOrderId="+bean.getCommissionOrderId().substring(bean.getCommissionOrderId().indexOf("-") + 1, bean.getCommissionOrderId().length());
                                        else
                                            bizOrderUrl="https://main.m.taobao.com/odetail/index.html?bizOrderId="+bean.getCommissionOrderId();
                                        Aliblishow.AlibliShowUrl((Activity) mContext, bizOrderUrl);

                                        break;
                                    case  "jingdong":
                                        // Keeps the part before the first dash, so "111-222" gives
                                        // "111". An id without a dash is used whole.
                                        String id = bean.getCommissionOrderId().split("-", 2)[0];
                                        // The goods id is used only when the app is missing, to
                                        // open that goods page instead of the order page.
                                        String gid = bean.getGoodsId();
                                        // An installed-app check by package name picks between
                                        // opening the order URL in the app and the goods-page
                                        // fallback.
                                        if (CommonUtils.isInstallApp(mContext, "com.jingdong.app.mall"))
                                            JdShow.openJdUrl((Activity) mContext, "https://wqs.jd.com/order/n_detail_v2.shtml?ufc=&deal_id=" + id + "&isoldpin=0&sceneval=2", mContext);
                                        else {
                                            RecommendGoodsBean bean1 = new RecommendGoodsBean();
                                            bean1.setGoodsUrl("https://wqs.jd.com/order/n_detail_v2.shtml?ufc=&deal_id=" + id + "&isoldpin=0&sceneval=2");
                                            ActivityJumpUtils.jumpThirdJdApp(mContext, gid);
                                        }
                                        break;
                                    case  "pinduoduo":
                                        if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                                            ActivityJumpUtils.jumpThirdApp(mContext, "pinduoduo://com.xunmeng.pinduoduo/order.html?order_sn="+bean.getCommissionOrderId()+"&needs_login=1&_p_utm=wx_order");
                                        } else {
                                            ToastUtil.toast(mContext, "您当前未安装拼多多app");
                                            // Without the app, the user gets a toast and nothing
                                            // is opened.
                                            return;
                                        }
                                        break;
                                }
                                break;
                            case "售后中":
                            case "售后完成":
                            case "售后详情":
                                // In-progress, finished and details after-sale labels all open
                                // refund details for the commission order id.
                                ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class,bean.getCommissionOrderId());
                                break;
                            case "申请售后":
                                // Applying for after-sale passes the whole loaded order bean to
                                // the refund form.
                                ActivityJumpUtils.jumpToActivity(mContext, ApplyRefundActivity.class, bean, true);
                                break;
                            case "发票":
                                String url = "https://h5.shop.example/invoice-download?orderNo=" + bean.getCommissionOrderId() + "&orderAmount=" + bean.getHuazhuOrder().getOrderAmount();
                                ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
                                break;
                            case  "退款":
                                // The refund label reads dates from the hotel order, so it depends
                                // on that object being present.
                                Intent intent = new Intent(mContext, CancelRoomActivity.class);
                                intent.putExtra("checkinDate", bean.getHuazhuOrder().getCheckinDate());
                                intent.putExtra("checkoutDate", bean.getHuazhuOrder().getCheckoutDate());
                                intent.putExtra("orderNo", getIntent().getStringExtra("jumpId"));
                                startActivity(intent);
                                break;
                                case  "联系客服":
                                    // Customer service opens a conversation through the shared
                                    // CustomerServiceUtils instance.
                                    CustomerServiceUtils.getInstance(MyOrderDetailsActvity.this).conversationWrapper();
                                break;
                            case "取消订单":
                                // Orders whose sub channel is "wyyx" are cancelled by
                                // CcancelYxOrder; all others fetch reasons and continue in
                                // cancelOrderReasons.
                                if (bean.getSubOrderChannel().equals("wyyx")) {
                                    new CcancelYxOrder().CancelYxOrder(mContext,bean.getCommissionOrderId());
                                } else {
                                    mPresenter.cancelOrderReasons();
                                }
                                break;
                            case "撤销取消":
                                // Reuses the request built in init; the result arrives in
                                // revokeCancelOrderApply, which reloads the order.
                                mPresenter.revokeCancelOrderApply(request);
                                break;

                        }
                    }
                }
            });
        }
    }



}
