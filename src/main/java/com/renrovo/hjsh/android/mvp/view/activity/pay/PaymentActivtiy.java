/*
 * Takes an amount typed for the merchant passed in the launching Intent, applies that merchant's
 * offer to it, and starts an online payment through the UnionPay unified plugin. init wires the
 * views, a custom keyboard and a text watcher. On each edit the watcher recomputes the payable
 * amount into the shared realFee field, using offer data that getMerPrivilegeInfo loads in the
 * background. Pressing OK builds a request in cents and opens a popup to pick Alipay or WeChat,
 * and the choice is passed to singleSkuToPay. For Alipay the returned paymentId is stored, so that
 * onResume, when the payment app hands control back, asks the server for the result through
 * getPaymentInfo.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.MerchantApi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderZfbBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.shop.MerPrivilegeInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.PayForMerchantToPayOnlineRequest;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.view.keyboard.KeyboardUtil;
import com.renrovo.hjsh.android.utils.InputFilter.CashierInputFilterMoney;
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
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 扫码支付 收款界面
 */
public class PaymentActivtiy extends BaseActivity implements UnifyPayListener {
    /**
     * Up to three offer rows: rl_N is the row container, tv_man_N shows the tier text, and
     * tv_jian_N shows the amount saved when that tier applies.
     */
    private RelativeLayout rl_1, rl_2, rl_3;
    public static RelativeLayout titleBar;
    private TextView tv_man_1, tv_man_2, tv_man_3;
    private TextView tv_jian_1, tv_jian_2, tv_jian_3;
    private ImageView storeLogo;
    private TextView rl_sweep, tv_ratio;
    private TextView tv_pay_name;
    EditText ed_payment_money;
    /**
     * Static handle to the live screen. It is set in init and cleared in onDestroy only while it
     * still points to this instance.
     */
    public static PaymentActivtiy activity;
    PopupWindow mPopWindow;
    private TextView tv_fh;
    private TextView tv_sweep_cash_back;

    @Override
    protected int getLayoutId() {
        return R.layout.a_sweep_code_collection;
    }

