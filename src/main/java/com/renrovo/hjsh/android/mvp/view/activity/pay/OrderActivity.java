/*
 * Takes an amount to pay a merchant and starts payment in an outside app. init reads merchantId
 * and the staff extras, wires the views and requests the merchant's DiscountInfo. A text watcher
 * keeps payPrice in step with the amount field. The pay button opens a picker that marks one
 * PaymentMethod as selected, then a confirmation dialog that shows the discounted price.
 * Confirming posts a CreatePreOrderRequest. Code "0" hands the returned id to PayUtil for Alipay
 * or a WeChat mini program. Until the discount request succeeds, discountInfo is null and the pay
 * button does nothing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.PayAPI;
import com.renrovo.hjsh.android.model.bean.pay.DiscountInfo;
import com.renrovo.hjsh.android.model.bean.pay.PaymentMethod;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.fragment.QRCordeFragment;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OrderActivity extends BaseActivity {
    private TextView tvPayFor;
    private TextView tvFh;
    private EditText edPaymentMoney;
    private TextView tvTip;
    private TextView tvJumpOrder;
    private TextView goAdmin;
    private String merchantId;
    /**
     * Amount parsed from edPaymentMoney. It becomes 0 when the text does not parse and stays null
     * until the first text change.
     */
    private Float payPrice;
    /**
     * Set only by a successful getDiscountInfo response; every later step of the pay flow reads
     * it.
     */
    private DiscountInfo discountInfo;
    /**
     * payWayCode of the method shown in the last confirmation dialog, sent as the order's
     * paymentMethod.
     */
    private String paymentMethod;
    private String staffName;
    private String staffPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils.initTitle(this, "向商户付款");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        // These extras are copied unchanged into the pre-order request.
        merchantId = getIntent().getStringExtra("merchantId");
        staffName = getIntent().getStringExtra("staffName");
        staffPhone = getIntent().getStringExtra("staffPhone");
        tvPayFor = (TextView) findViewById(R.id.tv_pay_for);
        tvFh = (TextView) findViewById(R.id.tv_fh);
        edPaymentMoney = (EditText) findViewById(R.id.ed_payment_money);
        tvTip = (TextView) findViewById(R.id.tv_tip);

        goAdmin = (TextView) findViewById(R.id.go_admin);
        tvJumpOrder = (TextView) findViewById(R.id.tv_jump_order);

        goAdmin.setOnClickListener(v -> {
            new QRCordeFragment().init(this, this, tvJumpOrder);
        });
        tvJumpOrder.setOnClickListener(v -> {
            showPaySelectDialog();
        });
        getDiscountInfo();
        edPaymentMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Example: "12." parses to 12.0, while "" or "." throws and leaves payPrice at
                    // 0.
                    payPrice = Float.parseFloat(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    payPrice = 0f;
                }

                // Enabled by any non-empty text rather than a positive amount, so "0" or "." also
                // enables the pay button.
                tvJumpOrder.setEnabled(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Caps the amount at two digits after the decimal point; see DecimalDigitsInputFilter.
        edPaymentMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }


    /**
     * Shows the loading dialog, then hides it on both failure and success. On success it stores
     * the merchant's discount data and puts the merchant name in the title line.
     */
    public void getDiscountInfo() {
        LoadDialogUtils.initDialog(this);
        PayAPI api = Http.createService(PayAPI.class);
        Http.post(api.getDiscountInfo(merchantId), new DefaultResponseObserver<BaseResponse<DiscountInfo>>() {
            @Override
            public String onFailure(String e, String message) {
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(e, message);
            }

            @Override
            public void onSuccess(BaseResponse<DiscountInfo> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // A success with no data leaves discountInfo null, so showPaySelectDialog keeps
                // returning early.
                if (response.getData() == null) {
                    return;
                }
                discountInfo = response.getData();
                tvPayFor.setText("付钱给（" + discountInfo.merchantName + "）");

            }
        });
    }

    private void showPaySelectDialog() {
        // The button does nothing until the discount request has succeeded.
        if (discountInfo == null) {
            return;
        }
        View mView = getLayoutInflater().inflate(R.layout.payment_select_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BottomDialog);
        builder.setView(mView);
        AlertDialog dialog = builder.create();
        ImageView barIvLeftClose = (ImageView) mView.findViewById(R.id.bar_iv_left_close);
        barIvLeftClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        RecyclerView rcyPayMethod = (RecyclerView) mView.findViewById(R.id.rcy_pay_method);
        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(discountInfo.paymentMethods);
        rcyPayMethod.setAdapter(paymentMethodAdapter);
        rcyPayMethod.setLayoutManager(new LinearLayoutManager(this));
        paymentMethodAdapter.setOnItemClickListener(position -> {
            // Goes on only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Ignores positions outside the list, such as -1 or size().
            if (position > discountInfo.paymentMethods.size() - 1 || position < 0) {
                return;
            }
            // Clearing every flag before setting one leaves exactly one method selected.
            // showPayDialog and goOtherAppPay both look for that flag on
            // discountInfo.paymentMethods.
            for (PaymentMethod paymentMethod : discountInfo.paymentMethods) {
                paymentMethod.selected = false;
            }
            discountInfo.paymentMethods.get(position).selected = true;
            paymentMethodAdapter.notifyDataSetChanged();
            // Each valid pick opens a new confirmation dialog; this code does not dismiss the
            // picker.
            showPayDialog();

        });
        dialog.show();
        // Pins the dialog to the bottom edge at full screen width, sized to its content.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * Needs discountInfo loaded and a method selected, and reads payPrice as the typed amount.
     */
    private void showPayDialog() {
        View mView = getLayoutInflater().inflate(R.layout.payment_dialog_layout, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.BottomDialogNew);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        TextView tvPriceNew = mView.findViewById(R.id.tv_price_new);
        TextView tvPriceOld = mView.findViewById(R.id.tv_price_old);
        TextView tvTips = mView.findViewById(R.id.tv_tips);
        TextView tvPay = mView.findViewById(R.id.tv_pay);
        TextView tvPayTitle = mView.findViewById(R.id.tv_pay_title);
        ImageView ivPayIcon = mView.findViewById(R.id.iv_pay_icon);
        ImageView barIvLeftClose = mView.findViewById(R.id.bar_iv_left_close);
        barIvLeftClose.setOnClickListener(v -> {
            dialog.dismiss();
        });


        // Takes the first selected method; after the picker there is exactly one.
        for (PaymentMethod paymentMethod : discountInfo.paymentMethods) {
            if (paymentMethod.selected) {
                this.paymentMethod = paymentMethod.payWayCode;
                tvPayTitle.setText(paymentMethod.payWayName);
                // Only "ALI_QR" gets the Alipay icon; every other code shows the WeChat icon.
                ivPayIcon.setImageResource(paymentMethod.payWayCode.equals("ALI_QR") ? R.drawable.icon_zhifubao : R.mipmap.icon_wx);
                break;
            }
        }
        // discountInfo.discountInfo is read as a price multiplier. If it does not parse, 0 is
        // kept. Example: "0.8" with an amount of 50 shows "付款享受80%折扣", strikes through 50.0, and
        // uses PayUtil.multiplyAndRoundDown(0.8, 50) as the price.
        float temPrice = 0f;
        try {
            temPrice = Float.parseFloat(discountInfo.discountInfo);
        } catch (Exception e) {
        }
        float finalPayPrice;
        // A discount of 0, a negative value or an unparsable string all charge the typed amount
        // unchanged.
        if (temPrice > 0) {
            tvTips.setVisibility(View.VISIBLE);
            tvPriceOld.setVisibility(View.VISIBLE);
            tvTips.setText("付款享受" + (int) (temPrice * 100) + "%折扣");
            finalPayPrice = PayUtil.multiplyAndRoundDown(temPrice, payPrice);
            tvPriceOld.setText("" + payPrice);
            tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        } else {
            // Unboxes payPrice, so it must not be null here.
            finalPayPrice = payPrice;
            tvPriceOld.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        }
        // The pay click below captures finalPayPrice, so the order uses the price shown when this
        // dialog opened.
        tvPriceNew.setText(finalPayPrice + "");
        tvPay.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            getOrderPay(finalPayPrice);
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * payPrice here is the price after discount, and this.payPrice is the typed amount. Example:
     * typing 50 with a discount of "0.8" sends inputAmount "50.0" and actualAmount from
     * PayUtil.multiplyAndRoundDown.
     */
    private void getOrderPay(float payPrice) {
        CreatePreOrderRequest requestCreateOrder = new CreatePreOrderRequest();
        requestCreateOrder.actualAmount = payPrice + "";
        // The discount value and type are sent exactly as the server returned them.
        requestCreateOrder.discountInfo = discountInfo.discountInfo;
        requestCreateOrder.paymentMethod = paymentMethod;
        requestCreateOrder.discountType = discountInfo.discountType;
        requestCreateOrder.inputAmount = this.payPrice.toString();
        requestCreateOrder.merchantId = merchantId;
        requestCreateOrder.staffName = staffName;
        requestCreateOrder.staffPhone = staffPhone;
        LoadDialogUtils.initDialog(this);
        PayAPI payAPI = Http.createService(PayAPI.class);
        Http.post(payAPI.createPreOrder(RequestJsonBody.getInstance().getRequest(requestCreateOrder)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String e, String message) {
                        // The failure toast appears only when ClickUtils.isFastClick() returns
                        // true; the loading dialog is hidden either way.
                        if (ClickUtils.isFastClick()) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(e, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Only code "0" counts as success, and its data is the payment id passed
                        // on to the outside app.
                        if (response.getCode().equals("0")) {
                            goOtherAppPay(response.getData());
                        } else {
                            ToastUtil.toast(mContext, response.getMessage());
                        }

                    }
                });
    }

    /**
     * Opens the outside payment app for each selected method, which after the picker means exactly
     * one.
     */
    private void goOtherAppPay(String payId) {
        for (PaymentMethod paymentMethod : discountInfo.paymentMethods) {
            if (paymentMethod.selected) {
                PayUtil payUtil = new PayUtil(this);
                // Alipay gets the method's path with payId appended, URL-encoded as UTF-8.
                if (paymentMethod.payWayCode.equals("ALI_QR")) {
                    try {
                        payUtil.goAliPay(URLEncoder.encode(paymentMethod.path + payId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch is
                        // not expected to run.
                        throw new RuntimeException(e);
                    }
                } else {
                    // Any other method opens a WeChat mini program at path?payId=<id>, under the
                    // method's userName.
                    payUtil.path = paymentMethod.path + "?payId=" + payId;
                    payUtil.userName = paymentMethod.userName;
                    payUtil.goWXMini();
                }
            }
        }

    }

    @Override
    protected void setListener() {

    }

    /**
     * Rejects an edit that would leave more than decimalDigits digits after the first decimal
     * point, and accepts every other edit.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        private final int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit, so pasted and inserted input are
            // checked the same way as typing at the end.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            String newContent = sb.toString();

            if (newContent.contains(".")) {
                // 如果已经包含小数点，检查小数点后的位数
                int pointIndex = newContent.indexOf(".");
                String decimalPart = newContent.substring(pointIndex + 1);

                // Example with 2 digits: "3.1" plus "5" gives "3.15", which is kept. Adding "9"
                // gives "3.159", and returning "" rejects that edit.
                if (decimalPart.length() > decimalDigits) {
                    return "";
                }
            }

            // Returning null keeps the edit unchanged.
            return null;

        }
    }
}
