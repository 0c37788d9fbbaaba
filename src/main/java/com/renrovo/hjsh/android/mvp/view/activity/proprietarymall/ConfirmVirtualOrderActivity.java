/*
 * Lets a signed-in user confirm and pay for one item whose id and quantity arrive as JSON in the
 * launching intent. init binds the views and asks the server for a settlement quote; each change
 * of the points switches or the chosen voucher clears the item list and asks for the quote again.
 * The single SingleSkuToPayRequest is the shared state: the switches, the voucher dialog, the
 * confirm button and the pay-method popup all write into it, and both the quote call and the pay
 * call send it. Confirming needs a contact phone. A zero payable price is submitted at once;
 * otherwise a popup picks Alipay or WeChat before singleSkuToPay runs. After an Alipay hand-off
 * the returned payment id is kept so that onResume can ask the server for the payment state.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.StorePlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.my.SkuInCartForSettleBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.ConfirmBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.pay.SingleSkuToPayRequest;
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

public class ConfirmVirtualOrderActivity extends BaseActivity {
    /**
     * Set to this in init and set back to null in onDestroy, so code that reads this static sees
     * null once the screen is destroyed.
     */
    public static ConfirmVirtualOrderActivity activity;
    private RelativeLayout rl_layout_1;
    LRecyclerView mRecyclerView;
    ConfirmOrderAdapter confirmOrderAdapter;
    private RelativeLayout rl_item_1, rl_item_2;
    private ImageView iv_switch_b, iv_hj_switch_b;
    private TextView tv_deduction, tv_hj_deduction, tv_comfirm;
    private TextView tv_shop_all, tv_shop_dk, tv_shop_practical;
    private TextView tv_grants, tv_user_discounts, tv_user_org_type;
    /**
     * Latest settlement data. It is replaced on every successful response, even when the response
     * code is not "0". The confirm button and the voucher submit both read it.
     */
    SkuInCartForSettleBean settleBean;
    private TextView tv_reality;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean isCar = false;
    /**
     * isjintie and isHuijun mirror the two points switches. Each click clears the other flag, so
     * at most one of them is true.
     */
    private boolean isjintie = false;
    private boolean isHuijun = false;
    /**
     * One request object is reused for every quote and pay call. Fields set by earlier clicks,
     * such as integral type, voucher id, deselect flag and pay type, stay in place until something
     * overwrites them.
     */
    SingleSkuToPayRequest singleSkuToPayRequest;
    private TextView tv_coupon_num;
    StorePlaceOrderBean.ParamsBean OrderBean;
    /**
     * Replaced only when a response brings a non-empty voucher list, so a list from an earlier
     * quote survives a later response that has none.
     */
    List<VoucherPageBean.ListBean> couponList;
    /**
     * Written by the EventBus handler and read when the voucher dialog is submitted. It is not
     * cleared after use.
     */
    VoucherPageBean.ListBean SelectList;
    private TextView tv_use_coupon;
    private EditText ed_lx_phone;
    private RelativeLayout rl_coupon, rl_item_phone; //电子券
    private TextView tv_yh_pice; //优惠金额
    /**
     * Non-empty only between an Alipay hand-off and the next status query. onResume treats a
     * non-empty value as the signal to check the payment.
     */
    private String paymentId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_confirm_order;
    }

    @Override
    protected void init() {
        // Receives the voucher picks of the coupon dialog's list.
        EventBus.getDefault().register(this);
        initTitle();
        activity = this;
        rl_layout_1 = findViewById(R.id.rl_layout_1);
        mRecyclerView = findViewById(R.id.lr_order);
        tv_reality = findViewById(R.id.tv_reality);//实付
        tv_hj_deduction = findViewById(R.id.tv_hj_deduction);
        tv_user_org_type = findViewById(R.id.tv_user_org_type);//商品件数
        tv_deduction = findViewById(R.id.tv_deduction);//所需 金贴

        tv_shop_all = findViewById(R.id.tv_shop_all); //商品金额
        tv_comfirm = findViewById(R.id.tv_comfirm);
        ed_lx_phone = findViewById(R.id.ed_lx_phone);
        rl_coupon = findViewById(R.id.rl_coupon);
        tv_yh_pice = findViewById(R.id.tv_yh_pice);
        tv_shop_dk = findViewById(R.id.tv_shop_dk);//商品抵扣
        tv_grants = findViewById(R.id.tv_grants); //赠送
        tv_user_discounts = findViewById(R.id.tv_user_discounts);//您共节省
        rl_item_1 = findViewById(R.id.rl_item_1);
        rl_item_2 = findViewById(R.id.rl_item_2);
        rl_item_phone = findViewById(R.id.rl_item_phone);
        // The phone row is forced visible because the confirm button refuses to proceed without a
        // contact phone.
        rl_item_phone.setVisibility(View.VISIBLE);
        iv_switch_b = findViewById(R.id.iv_switch_b);
        iv_hj_switch_b = findViewById(R.id.iv_hj_switch_b);
        // Both switches start off, which matches the empty integral type of the fresh request
        // created below.
        iv_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
        iv_hj_switch_b.setBackgroundResource(R.mipmap.icon_switch_off);
        tv_coupon_num = findViewById(R.id.tv_coupon_num);
        tv_use_coupon = findViewById(R.id.tv_use_coupon);
        tv_shop_practical = findViewById(R.id.tv_shop_practical); //运费
        confirmOrderAdapter = new ConfirmOrderAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(confirmOrderAdapter);
        //设置适配器
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView, mLRecyclerViewAdapter, this);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The list only shows the items of one quote, so paging and pull-to-refresh are turned
        // off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // The request must exist before skuInCartForSettle, which writes num and skuId into it and
        // then sends it.
        singleSkuToPayRequest = new SingleSkuToPayRequest();
        OrderBean = new StorePlaceOrderBean.ParamsBean();
        // The address row is hidden. setListener still attaches a click handler to it, but a gone
        // view cannot be tapped.
        rl_layout_1.setVisibility(View.GONE);
        isCar = false;
        // The first quote goes out with no integral type and no voucher id, so the server picks
        // its own defaults.
        skuInCartForSettle();
    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("确认订单")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {
        // This listener is attached even without a login token. The popup only opens once a quote
        // has filled couponList.
        tv_use_coupon.setOnClickListener(v -> {
            showCouponPopWindow();
        });
        // Without a token the user is sent to guest login, and the address, confirm and switch
        // listeners are not attached in this call.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(this, LoginActivity.class);
        } else {
            rl_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtils.jumpToActivity(mContext, ShippingAddressActivity.class);
                }
            });
            tv_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is stored trimmed before the empty check, so a value of only
                    // spaces counts as missing.
                    singleSkuToPayRequest.setReceivePhone(ed_lx_phone.getText().toString().trim());
                    if (!StringUtils.isNull(singleSkuToPayRequest.getReceivePhone())) {
                        if (settleBean != null){
                            // Copies the amount of the integrals entry whose name equals the
                            // current integral type. Example: type "jun" with integrals [deduction
                            // 5, jun 8] sets the deduction to 8. With no switch on, the type is
                            // empty, and any deduction from an earlier confirm stays in the
                            // request.
                            if (settleBean.getIntegrals() != null && settleBean.getIntegrals().size() > 0) {
                                if (!StringUtils.isNull(singleSkuToPayRequest.getIntegralType())) {
                                    for (int i = 0; i < settleBean.getIntegrals().size(); i++) {
                                        if (settleBean.getIntegrals().get(i).getName().equals(singleSkuToPayRequest.getIntegralType())) {
                                            singleSkuToPayRequest.setDeduction(settleBean.getIntegrals().get(i).getIntegral());
                                        }
                                    }
                                }
                            }
                        }

                        // Nothing happens when no quote has arrived or the price is empty. The
                        // price is parsed as a double, so "0" and "0.00" both skip the pay-method
                        // popup, and a non-numeric price throws NumberFormatException.
                        if (settleBean != null && !StringUtils.isNull(settleBean.getPayPrice())) {
                            if (Double.parseDouble(settleBean.getPayPrice()) == 0) {
                                singleSkuToPay();
                            } else {
                                showPopupWindow();
                            }
                        }
                    } else {
                        ToastUtil.toast(mContext, "为便于我们和您联系请输入联系人手机号");
                    }
                }
            });
            iv_switch_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning this switch on selects the "deduction" points and forces the other
                    // switch off. Turning it off clears the integral type. Either way a new quote
                    // is fetched.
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
                    // The loading dialog is dismissed by LoadDialogUtils.onAfter in both the
                    // success and the failure callback of the quote.
                    LoadDialogUtils.initDialog(ConfirmVirtualOrderActivity.this);
                    // The adapter is cleared first because a successful quote appends goods with
                    // addAll. Without the clear, each toggle would repeat the items.
                    confirmOrderAdapter.clear();
                    skuInCartForSettle();
                }
            });

            iv_hj_switch_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the other switch, for the "jun" integral type. Turning it on turns
                    // the first switch off.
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
                    LoadDialogUtils.initDialog(ConfirmVirtualOrderActivity.this);
                    confirmOrderAdapter.clear();
                    skuInCartForSettle();
                }
            });
        }
    }


    public void skuInCartForSettle() {
        // The extra "jumpId_1" must hold ConfirmBean JSON. It is parsed again on every call, so
        // num and skuId always come from the launching intent and not from any earlier state.
        String skuLisst = getIntent().getStringExtra("jumpId_1");
        ConfirmBean confirmBean = new Gson().fromJson(skuLisst, ConfirmBean.class);
        singleSkuToPayRequest.setNum(confirmBean.getNum());
        singleSkuToPayRequest.setSkuId(confirmBean.getSkuId());
        PmallAPi pmallAPi = Http.createService(PmallAPi.class);
        // Sends the whole shared request, so the current integral type, voucher id and deselect
        // flag shape the quote.
        Http.post(pmallAPi.singleSkuForSettle(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<SkuInCartForSettleBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        // A 401 sends the user to login and closes this screen. The dialog is
                        // still dismissed and the error shown.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmVirtualOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, errorMsg);
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SkuInCartForSettleBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Stored before the code check, so a failed code still replaces the
                        // previous quote that the confirm button reads.
                        settleBean = response.getData();
                        if (response.getCode().equals("0")) {
                            // Goods are appended, which relies on callers clearing the adapter
                            // before asking for a new quote.
                            if (response.getData().getGoods().size() > 0) {
                                confirmOrderAdapter.addAll(response.getData().getGoods());
                            }
                            tv_reality.setText("¥ " + response.getData().getPayPrice());
                            tv_shop_all.setText("¥ " + response.getData().getGoodsTotalPrice());
                            tv_grants.setText("赠" + response.getData().getTotalGrants());
                            // An empty sku count still fills the template, just without a number.
                            if (StringUtils.isNull(response.getData().getSkuCount())){
                                tv_user_org_type.setText("共件商品");
                            }else {
                                tv_user_org_type.setText("共" + response.getData().getSkuCount() + "件商品");
                            }


                            // The discount text is written only when the value parses to non-zero.
                            // Otherwise the text from an earlier quote or the layout stays. A
                            // non-numeric value throws here.
                            if (Double.parseDouble(response.getData().getDiscountTotalPrice()) != 0.0) {
                                tv_shop_dk.setText("-" + response.getData().getDiscountTotalPrice());
                            }
                            // Only the exact string "0" shows free shipping. A fee such as "0.00"
                            // is shown as a number.
                            if (response.getData().getExpressFee().equals("0")) {
                                tv_shop_practical.setText("包邮");
                            } else {
                                tv_shop_practical.setText("" + response.getData().getExpressFee());
                            }

                            // Picks the rows by entry name. With one entry not named "jun", only
                            // row 1 shows, with its amount; with one "jun" entry, only row 2
                            // shows. With three or more entries, neither branch runs and the rows
                            // keep their earlier visibility.
                            if (response.getData().getIntegrals().size() > 0) {
                                if (response.getData().getIntegrals().size() == 1) {
                                    if (!response.getData().getIntegrals().get(0).getName().equals("jun")) {
                                        tv_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(0).getIntegral());
                                        rl_item_1.setVisibility(View.VISIBLE);
                                        rl_item_2.setVisibility(View.GONE);

                                    } else {
                                        tv_hj_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(0).getIntegral());
                                        rl_item_1.setVisibility(View.GONE);
                                        rl_item_2.setVisibility(View.VISIBLE);

                                    }
                                } else if (response.getData().getIntegrals().size() == 2) {
                                    if (!response.getData().getIntegrals().get(0).getName().equals("jun")) {
                                        tv_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(0).getIntegral());
                                    } else {
                                        tv_hj_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(0).getIntegral());
                                    }

                                    if (!response.getData().getIntegrals().get(1).getName().equals("deduction")) {
                                        tv_hj_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(1).getIntegral());
                                    } else {
                                        tv_deduction.setText("可抵扣 ¥" + response.getData().getIntegrals().get(1).getIntegral());
                                    }
                                    rl_item_1.setVisibility(View.VISIBLE);
                                    rl_item_2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rl_item_1.setVisibility(View.GONE);
                                rl_item_2.setVisibility(View.GONE);
                            }

                            // The voucher count is compared as the string "0". Any other value
                            // shows the voucher row and the count label.
                            if (!response.getData().getVoucherCount().equals("0")) {
                                rl_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_num.setVisibility(View.VISIBLE);
                                tv_coupon_num.setText(response.getData().getVoucherCount() + "张优惠券");
                                if (response.getData().getVoucherList().size() > 0) {
                                    couponList = response.getData().getVoucherList();
                                }

                                // The server's selected voucher is copied into the request, so the
                                // next quote keeps that choice unless the dialog replaces it.
                                if (!StringUtils.isNull(response.getData().getSelectedVoucherId())) {
                                    singleSkuToPayRequest.setVoucherId(response.getData().getSelectedVoucherId());
                                } else {
                                    singleSkuToPayRequest.setVoucherId("");
                                }
                                // A non-zero discount appears in red on the voucher row and in the
                                // savings line. "0" or empty shows the not-selected label and
                                // hides the savings line.
                                if (!StringUtils.isNull(response.getData().getDiscountPrice())) {
                                    if (!response.getData().getDiscountPrice().equals("0")) {
                                        tv_use_coupon.setText("-¥ " + response.getData().getDiscountPrice());
                                        tv_yh_pice.setText("-¥ " + response.getData().getDiscountPrice());
                                        tv_user_discounts.setText("共优惠 ¥ " + response.getData().getDiscountPrice());
                                        tv_user_discounts.setVisibility(View.VISIBLE);
                                        tv_use_coupon.setTextColor(UIUtils.getColor(R.color.ffe35048));
                                    } else {
                                        tv_user_discounts.setVisibility(View.GONE);
                                        tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff35));
                                        tv_use_coupon.setText("未选择");
                                    }

                                } else {
                                    tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff35));
                                    tv_user_discounts.setVisibility(View.GONE);
                                    tv_use_coupon.setText("未选择");
                                }

                            } else {
                                // With no usable vouchers the row stays visible with a "no
                                // vouchers" label. couponList is left as it was.
                                tv_use_coupon.setTextColor(UIUtils.getColor(R.color.color_ff35));
                                tv_use_coupon.setText("没有券可用");
                                rl_coupon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Reached when the response code is not "0". The item list stays
                            // cleared.
                            ToastUtil.toast(mContext, "获取城市列表错误");
                        }
                    }
                });
    }

    /**
     * Sends the shared request as it stands, including the pay type chosen in the popup. On the
     * zero-price path no pay type has been set.
     */
    public void singleSkuToPay() {
        LoadDialogUtils.initDialog(this);
        PmallAPi pmallAPi = Http.createService(PmallAPi.class);
        Http.post(pmallAPi.singleSkuToPay(RequestJsonBody.getInstance().getRequest(singleSkuToPayRequest)),
                new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmVirtualOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, errorMsg);
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<singleSkuToPay> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // When the server reports that nothing needs paying, the user goes
                        // straight to the success page and this screen closes.
                        if (!response.getData().isToPay()) {
                            ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                            finish();
                        } else if (singleSkuToPayRequest.getPayType().equals("alipay")) {
                            paymentId = response.getData().getPaymentId();
                            UnifyPayUtils.getInstance(mContext).payAliPay((Activity) mContext, response.getData().getPayResp(), response.getData().getPayProvider());
                        } else {
                            // The WeChat pay string gets an extra query suffix. paymentId stays
                            // empty here, so onResume makes no status call for this path.
                            UnifyPayUtils.getInstance(mContext).payWX((Activity) mContext, response.getData().getPayResp() + "&appIn=ZYORDER_PAY");
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A non-empty paymentId means an Alipay hand-off happened, so the payment state is queried
        // each time the screen comes back.
        if (!StringUtils.isNull(paymentId)) {
            getPaymentInfo();
        }
    }


    /**
     * Full-screen picker for the pay method. Each choice sets the pay type on the shared request
     * and then submits.
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.a_3_select_mode_of_payment, null);

        final PopupWindow mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Both branches set the same full height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        }
        RelativeLayout rl_all = view.findViewById(R.id.rl_all);
        // A tap on the background of the popup dismisses it without paying.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        RelativeLayout rl_select_pay = view.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = view.findViewById(R.id.rl_select_wx_pay);
        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // The return URL is emptied and paymentId cleared before paying, so a stale id
                // from an earlier attempt is not queried.
                singleSkuToPayRequest.setPayType("alipay");
                singleSkuToPayRequest.setReturnUrl("");
                paymentId = "";
                // The pay request is sent only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    singleSkuToPay();
                }
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat also clears any old paymentId but does not touch the return URL.
                paymentId = "";
                mPopWindow.dismiss();
                singleSkuToPayRequest.setPayType("wechat");
                if (ClickUtils.isFastClick()) {
                    singleSkuToPay();
                }
            }
        });
        // 需要设置一下此参数，点击外边可消失
        mPopWindow.setFocusable(true);
        // Both popups in this class are anchored below the title bar.
        mPopWindow.showAsDropDown(titleBarRL);
    }

    /**
     * Looks up the user's "jun" status and opens a screen for it: 0 opens the discounts screen, 2
     * the add-phone screen, 3 the under-review screen and 4 the failed screen with the full data.
     * Any other status, or null data, opens nothing. A failure is only logged, with no toast.
     */
    public void junStatus() {
        LoadDialogUtils.initDialog(this);
        JunAPi junAPi = Http.createService(JunAPi.class);
        Http.post(junAPi.junStatus(),
                new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmVirtualOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + errorMsg);
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response.getData() != null) {
                            if (response.getData().getJunStatus() == 0) {
                                ActivityJumpUtils.jumpToActivity(ConfirmVirtualOrderActivity.this, SoldierDiscountsActivity.class);
                            } else if (response.getData().getJunStatus() == 2) {
                                ActivityJumpUtils.jumpToActivity(ConfirmVirtualOrderActivity.this, SoldierAddPhoneActivity.class, response.getData().getJunTypeDesc());
                            } else if (response.getData().getJunStatus() == 3) {
                                //正在审核
                                ActivityJumpUtils.jumpToActivity(ConfirmVirtualOrderActivity.this, SoldierUnderReviewActivity.class, response.getData().getJunTypeDesc());
                            } else if (response.getData().getJunStatus() == 4) {
                                // 认证失败
                                ActivityJumpUtils.jumpToActivity(ConfirmVirtualOrderActivity.this, SoldierAuthfaildActivity.class, response.getData(), true);
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is released and the EventBus registration from init is undone here.
        activity = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for the state of the stored paymentId. paymentId is cleared on both success
     * and failure, so the next onResume does not repeat the query.
     */
    public void getPaymentInfo() {
        LoadDialogUtils.initDialog(this);
        PmallAPi pmallAPi = Http.createService(PmallAPi.class);
        Http.post(pmallAPi.getPaymentInfo(paymentId),
                new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(ConfirmVirtualOrderActivity.this, LoginActivity.class);
                            finish();
                        }
                        paymentId = "";
                        LoadDialogUtils.onAfter();
                        // The failure toast is shown only when ClickUtils.isFastClick() returns
                        // true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        paymentId = "";
                        // State 1 opens the success page, but unlike singleSkuToPay this does not
                        // finish the screen. Any other state only shows a toast.
                        if (response.getData().getState() == 1) {
                            ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                        } else {
                            ToastUtil.toast(mContext, "订单支付状态返回中....");
                        }
                    }
                });
    }


    /**
     * Opens only when the last quote with vouchers stored a non-empty couponList. Otherwise the
     * tap does nothing.
     */
    public void showCouponPopWindow() {
        if (couponList != null && couponList.size() > 0) {
            // 利用layoutInflater获得View
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.a_3_car_coupon, null);

            final PopupWindow mPopWindow = new PopupWindow(view);
            mPopWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPopWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            } else {
                mPopWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            }
            LRecyclerView rv_coupon = view.findViewById(R.id.lr_coupon);
            TextView tv_submit = view.findViewById(R.id.tv_submit);
            LinearLayout ll_close = view.findViewById(R.id.ll_close);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            MallCarCouponCenterAdapter couponCenterAdapter = new MallCarCouponCenterAdapter(this);
            LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(couponCenterAdapter);
            rv_coupon.setAdapter(adapter);
            // With a voucher picked, it is sent with deselect "0". With none picked, deselect "1"
            // is sent along with the server's previously selected id. Either way the item list is
            // cleared and a new quote is fetched.
            tv_submit.setOnClickListener(v -> {
                mPopWindow.dismiss();
                if (SelectList != null) {
                    singleSkuToPayRequest.setDeselect("0");
                    singleSkuToPayRequest.setVoucherId(SelectList.getVoucherId());
                } else {
                    singleSkuToPayRequest.setDeselect("1");
                    singleSkuToPayRequest.setVoucherId(settleBean.getSelectedVoucherId());
                }
                confirmOrderAdapter.clear();
                skuInCartForSettle();
            });
            LRecyclerViewInItUtils.LinearLayoutNodividerManager(rv_coupon, adapter, this);
            rv_coupon.setPullRefreshEnabled(false);
            rv_coupon.setLoadMoreEnabled(false);
            // The list is filled after the adapter is attached, then refreshed so the rows appear.
            couponCenterAdapter.addAll(couponList);
            adapter.notifyDataSetChanged();
            // 需要设置一下此参数，点击外边可消失
            mPopWindow.setFocusable(true);
            mPopWindow.showAsDropDown(titleBarRL);
        }
    }

    /** Position -1 means the voucher was unpicked, so SelectList is cleared and the next submit deselects. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusConfirmOrderEntity browser) {
        // Any other position keeps the event's bean. The value outlives the dialog, so reopening
        // and submitting without a new pick reuses it.
        SelectList = browser.getMposition() != -1 ? browser.getListBean() : null;
    }

}
