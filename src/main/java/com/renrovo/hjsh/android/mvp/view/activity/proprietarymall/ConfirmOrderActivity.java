/*
 * Drives the order confirmation screen for either a single SKU bought directly or the selected
 * items of a cart. The intent extra "jumpId" picks the flow: "1" is a direct purchase described by
 * the JSON in "jumpId_1", and any other value is the cart flow. Every settle and pay call
 * serialises one shared SingleSkuToPayRequest, so the integral switches, the coupon popup and the
 * remark popup each change that request and then re-run settle, and setInit redraws the totals
 * from the answer. The confirm button needs an address, which onResume reloads, and pays either at
 * once (zero total) or through a payment-type chooser. An alipay payment leaves a paymentId
 * behind, and the next onResume uses it to query the payment state once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusConfirmOrderEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusRemarkEntity;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.StorePlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.my.SkuInCartForSettleBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.ConfirmBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.pay.SingleSkuToPayRequest;
import com.renrovo.hjsh.android.model.request.order.OrderRemarkRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierAddPhoneActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierAuthfaildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierDiscountsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierUnderReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.UnifyPayUtils;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.ConfirmOrderAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.MallCarCouponCenterAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in instance fields shared by the click handlers, the network callbacks and
 * the EventBus subscribers. All of them run on the main thread, because the subscribers are
 * declared with ThreadMode.MAIN.
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Set in init and cleared in onDestroy, so it refers to this screen only while it is alive.
     * Other code can reach the running instance through it.
     */
    public static ConfirmOrderActivity activity;
    //普通布局
    private RelativeLayout rl_layout_1;
    private RelativeLayout rl_address;
    /**
     * Shown instead of the address block when the user has no address, and hidden once
     * getUserAddress finds one.
     */
    private TextView tv__add_address;
    private RelativeLayout rl_item_1;
    private RelativeLayout rl_item_2;
    private TextView tv_realName;
    private TextView tv_phone;
    private TextView tv_adss;
    private TextView tv_city;
    /**
     * Coupon row. setInit makes it visible in every coupon branch and changes only its texts and
     * colours.
     */
    private RelativeLayout rl_coupon;
    private TextView tv_coupon_num;
    private TextView tv_use_coupon;
    private TextView tv_deduction;
    private TextView tv_hj_deduction;
    private TextView tv_yh_pice;
    /**
     * Confirm button. Its handler in setListener needs a non-empty addressId and a loaded
     * settleBean before it does anything.
     */
    private TextView tv_comfirm;
    private TextView tv_user_org_type;
    private TextView tv_reality;
    private TextView tv_shop_all;
    private TextView tv_grants;
    private TextView tv_shop_practical;
    private TextView tv_shop_dk;
    private TextView tv_user_discounts;

    /**
     * Switch for the "deduction" integral type, paired with rl_item_1 and tv_deduction.
     */
    private ImageView iv_switch_b;
    /**
     * Switch for the "jun" integral type, paired with rl_item_2 and tv_hj_deduction.
     */
    private ImageView iv_hj_switch_b;
    /**
     * At most one of these two flags is true, because each switch handler clears the other flag.
     * Together they mirror the integralType sent to the server: "deduction", "jun" or "" for none.
     */
    private boolean isjintie = false;
    private boolean isHuijun = false;
    StorePlaceOrderBean.ParamsBean OrderBean;

    //列表
    LRecyclerView mRecyclerView;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Inner adapter that holds the goods rows. setInit fills it only once, and showBzPopWindow
     * edits each item's remark in place.
     */
    ConfirmOrderAdapter confirmOrderAdapter;
    // 1 until the goods list has been filled once
    private int index = 1;
    /**
     * Shared body for every settle and pay request, serialised by RequestJsonBody at call time.
     * Whatever num, skuId, addressId, integralType, deduction, voucherId, deselect, payType,
     * returnUrl and remark it holds at that moment is what gets sent, so later calls carry earlier
     * choices forward.
     */
    SingleSkuToPayRequest singleSkuToPayRequest;

    /**
     * Latest settle answer, null until the first settle succeeds. The confirm handler and the
     * coupon submit read their prices, integrals and selected voucher from it.
     */
    SkuInCartForSettleBean settleBean;
    SkuInCartForSettleBean.GoodsBean goodsBean;
    private StoreGoodsDetailBean sbean;
    /**
     * False for a direct purchase and true for the cart flow. It decides which settle, pay and
     * remark endpoints are used.
     */
    private boolean isCar = false;
    /**
     * Used only by the coupon popup. The payment and remark popups build their own local
     * PopupWindow of the same name instead.
     */
    PopupWindow mPopWindow;

    //选中优惠券  未使用优惠券
    VoucherPageBean.ListBean SelectList;
    /**
     * Vouchers from the last settle answer that had any. showCouponPopWindow does nothing while
     * this is null or empty.
     */
    List<VoucherPageBean.ListBean> couponList;
    /**
     * Set only when an alipay payment is launched. onResume queries the payment state while it is
     * non-empty, and it is reset to "" before each new payment and after each query, so one
     * payment is checked at most once.
     */
    private String paymentId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_confirm_order;
    }

    @Override
    protected void init() {
        // Registered first so coupon and remark events reach this screen from the start. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        initTitle();
        activity = this;
        tv_city = findViewById(R.id.tv_city_name);
        rl_coupon = findViewById(R.id.rl_coupon);
        tv_adss = findViewById(R.id.tv_adss);
        tv_yh_pice = findViewById(R.id.tv_yh_pice);
        tv_realName = findViewById(R.id.tv_realName);
        tv_phone = findViewById(R.id.tv_phone);
        rl_layout_1 = findViewById(R.id.rl_layout_1);
        mRecyclerView = findViewById(R.id.lr_order);
        tv_reality = findViewById(R.id.tv_reality);
        tv_user_discounts = findViewById(R.id.tv_user_discounts);
        tv_hj_deduction = findViewById(R.id.tv_hj_deduction);
        tv_user_org_type = findViewById(R.id.tv_user_org_type);
        tv_deduction = findViewById(R.id.tv_deduction);
        tv_shop_all = findViewById(R.id.tv_shop_all);
        tv_comfirm = findViewById(R.id.tv_comfirm);
        rl_address = findViewById(R.id.rl_address);
        tv__add_address = findViewById(R.id.tv_add_address);
        tv_shop_dk = findViewById(R.id.tv_shop_dk);
        tv_grants = findViewById(R.id.tv_grants);
        tv_coupon_num = findViewById(R.id.tv_coupon_num);
        tv_use_coupon = findViewById(R.id.tv_use_coupon);
        rl_item_1 = findViewById(R.id.rl_item_1);
        rl_item_2 = findViewById(R.id.rl_item_2);
        iv_switch_b = findViewById(R.id.iv_switch_b);
        iv_hj_switch_b = findViewById(R.id.iv_hj_switch_b);
        // Both switches start off, which matches both flags being false and no integralType being
        // set.
        iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
        iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
        tv_shop_practical = findViewById(R.id.tv_shop_practical);

        confirmOrderAdapter = new ConfirmOrderAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(confirmOrderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView, mLRecyclerViewAdapter, this);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The goods list is filled once from the settle answer, so paging and pull-to-refresh have
        // nothing to load.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // Draws a 6dp light grey gap between the order item rows.
        DividerDecoration divider_1 = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider_1);
        singleSkuToPayRequest = new SingleSkuToPayRequest();
        OrderBean = new StorePlaceOrderBean.ParamsBean();
        // The intent must carry "jumpId". Exactly "1" starts the direct purchase settle, and any
        // other value starts the cart settle.
        if (getIntent().getStringExtra("jumpId").equals("1")) {
            isCar = false;
            skuInCartForSettle();
        } else {
            isCar = true;
            selectedSkuInCartForSettle();
        }
    }

    /**
     * titleBarRL is also the anchor for every popup in this screen (showAsDropDown), so it must be
     * set here before any popup opens.
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("确认订单")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(view -> finish())
                .build();
    }

    @Override
    protected void setListener() {
        // Without a stored token the user is sent to login and none of the click handlers below
        // are attached. In that case the address row, the coupon row, the confirm button and both
        // switches stay inert on this screen.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(this, LoginActivity.class);
        } else {
            // Picking an address happens in another screen. When the user comes back, onResume
            // calls getUserAddress, which refreshes addressId and the address block.
            rl_layout_1.setOnClickListener(view -> ActivityJumpUtils.jumpToActivity(mContext, ShippingAddressActivity.class));

            tv_use_coupon.setOnClickListener(view -> showCouponPopWindow());
            // Confirm needs an addressId. It copies the chosen integral amount into the request
            // and then pays at once only when the payable amount is zero. Otherwise it opens the
            // payment-type chooser.
            tv_comfirm.setOnClickListener(view -> {
                if (!StringUtils.isNull(singleSkuToPayRequest.getAddressId())) {
                    // Finds the integral entry whose name equals the chosen integralType and sends
                    // its amount as deduction. Example: integrals [{name "deduction", integral 5},
                    // {name "jun", integral 3}] with integralType "jun" sets deduction to 3.
                    if (settleBean != null && settleBean.getIntegrals() != null && settleBean.getIntegrals().size() > 0 && !StringUtils.isNull(singleSkuToPayRequest.getIntegralType())) {
                        for (int i = 0; i < settleBean.getIntegrals().size(); i++) {
                            if (settleBean.getIntegrals().get(i).getName().equals(singleSkuToPayRequest.getIntegralType())) {
                                singleSkuToPayRequest.setDeduction(settleBean.getIntegrals().get(i).getIntegral());
                            }
                        }
                    }
                    // Nothing happens while no settle answer exists or its payPrice is empty.
                    if (settleBean != null && !StringUtils.isNull(settleBean.getPayPrice())) {
                        // Compared numerically, so "0" and "0.00" both skip the chooser and go
                        // straight to the pay call. A payPrice that is not a number makes
                        // parseDouble throw NumberFormatException.
                        if (Double.parseDouble(settleBean.getPayPrice()) == 0) {
                            if (isCar) {
                                selectedSkuInCartToPay();
                            } else {
                                singleSkuToPay();
                            }
                        } else {
                            showPopupWindow();
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, "请添加收货地址");
                }
            });
            // Turning this switch on turns the other one off and selects "deduction". Turning it
            // off clears integralType to "". Either way the order is settled again, so the server
            // recalculates prices with the new integral choice.
            iv_switch_b.setOnClickListener(view -> {
                if (isjintie) {
                    isjintie = false;
                    isHuijun = false;
                    iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    singleSkuToPayRequest.setIntegralType("");
                } else {
                    isjintie = true;
                    isHuijun = false;
                    iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_on);
                    iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    singleSkuToPayRequest.setIntegralType("deduction");
                }
                // The loading dialog is opened before the re-settle. The settle callbacks close it
                // with onAfter.
                LoadDialogUtils.initDialog(this);
                if (isCar) {
                    selectedSkuInCartForSettle();
                } else {
                    skuInCartForSettle();
                }

            });
            // Mirror of the other switch for the "jun" integral type. It clears "deduction" when
            // switched on and clears both when switched off, then settles again.
            iv_hj_switch_b.setOnClickListener(view -> {
                if (isHuijun) {
                    isjintie = false;
                    isHuijun = false;
                    iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    singleSkuToPayRequest.setIntegralType("");
                } else {
                    isjintie = false;
                    isHuijun = true;
                    iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_on);
                    iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
                    singleSkuToPayRequest.setIntegralType("jun");
                }
                LoadDialogUtils.initDialog(this);
                if (isCar) {
                    selectedSkuInCartForSettle();
                } else {
                    skuInCartForSettle();
                }

            });
        }
    }

    /**
     * Runs on every onResume. It either fills the address block and stores the address id in the
     * request, or clears the id so the confirm button only shows its toast.
     */
    public void getUserAddress() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).getUserAddress(),
                new DefaultResponseObserver<BaseResponse<UserAddressBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        // A 401 sends the user to guest login and closes this screen. The toast
                        // still shows the server message afterwards.
                        if (errorCode.equals(HttpCode.BACK_ERROR_CODE_401)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserAddressBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Only response code "0" is treated as success. Any other code shows a
                        // fixed error toast and leaves the address state as it was.
                        if (response.getCode().equals("0")) {
                            if (response.getData().isExist()) {
                                // The id is turned into a String by concatenation, because
                                // addressId is checked with StringUtils.isNull by the confirm
                                // button.
                                singleSkuToPayRequest.setAddressId(response.getData().getId() + "");
                                rl_address.setVisibility(View.VISIBLE);
                                tv__add_address.setVisibility(View.GONE);
                                tv_phone.setText(response.getData().getPhone());
                                tv_realName.setText(response.getData().getReceiver());
                                tv_adss.setText(response.getData().getDetailAddress());
                                // Province, city and area are joined with spaces into one line.
                                tv_city.setText(response.getData().getProvinceName()+" "+response.getData().getCityName()+"  "+response.getData().getAreaName());
                            } else {
                                singleSkuToPayRequest.setAddressId("");
                                rl_address.setVisibility(View.GONE);
                                tv__add_address.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.toast(mContext, "获取城市列表错误");
                        }
                    }
                });
    }


    /**
     * Direct purchase settle. num and skuId are taken again from the "jumpId_1" JSON on every
     * call, so they always match the intent, while integralType, voucherId and deselect keep
     * whatever earlier actions set. It does not open the loading dialog itself; the switch
     * handlers open it before calling.
     */
    public void skuInCartForSettle() {
        ConfirmBean confirmBean = new Gson().fromJson(getIntent().getStringExtra("jumpId_1"), ConfirmBean.class);
        singleSkuToPayRequest.setNum(confirmBean.getNum());
        singleSkuToPayRequest.setSkuId(confirmBean.getSkuId());
        Http.post(Http.createService(PmallAPi.class).singleSkuForSettle(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<SkuInCartForSettleBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SkuInCartForSettleBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Kept so the confirm button and the coupon submit read these totals.
                        settleBean = response.getData();
                        setInit(settleBean);
                    }
                });
    }

    /**
     * Renders one settle answer. The goods list is added only on the first call, so later
     * re-settles refresh totals, integrals and coupons but leave the rows and their locally edited
     * remarks untouched.
     */
    public void setInit(SkuInCartForSettleBean settleBean) {
        if (index == 1) {
            index = 2;
            if (settleBean.getGoods().size() > 0) {
                confirmOrderAdapter.addAll(settleBean.getGoods());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // An empty skuCount leaves the count out of the text instead of showing "null".
        if (StringUtils.isNull(settleBean.getSkuCount())) {
            tv_user_org_type.setText("共件商品");
        } else {
            tv_user_org_type.setText("共" + settleBean.getSkuCount() + "件商品");
        }

        tv_reality.setText("¥ " + settleBean.getPayPrice());
        tv_shop_all.setText("¥ " + settleBean.getGoodsTotalPrice());
        //金额计算
        tv_grants.setText("赠" + settleBean.getTotalGrants());
        // Zero is detected numerically, so "0" or "0.00" both show "-¥ 0". Any other value is
        // shown as sent, for example "12.5" shows "-¥12.5".
        if (Double.parseDouble(settleBean.getDiscountTotalPrice()) == 0) {
            tv_shop_dk.setText("-¥ 0");
        } else {
            tv_shop_dk.setText("-¥" + settleBean.getDiscountTotalPrice());
        }
        // An empty expressFee leaves the previous shipping text in place. "0" and other values are
        // both shown as the plain string.
        if (!StringUtils.isNull(settleBean.getExpressFee())) {
            if (settleBean.getExpressFee().equals("0")) {
                tv_shop_practical.setText("0");
            } else {
                tv_shop_practical.setText(settleBean.getExpressFee() + "");
            }
        }

        //判断是否存在积分
        if (settleBean.getIntegrals().size() > 0) {
            if (settleBean.getIntegrals().size() == 1) {
                if (!settleBean.getIntegrals().get(0).getName().equals("jun")) {
                    tv_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(0).getIntegral());
                    rl_item_1.setVisibility(View.VISIBLE);
                    rl_item_2.setVisibility(View.GONE);
                } else {
                    tv_hj_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(0).getIntegral());
                    rl_item_1.setVisibility(View.GONE);
                    rl_item_2.setVisibility(View.VISIBLE);

                }
            } else if (settleBean.getIntegrals().size() == 2) {
                if (!settleBean.getIntegrals().get(0).getName().equals("jun")) {
                    tv_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(0).getIntegral());
                } else {
                    tv_hj_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(0).getIntegral());
                }
                // The second entry goes to the deduction row only when its name is exactly
                // "deduction". Any other name fills the jun row.
                if (!settleBean.getIntegrals().get(1).getName().equals("deduction")) {
                    tv_hj_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(1).getIntegral());
                } else {
                    tv_deduction.setText("可抵扣 ¥" + settleBean.getIntegrals().get(1).getIntegral());
                }
                rl_item_1.setVisibility(View.VISIBLE);
                rl_item_2.setVisibility(View.VISIBLE);

            }
        } else {
            // With no integrals both rows are hidden and their texts reset to "-¥0".
            tv_hj_deduction.setText("-¥0");
            tv_deduction.setText("-¥0");
            rl_item_1.setVisibility(View.GONE);
            rl_item_2.setVisibility(View.GONE);
        }

        // An empty voucherCount or "0" shows the no-coupon text. Any other count shows the count
        // and keeps the voucher list for the coupon popup.
        if (!StringUtils.isNull(settleBean.getVoucherCount())) {
            if (!settleBean.getVoucherCount().equals("0")) {
                rl_coupon.setVisibility(View.VISIBLE);
                tv_coupon_num.setVisibility(View.VISIBLE);
                tv_coupon_num.setText(settleBean.getVoucherCount() + "张优惠券");
                if (settleBean.getVoucherList().size() > 0) {
                    couponList = settleBean.getVoucherList();
                }
                // The server's selected voucher is written back into the request, so the next
                // settle or pay call keeps it. When nothing is selected the request is cleared to
                // "".
                if (!StringUtils.isNull(settleBean.getSelectedVoucherId())) {
                    singleSkuToPayRequest.setVoucherId(settleBean.getSelectedVoucherId());
                } else {
                    singleSkuToPayRequest.setVoucherId("");
                }

                if (settleBean.getVoucherList().size() > 0) {
                    couponList = settleBean.getVoucherList();
                }

                // A discountPrice other than the exact string "0" is shown in three places and
                // turns the coupon text red. An empty value or "0" shows the grey unselected text
                // and hides the total-discount line.
                if (!StringUtils.isNull(settleBean.getDiscountPrice())) {
                    if (!settleBean.getDiscountPrice().equals("0")) {
                        tv_yh_pice.setText("-¥ " + settleBean.getDiscountPrice());
                        tv_use_coupon.setTextColor(UIUtils.getColor(R.color.ffe35048));
                        tv_use_coupon.setText("-¥ " + settleBean.getDiscountPrice());
                        tv_user_discounts.setText("共优惠 ¥ " + settleBean.getDiscountPrice());
                        tv_user_discounts.setVisibility(View.VISIBLE);
                    } else {
                        tv_user_discounts.setVisibility(View.GONE);
                        tv_yh_pice.setText("-¥ " + 0);
                        tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                        tv_use_coupon.setText("未选择");
                    }
                } else {
                    tv_user_discounts.setVisibility(View.GONE);
                    tv_yh_pice.setText("-¥ " + 0);
                    tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                    tv_use_coupon.setText("未选择");
                }
            } else {
                tv_use_coupon.setText("没有券可用");
                tv_yh_pice.setText("-¥ " + 0);
                tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                rl_coupon.setVisibility(View.VISIBLE);
            }
        } else {
            tv_use_coupon.setText("没有券可用");
            tv_yh_pice.setText("-¥ " + 0);
            tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
            rl_coupon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cart flow settle. It sends the shared request without setting num or skuId and renders the
     * answer through the same setInit as the direct purchase.
     */
    public void selectedSkuInCartForSettle() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).selectedSkuInCartForSettle(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<SkuInCartForSettleBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        // The failure toast appears only when ClickUtils.isFastClick() returns
                        // true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SkuInCartForSettleBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        settleBean = response.getData();
                        setInit(settleBean);
                    }
                });
    }

    /**
     * Places a direct purchase order with the shared request. When the server says no payment is
     * needed it opens the success screen and closes this one; otherwise it hands the payment data
     * to UnifyPayUtils.
     */
    public void singleSkuToPay() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).singleSkuToPay(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<singleSkuToPay> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        //判断是否需要支付
                        if (!response.getData().isToPay()) {
                            ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                            finish();
                        } else {
                            // Only "alipay" records paymentId for the status check in onResume.
                            // Every other payType, "wechat" and "unionQuickPass" included, goes
                            // through payWX with "&appIn=ZYORDER_PAY" appended to payResp.
                            if (singleSkuToPayRequest.getPayType().equals("alipay")) {
                                paymentId = response.getData().getPaymentId();
                                // The cast needs mContext to be this activity.
                                UnifyPayUtils.getInstance(mContext).payAliPay((Activity) mContext, response.getData().getPayResp(), response.getData().getPayProvider());
                            } else {
                                UnifyPayUtils.getInstance(mContext).payWX((Activity) mContext, response.getData().getPayResp() + "&appIn=ZYORDER_PAY");
                            }
                        }
                    }
                });
    }


    /**
     * Cart flow only: saves one SKU's remark on the server. On success it just closes the dialog,
     * because showBzPopWindow has already updated the local row.
     */
    public void orderRemark(OrderRemarkRequest request) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).orderRemark(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                    }
                });
    }


    /**
     * Cart flow counterpart of singleSkuToPay. It has the same request body and the same handling
     * of the pay answer, but a different endpoint.
     */
    public void selectedSkuInCartToPay() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).selectedSkuInCartToPay(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<singleSkuToPay> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        //判断是否需要支付
                        if (!response.getData().isToPay()) {
                            ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                            finish();
                        } else {
                            if (singleSkuToPayRequest.getPayType().equals("alipay")) {
                                paymentId = response.getData().getPaymentId();
                                UnifyPayUtils.getInstance(mContext).payAliPay((Activity) mContext, response.getData().getPayResp(), response.getData().getPayProvider());
                            } else {
                                UnifyPayUtils.getInstance(mContext).payWX((Activity) mContext, response.getData().getPayResp() + "&appIn=ZYORDER_PAY");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause of this page to the analytics agent, paired with onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on first show and after returning from the address screen or a payment app, so the
        // address is reloaded each time.
        getUserAddress();
        // paymentId is non-empty only after an alipay payment was launched and not yet checked.
        if(!StringUtils.isNull(paymentId)){
            getPaymentInfo();
        }
    }

    /**
     * Full-screen payment-type chooser. Each option closes it, sets payType, clears any old
     * paymentId and then calls the flow's pay endpoint, but only when ClickUtils.isFastClick()
     * returns true.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_3_select_mode_of_payment, null);
        PopupWindow mPopWindow = new PopupWindow(contentView);

        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        RelativeLayout rl_all = (RelativeLayout) contentView.findViewById(R.id.rl_all);

        // Tapping the background of the chooser closes it without paying.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        RelativeLayout rl_select_pay = (RelativeLayout) contentView.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = (RelativeLayout) contentView.findViewById(R.id.rl_select_wx_pay);
        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                singleSkuToPayRequest.setPayType("alipay");
                // Only the alipay option clears returnUrl. The other options leave it as it was.
                singleSkuToPayRequest.setReturnUrl("");
                // Cleared so an id from an earlier attempt is not queried. The pay answer sets a
                // new one for alipay.
                paymentId="";
                if (ClickUtils.isFastClick()) {
                    if (isCar) {
                        selectedSkuInCartToPay();
                    } else {
                        singleSkuToPay();
                    }
                }
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentId="";
                mPopWindow.dismiss();
                singleSkuToPayRequest.setPayType("wechat");
                if (ClickUtils.isFastClick()) {
                    if (isCar) {
                        selectedSkuInCartToPay();
                    } else {
                        singleSkuToPay();
                    }
                }
            }
        });
        // unionQuickPass has no branch of its own in the pay callbacks, so its answer is launched
        // through payWX.
        contentView.findViewById(R.id.rl_select_pay_cloud).setOnClickListener(view -> {
            paymentId="";
            mPopWindow.dismiss();
            singleSkuToPayRequest.setPayType("unionQuickPass");
            if (ClickUtils.isFastClick()) {
                if (isCar) {
                    selectedSkuInCartToPay();
                } else {
                    singleSkuToPay();
                }
            }
        });


        // Focusable so the popup takes touches and the back key. It is anchored under the title
        // bar.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }


    /**
     * Looks up the user's jun status and opens the matching screen: 0 the discounts page, 2 add
     * phone, 3 under review (both with junTypeDesc), 4 auth failed with the whole bean. Any other
     * status, and a null body, open nothing.
     */
    public void junStatus() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).junStatus(),
                new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        // Failure is only logged, with no toast to the user.
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response.getData() != null) {
                            if (response.getData().getJunStatus() == 0) {
                                ActivityJumpUtils.jumpToActivity(ConfirmOrderActivity.this, SoldierDiscountsActivity.class);
                            } else if (response.getData().getJunStatus() == 2) {
                                ActivityJumpUtils.jumpToActivity(ConfirmOrderActivity.this, SoldierAddPhoneActivity.class, response.getData().getJunTypeDesc());
                            } else if (response.getData().getJunStatus() == 3) {
                                ActivityJumpUtils.jumpToActivity(ConfirmOrderActivity.this, SoldierUnderReviewActivity.class, response.getData().getJunTypeDesc());
                            } else if (response.getData().getJunStatus() == 4) {
                                ActivityJumpUtils.jumpToActivity(ConfirmOrderActivity.this, SoldierAuthfaildActivity.class, response.getData(), true);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference and the EventBus registration so neither outlives this
        // screen.
        activity=null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the state of the payment stored in paymentId. State 1 opens the success screen
     * without closing this one; any other state shows a pending toast.
     */
    public void getPaymentInfo(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).getPaymentInfo(paymentId),
                new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        // Cleared on failure too, so the next onResume does not query the same
                        // payment again.
                        paymentId="";
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        paymentId="";
                        if (response.getData().getState() == 1) {
                            ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                        } else {
                            ToastUtil.toast(mContext, "订单支付状态返回中....");
                        }
                    }
                });
    }

    //弹出优惠卷
    public void showCouponPopWindow() {
        // Opens only when the last settle supplied vouchers. A fresh popup is built on each call
        // and kept in the mPopWindow field.
        if (couponList != null && couponList.size() > 0) {
            //设置contentView
            View contentView = LayoutInflater.from(this).inflate(R.layout.a_3_car_coupon, null);
            mPopWindow = new PopupWindow(contentView);
            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }

            LRecyclerView lr_coupon = contentView.findViewById(R.id.lr_coupon);
            TextView tv_submit = contentView.findViewById(R.id.tv_submit);
            LinearLayout ll_close = contentView.findViewById(R.id.ll_close);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopWindow.dismiss();
                }
            });
            MallCarCouponCenterAdapter
                    carCouponCenterAdapter = new MallCarCouponCenterAdapter(this);
            LRecyclerViewAdapter mLRecyclerViewAdapter1 = new LRecyclerViewAdapter(carCouponCenterAdapter);
            lr_coupon.setAdapter(mLRecyclerViewAdapter1);
            // Submit closes the popup and settles again. A picked coupon is sent with deselect "0"
            // and its own id. With none picked it sends deselect "1" with the currently selected
            // voucher id from settleBean. setInit then writes the server's new selection back into
            // the request.
            tv_submit.setOnClickListener(view -> {
                mPopWindow.dismiss();
                // The flow is decided from the intent extra again rather than from isCar, and
                // isCar is set to match it.
                if (getIntent().getStringExtra("jumpId").equals("1")) {//表示直接购买
                    isCar = false;
                    if (SelectList != null) {
                        singleSkuToPayRequest.setDeselect("0");
                        singleSkuToPayRequest.setVoucherId(SelectList.getVoucherId());

                    } else {
                        singleSkuToPayRequest.setDeselect("1");
                        singleSkuToPayRequest.setVoucherId(settleBean.getSelectedVoucherId());
                    }
                    skuInCartForSettle();
                } else {
                    isCar = true;
                    //选中
                    if (SelectList != null) {
                        singleSkuToPayRequest.setVoucherId(SelectList.getVoucherId());
                        singleSkuToPayRequest.setDeselect("0");
                    } else {
                        singleSkuToPayRequest.setDeselect("1");
                        singleSkuToPayRequest.setVoucherId(settleBean.getSelectedVoucherId());
                    }
                    selectedSkuInCartForSettle();
                }

            });
            LRecyclerViewInItUtils.LinearLayoutNodividerManager(lr_coupon, mLRecyclerViewAdapter1, this);
            lr_coupon.setPullRefreshEnabled(false);
            lr_coupon.setLoadMoreEnabled(false);
            // Lists the vouchers from the last settle. A picked coupon comes back through
            // EvenBusConfirmOrderEntity into SelectList, not from this adapter directly.
            carCouponCenterAdapter.addAll(couponList);
            mLRecyclerViewAdapter1.notifyDataSetChanged();
            mPopWindow.setFocusable(true);
            mPopWindow.showAsDropDown(titleBarRL);
        }


    }

    //弹出备注框
    public void showBzPopWindow(int position) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_3_confirm_order_remark, null);
        // Remark editor for the goods row at position, which must be a valid index into the
        // adapter's data list. It opens pre-filled with that row's existing remark.
        PopupWindow mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        LinearLayout ll_close = contentView.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        TextView tv_submit = contentView.findViewById(R.id.tv_submit);
        EditText ed_remark = contentView.findViewById(R.id.ed_remark);

        if (!StringUtils.isNull(confirmOrderAdapter.getDataList().get(position).getRemark())) {
            ed_remark.setText(confirmOrderAdapter.getDataList().get(position).getRemark());
        }

        // The cart flow saves the remark per SKU on the server right away. The direct purchase
        // flow only stores it in the shared request, so it is sent with the pay call. Either way
        // the local row gets the text, or "" when it is empty.
        tv_submit.setOnClickListener(view -> {
            if (isCar) {
                OrderRemarkRequest orderRemarkRequest = new OrderRemarkRequest();
                orderRemarkRequest.setSkuId(confirmOrderAdapter.getDataList().get(position).getSkuId());
                orderRemarkRequest.setRemark(ed_remark.getText().toString());
                orderRemark(orderRemarkRequest);
            } else {
                singleSkuToPayRequest.setRemark(ed_remark.getText().toString());
            }
            if (!StringUtils.isNull(ed_remark.getText().toString())) {
                confirmOrderAdapter.getDataList().get(position).setRemark(ed_remark.getText().toString());
            } else {
                confirmOrderAdapter.getDataList().get(position).setRemark("");
            }
            if (confirmOrderAdapter.getDataList().size() != 0) {
                for (int i = 0; i < confirmOrderAdapter.getDataList().size(); i++) {
                    // Every row is refreshed with its item as payload. getAdapterPosition(false,
                    // i) turns each data index into the position inside the wrapping
                    // LRecyclerViewAdapter.
                    mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, i), confirmOrderAdapter.getDataList().get(i));
                }
            }
            mPopWindow.dismiss();
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }

    /**
     * Coupon choice from the coupon list. An event without a bean changes nothing; a bean with
     * mposition -1 clears the choice; any other position makes that bean the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusConfirmOrderEntity browser) {
        VoucherPageBean.ListBean bean = browser.getListBean();

        if (bean != null) {
            if (browser.getMposition() != -1) {
                SelectList = browser.getListBean();
            } else {
                SelectList = null;
            }
        }
    }

    /**
     * A remark request from a goods row opens the remark editor for the index carried in the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusRemarkEntity browser) {
        showBzPopWindow(browser.getId());
    }
}