    /**
     * Null until getMerPrivilegeInfo succeeds. The text watcher treats null as "no offer" and
     * charges the typed amount.
     */
    MerPrivilegeInfoBean merPrivilegeInfoBean;
    /**
     * With at most two fraction digits and no forced zeros, 12.50 would print as "12.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.##");     //double值格式化输出

    MerchantDetailBean merchantDetailBean;
    private UnionPayPlaceOrderBean unionPayPlaceOrderBean;
    private UnionPayPlaceOrderZfbBean zfbBean;
    boolean is_wx = true;
    boolean is_zfb = false;

    @Override
    protected void setListener() {
    }

    /**
     * Runs the setup in a set order: views first, then merchant header, input filters, keyboard
     * and watcher, and the offer request last. The request goes last because it fills views that
     * must already be bound.
     */
    @Override
    protected void init() {
        activity = this;
        initTitle();

        storeLogo = findViewById(R.id.iv_logo);
        rl_sweep = findViewById(R.id.rl_sweep);
        tv_ratio = findViewById(R.id.tv_ratio);
        tv_pay_name = findViewById(R.id.tv_pay_name);
        tv_fh = findViewById(R.id.tv_fh);
        tv_sweep_cash_back = findViewById(R.id.tv_sweep_cash_back);
        ed_payment_money = findViewById(R.id.ed_payment_money);
        rl_1 = findViewById(R.id.rl_1);
        rl_2 = findViewById(R.id.rl_2);
        rl_3 = findViewById(R.id.rl_3);
        tv_man_1 = findViewById(R.id.tv_man_1);
        tv_man_2 = findViewById(R.id.tv_man_2);
        tv_man_3 = findViewById(R.id.tv_man_3);
        tv_jian_1 = findViewById(R.id.tv_jian_1);
        tv_jian_2 = findViewById(R.id.tv_jian_2);
        tv_jian_3 = findViewById(R.id.tv_jian_3);
        // The merchant arrives as a Serializable extra under "data". If it is null, the header
        // stays blank, the request carries no merchant id and no offers are fetched.
        merchantDetailBean = (MerchantDetailBean) getIntent().getSerializableExtra("data");
        if (merchantDetailBean != null) {
            // The list image is preferred, and the cover image is used only when the list URL is
            // empty.
            if (StringUtils.isNull(merchantDetailBean.getListImgUrl())) {
                GlideUtils.showCircleImageView(mContext, R.mipmap.icon_placeholder_figure,
                        merchantDetailBean.getCoverImgUrl(), storeLogo);
            } else {
                GlideUtils.showCircleImageView(mContext, R.mipmap.icon_placeholder_figure,
                        merchantDetailBean.getListImgUrl(), storeLogo);
            }
            tv_pay_name.setText(merchantDetailBean.getMerchantName());
            // The online feedback rate is preferred, and the general rate is the fallback when the
            // online one is empty.
            if (StringUtils.isNull(merchantDetailBean.getFeedbackRateOnline())) {
                tv_ratio.setText("赠" + merchantDetailBean.getFeedbackRate() + "%");
            } else {
                tv_ratio.setText("赠" + merchantDetailBean.getFeedbackRateOnline() + "%");
            }
        }
        // CashierInputFilterMoney runs first. The LengthFilter then caps the raw text at 9
        // characters, decimal point included.
        ed_payment_money.setFilters(new InputFilter[]{new CashierInputFilterMoney(PaymentActivtiy.this, ed_payment_money), new InputFilter.LengthFilter(9)});
        // Replaces the system keyboard for the amount field. Only its OK key moves the flow on to
        // payment.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this, false);
        keyboardUtil.attachTo(ed_payment_money);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                if (StringUtils.isNull(ed_payment_money.getText().toString())) {
                    ToastUtil.toast(PaymentActivtiy.this, "请输入付款金额");
                } else if (Double.parseDouble(ed_payment_money.getText().toString()) == 0) {
                    ToastUtil.toast(PaymentActivtiy.this, "付款金额不能等于0");
                } else {
                    PayForMerchantToPayOnlineRequest request = new PayForMerchantToPayOnlineRequest();
                    // Converts to cents with BigDecimal to avoid binary rounding, so "12.5"
                    // becomes 1250. longValue drops any digits below a cent.
                    String amount = "" + new BigDecimal(ed_payment_money.getText().toString()).multiply(new BigDecimal(100)).longValue();
                    // payAmount is the discounted total the watcher last wrote to realFee. For
                    // example, a realFee of "400" becomes "40000".
                    String payAmount = "" + new BigDecimal(realFee).multiply(new BigDecimal(100)).longValue();
                    if (merchantDetailBean != null) {
                        request.setMerchantId(merchantDetailBean.getMerchantId());
                    }
                    request.setAmount(amount);
                    request.setPayAmount(payAmount);
                    // Nothing is sent yet. The request goes out only after a payment method is
                    // picked in the popup.
                    showPopupWindow(request);
                }
            }
        });
        ed_payment_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input resets the total and hides every saving through index 4. realFee
                // keeps its last value, but OK rejects empty input before that value is read.
                if (StringUtils.isNull(ed_payment_money.getText().toString().trim())) {
                    tv_sweep_cash_back.setText("¥ 0.00");
                    setTextbg(4, "");
                } else {
                    if (merPrivilegeInfoBean != null) {
                        // Type 2 means tiered full reductions and type 1 means a discount rate.
                        // Any other type, like a missing offer, pays the typed amount.
                        if (merPrivilegeInfoBean.getPrivilegeType() == 2) {
                            // A type 2 offer with no tiers behaves like no offer at all.
                            if (list.size() > 0) {
                                privilegepay(new BigDecimal(ed_payment_money.getText().toString().trim()));
                            } else {
                                realFee = ed_payment_money.getText().toString().trim();
                                tv_sweep_cash_back.setText("¥" + ed_payment_money.getText().toString().trim());
                            }
                        } else if (merPrivilegeInfoBean.getPrivilegeType() == 1) {
                            discountRate(new BigDecimal(ed_payment_money.getText().toString().trim()));
                        } else {
                            realFee = ed_payment_money.getText().toString().trim();
                            tv_sweep_cash_back.setText("¥" + ed_payment_money.getText().toString().trim());
                        }
                    } else {
                        realFee = ed_payment_money.getText().toString().trim();
                        tv_sweep_cash_back.setText("¥" + ed_payment_money.getText().toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registers this screen for plugin callbacks, which arrive in onResult.
        UnifyPayPlugin.getInstance(this).setListener(this);
        // Offers are fetched only when a merchant is present, because the request needs its id.
        if (merchantDetailBean != null) {
            getMerPrivilegeInfo();
        }
    }

    /**
     * Payable amount as a decimal string in the units typed. It is written by the watcher,
     * privilegepay and discountRate, and read when OK builds the request.
     */
    private String realFee = "0";

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        TitleUtils.initTitle(this, "向商家付款");
    }

    /**
     * For request code 1, the screen handles each denied permission in one of two ways. If a
     * rationale can still be shown, the method returns early and stays open. If the permission was
     * denied with no rationale possible, the screen closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Permission Denied
                        return;
                    }
                    finish();
                }
            }
        }
    }

    private String msgType = "wx.unifiedOrder";

    private String mMd5SecretKey = "YOUR_MD5_SECRET_KEY";

    // 支付结果
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // The plugin result is only logged. The real outcome is fetched from the server in
        // onResume.
        Log.i(TAG, "银联=" + resultCode + ", resultInfo=" + resultInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session start, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        XLog.e("查询支付结果");
        // paymentId is non-empty only after an Alipay order was created and before its status has
        // been read. Any other resume skips the query.
        if (!StringUtils.isNull(paymentId)) {
            getPaymentInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance's reference from being cleared when an older
        // one is destroyed.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Tiers from the last type 2 offer response. Index i matches offer row i in setTextbg.
     */
    List<MerPrivilegeInfoBean.FullReductionBean> list = new ArrayList<>();

    /***
     * 特惠
     */
    public void privilegepay(BigDecimal money) {
        // Keeps the tiers whose threshold the amount reaches, comparing both values as BigDecimal.
        List<MerPrivilegeInfoBean.FullReductionBean> list1 = list.stream().filter(s -> money.compareTo(new BigDecimal(s.getFillValue())) >= 0)
                .collect(Collectors.toList());//满，能满足付款的
        BigDecimal realFeePrice=BigDecimal.ZERO;
        // If no tier is reached, the full amount is payable and all savings rows are hidden.
        if (list1.size() == 0) {
            realFee = money + "";
            tv_sweep_cash_back.setText("¥" + money);
            setTextbg(4, "");
        } else {
            // Picks the tier with the largest total reduction, counting repeats as floor(money /
            // fill) * reduce. Take 450 with tiers 100→10 and 200→25: the first gives 4*10=40 and
            // the second gives 2*25=50, so the second wins and 400 is payable.
            MerPrivilegeInfoBean.FullReductionBean max = list1.stream().max(Comparator.comparing(s -> money.divide(new BigDecimal(s.getFillValue()),
                    0, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(s.getReduceValue())))).get();
            XLog.e("real", "" + max.getFullReductionDes());
            BigDecimal d = new BigDecimal(max.getFillValue());

            BigDecimal divide = money.divide(d, 0, BigDecimal.ROUND_DOWN);
            BigDecimal multiply = divide.multiply(new BigDecimal(max.getReduceValue()));
            // Clamps at zero, so a reduction larger than the amount never yields a negative total.
            if (money.subtract(multiply).compareTo(BigDecimal.ZERO) < 0) {
                realFeePrice = BigDecimal.ZERO;
            } else {
                realFeePrice = money.subtract(multiply);
            }
            realFee = realFeePrice + "";
            tv_sweep_cash_back.setText(("¥" + realFeePrice));
            // Matches the winner by description to find its row. If two tiers share a description,
            // the last one is marked. A winner past the third tier has no row, so setTextbg hides
            // them all.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFullReductionDes().equals(max.getFullReductionDes())) {
                    setTextbg(i, multiply + "");//显示基础优惠
                }
            }
        }
    }

    /***
     * 折扣
     */
    public void discountRate(BigDecimal money) {

        // The rate is in tenths of the price and the result is truncated to cents. A rate of 8.5
        // on 100 gives 100*8.5/10 = 85.00 payable.
        String s = "" + money.multiply(new BigDecimal(merPrivilegeInfoBean.getDiscountRate())).divide(new BigDecimal(10), 2, BigDecimal.ROUND_DOWN);
        BigDecimal d;
        // The saving is the amount minus the payable part, clamped at zero. In the example above
        // it is 15.00.
        if (money.subtract(new BigDecimal(s)).compareTo(BigDecimal.ZERO) < 0) {
            d =  BigDecimal.ZERO;
        } else {
            d =  money.subtract(new BigDecimal(s));
        }
        // The saving goes in the first row, which getMerPrivilegeInfo makes visible for type 1
        // offers.
        tv_jian_1.setVisibility(View.VISIBLE);
        tv_jian_1.setText("-¥"+d);
        realFee = s;
        tv_sweep_cash_back.setText("¥" + s);
    }

    /**
     * 优惠显示
     */
    public void setTextbg(int i, String money) {
        // Marks at most one row. Index 0–2 shows that row's saving with the highlight colour and
        // greys the others. Any other index, such as 4, hides and greys all three.
        if (i == 0) {
            tv_jian_1.setVisibility(View.VISIBLE);
            tv_jian_1.setText("-¥" + money);
            tv_man_1.setTextColor(UIUtils.getColor(R.color.color_ffff501a));
        } else {
            tv_jian_1.setVisibility(View.GONE);
            tv_man_1.setTextColor(UIUtils.getColor(R.color.color_71717b));
        }
        if (i == 1) {
            tv_jian_2.setVisibility(View.VISIBLE);
            tv_jian_2.setText("-¥" + money);
            tv_man_2.setTextColor(UIUtils.getColor(R.color.color_ffff501a));

        } else {
            tv_jian_2.setVisibility(View.GONE);
            tv_man_2.setTextColor(UIUtils.getColor(R.color.color_71717b));
        }
        if (i == 2) {
            tv_jian_3.setVisibility(View.VISIBLE);
            tv_jian_3.setText("-¥" + money);
            tv_man_3.setTextColor(UIUtils.getColor(R.color.color_ffff501a));

        } else {
            tv_jian_3.setVisibility(View.GONE);
            tv_man_3.setTextColor(UIUtils.getColor(R.color.color_71717b));
        }
    }

    /**
     * 获取优惠
     */
    public void getMerPrivilegeInfo() {
        // The loading dialog is closed in both the failure and success callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(MerchantApi.class).getMerPrivilegeInfo(merchantDetailBean.getMerchantId()), new DefaultResponseObserver<BaseResponse<MerPrivilegeInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<MerPrivilegeInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                merPrivilegeInfoBean = response.getData();
                // For type 2, the text of up to three tiers is shown. Further tiers stay in list
                // for the maths but get no row.
                if (response.getData().getPrivilegeType() == 2) {
                    list = response.getData().getFullReduction();
                    if (response.getData().getFullReduction().size() > 0) {
                        int size = response.getData().getFullReduction().size();
                        if (size >= 1) {
                            rl_1.setVisibility(View.VISIBLE);
                            tv_man_1.setText(response.getData().getFullReduction().get(0).getFullReductionDes());
                        }
                        if (size >= 2) {
                            rl_2.setVisibility(View.VISIBLE);
                            tv_man_2.setText(response.getData().getFullReduction().get(1).getFullReductionDes());
                        }
                        // The third row is shown when there are three or more tiers.
                        if (size >= 3) {
                            rl_3.setVisibility(View.VISIBLE);
                            tv_man_3.setText(response.getData().getFullReduction().get(2).getFullReductionDes());
                        }
                    }
                } else if (response.getData().getPrivilegeType() == 1) {
                    // A discount offer uses just the first row, with the rate in its text.
                    rl_1.setVisibility(View.VISIBLE);
                    tv_man_1.setText("买单立享" + response.getData().getDiscountRate() + "折扣");
                }
            }
        });
    }

    private void showPopupWindow(PayForMerchantToPayOnlineRequest request) {
        // Full-screen method picker. The request built on OK is captured by both choice handlers.
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_3_select_mode_of_payment, null);
        PopupWindow mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        /**弹出框背景收起**/
        RelativeLayout rl_all = contentView.findViewById(R.id.rl_all);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("商家付款");
        // Tapping the backdrop closes the picker without paying.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        RelativeLayout rl_select_pay = contentView.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = contentView.findViewById(R.id.rl_select_wx_pay);
        // Alipay clears paymentId first so a stale id is never queried. singleSkuToPay sets it
        // again when the order is created.
        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                paymentId = "";
                request.setPayType("alipay");
                singleSkuToPay(request);
            }
        });
        // For WeChat, paymentId stays empty, so onResume does not query a status afterwards.
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();

                request.setPayType("wechat");
                paymentId = "";
                singleSkuToPay(request);
            }
        });

        // Focusable, so outside touches and the back key go to the popup.
        mPopWindow.setFocusable(true);
        //设置点击其它区域后，PopupWindow消失
        mPopWindow.showAsDropDown(titleBarRL);
    }

    /**
     * 支付
     */
    public void singleSkuToPay(PayForMerchantToPayOnlineRequest request) {
        LoadDialogUtils.initDialog(this);
        // The request object is sent as a JSON body.
        Http.post(Http.createService(PmallAPi.class).payForMerchantToPayOnline(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {
            @Override
            public String onFailure(String code, String message) {
                // A 401 sends the user to login and closes this screen. The rest of the failure
                // handling still runs.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(PaymentActivtiy.this, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                // The error toast is shown only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<singleSkuToPay> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();

                // When isToPay is false, no payment app is opened and the success screen is shown
                // at once.
                if (!response.getData().isToPay()) {
                    ActivityJumpUtils.jumpToActivity(mContext, PaymentSuccessActivity.class);
                    finish();
                } else {
                    // For Alipay, the paymentId is stored before launching, so the next onResume
                    // can query it. For WeChat, the pay string gets "&appIn=MERCHANT_PAY"
                    // appended.
                    if (request.getPayType().equals("alipay")) {
                        paymentId = response.getData().getPaymentId();
                        UnifyPayUtils.getInstance(mContext).payAliPay((Activity) mContext, response.getData().getPayResp(), response.getData().getPayProvider());
                    } else {
                        UnifyPayUtils.getInstance(mContext).payWX((Activity) mContext, response.getData().getPayResp() + "&appIn=MERCHANT_PAY");
                    }
                }
            }
        });
    }

    /**
     * Id of the Alipay order waiting for a status check. Empty means nothing to query.
     */
    private String paymentId = "";

    /**
     * Queries the state of the stored paymentId. On success the id is cleared, so each payment is
     * checked once. State 1 opens the success screen, and any other state only shows a toast. On
     * failure the id is kept, so the next resume retries.
     */
    public void getPaymentInfo() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).getPaymentInfo(paymentId), new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(PaymentActivtiy.this, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Clearing the id before branching stops a later resume from asking again, even
                // when the state is not yet 1.
                paymentId = "";
                if (response.getData().getState() == 1) {
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsShopPaySuccessAvtivity.class);
                } else {
                    ToastUtil.toast(mContext, "订单支付状态返回中....");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Ends the analytics session started in onResume.
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
