/*
 * Shows one voucher's details and lets the user redeem it. init reads the voucher id from the
 * "jumpId" string extra and calls voucherDetail. Its success callback stores merchantId and fills
 * the bound views according to the voucher's kind. The submit button calls voucherUserList, which
 * posts merchantId and the voucher id; on success it opens CouponUsedSuccessActivity and closes
 * this screen. Each request shows the loading dialog first and dismisses it in both its success
 * and failure callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.sy.UsedDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.sy.VoucherUseRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class CouponDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    @BindView(R.id.tv_cutValue)
    TextView tvCutValue;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_indate)
    TextView tvIndate;
    @BindView(R.id.tv_zhiding)
    TextView tvZhiding;
    @BindView(R.id.tv_assignGoods)
    TextView tvAssignGoods;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;

     /**
      * jumpId is the voucher id from the intent. merchantId stays null until voucherDetail
      * succeeds, so a redeem request sent earlier carries a null merchant.
      */
     private String jumpId,merchantId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_details;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        // Must run before voucherDetail so the @BindView fields are set when its callback writes
        // to them.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"优惠券");
        jumpId = getIntent().getStringExtra("jumpId");
        voucherDetail();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // ButterKnife routes tv_submit clicks here through a debouncing listener.
        voucherUserList();
    }
    /**
     * 使用
     */
    public void voucherUserList() {
        VoucherUseRequest request = new VoucherUseRequest();
        request.setMerchantId(merchantId);
        request.setVoucherId(jumpId);
        // Shown before the request and hidden by onAfter in each callback, so any new callback
        // path must also call onAfter.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(GoodsShopApi.class).voucherUse(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String resultCode, String message) {
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                // After the toast and log, delegates to the base observer and returns its result.
                return super.onFailure(resultCode, message);
            }
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "使用成功");
                // Passes merchantId, the voucher id and "2" to the success screen. finish() then
                // removes this screen, so going back does not return to a redeemed voucher.
                ActivityJumpUtils.jumpToActivity(mContext, CouponUsedSuccessActivity.class,merchantId,jumpId,"2");
               finish();
            }
        });

    }
    /**
     * 详情
     */

    public void voucherDetail() {
        LoadDialogUtils.initDialog(this);
        // The voucher id is passed directly as the argument, unlike the redeem call, which wraps a
        // request object in a JSON body.
        Http.post(Http.createService(GoodsShopApi.class).voucherDetail(jumpId), new DefaultResponseObserver<BaseResponse<UsedDetailBean>>() {
            @Override
            public String onFailure(String resultCode, String message) {
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(resultCode, message);
            }
            @Override
            public void onSuccess(BaseResponse<UsedDetailBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // Cached for the redeem request built in voucherUserList.
                merchantId = baseResponse.getData().getMerchantId();
                // isAssign 1 and 0 each pick a scope text; any other value leaves tvZhiding as the
                // layout set it.
                if (baseResponse.getData().getIsAssign()==1){
                    tvZhiding.setText("限定商品或服务可用");
                }else if (baseResponse.getData().getIsAssign()==0){
                    tvZhiding.setText("全部商品或服务可用");
                }
                // Only the end is checked for null. The start is formatted as well, and the two
                // are joined with "-" as start-end.
                if (!StringUtils.isNull(baseResponse.getData().getExpireEnd())) {
                    tvIndate.setText(StringUtils.formatUnixTime(baseResponse.getData().getExpireStart())+"-"+StringUtils.formatUnixTime(baseResponse.getData().getExpireEnd()));
                }
                if (!StringUtils.isNull(baseResponse.getData().getTitle())) {
                    tv_name.setText(baseResponse.getData().getTitle());
                }
                if (!StringUtils.isNull(baseResponse.getData().getVoucherId())) {
                    tvCode.setText("券码："+baseResponse.getData().getVoucherId());
                }
                // Kind picks the headline. 1 shows cutValue in yuan plus the full-value threshold,
                // 2 shows replaceValue, 3 shows discountValue as a discount, and 5 hides the value
                // views and shows tv_yd instead. Any other kind falls to the last branch.
                if (baseResponse.getData().getKind() == 1) {
                    tvTitle.setText(baseResponse.getData().getCutValue()+"元");
                    tvCutValue.setText("满"+baseResponse.getData().getFullValue()+"元可用");
                    tvCutValue.setVisibility(View.VISIBLE);
                } else if (baseResponse.getData().getKind() == 2) {
                    tvTitle.setText(baseResponse.getData().getReplaceValue()+"元");
                    tvCutValue.setVisibility(View.GONE);
                }else  if (baseResponse.getData().getKind() == 3) {
                    tvTitle.setText(baseResponse.getData().getDiscountValue()+"折");
                    tvCutValue.setVisibility(View.GONE);
                }else  if (baseResponse.getData().getKind() == 5) {
                    tv_yd.setText("惠军优待");
                    tv_yd.setVisibility(View.VISIBLE);
                    // Kind 5 also hides the name set above, so the name shows only for other
                    // kinds.
                    tv_name.setVisibility(View.GONE);

                    tvTitle.setVisibility(View.GONE);
                    tvCutValue.setVisibility(View.GONE);
                }  else {
                    // For other kinds, discountValue is used when present and cutValue otherwise.
                    // For cutValue "10" with no discount and fullValue "100", the headline reads
                    // 10元 and the threshold line reads 满100元可用.
                    if (!StringUtils.isNull(baseResponse.getData().getDiscountValue())) {
                        tvTitle.setText(baseResponse.getData().getDiscountValue()+"折");
                        if (!StringUtils.isNull(baseResponse.getData().getFullValue())) {
                            // parseDouble throws NumberFormatException on non-numeric text. A
                            // value of 0 or less skips this block and leaves tvCutValue's
                            // visibility as it was.
                            if (Double.parseDouble(baseResponse.getData().getFullValue()) > 0) {
                                tvCutValue.setText("满"+baseResponse.getData().getFullValue()+"元可用");
                                tvCutValue.setVisibility(View.VISIBLE);
                            }}
                        else{
                            tvCutValue.setVisibility(View.GONE);
                        }
                        } else {
                        tvTitle.setText(baseResponse.getData().getCutValue()+"元");
                        if (!StringUtils.isNull(baseResponse.getData().getFullValue())) {
                            if (Double.parseDouble(baseResponse.getData().getFullValue()) > 0) {
                                tvCutValue.setText("满"+baseResponse.getData().getFullValue()+"元可用");
                                tvCutValue.setVisibility(View.VISIBLE);
                            }}
                        else{
                            tvCutValue.setVisibility(View.GONE);
                        }
                    }
                }

                // The goods text also toggles ll_shop_address, so that container follows
                // assignGoods rather than the address.
                if (!StringUtils.isNull(baseResponse.getData().getAssignGoods())) {
                    tvAssignGoods.setText(baseResponse.getData().getAssignGoods());
                    tvAssignGoods.setVisibility(View.VISIBLE);
                    ll_shop_address.setVisibility(View.VISIBLE);
                }else{
                    ll_shop_address.setVisibility(View.GONE);
                    tvAssignGoods.setVisibility(View.GONE);
                }

                // The merchant name and its row ll_name are shown or hidden together.
                if (!StringUtils.isNull(baseResponse.getData().getMerchantName())) {
                    tv_shopname.setText(baseResponse.getData().getMerchantName());
                    tv_shopname.setVisibility(View.VISIBLE);
                    ll_name.setVisibility(View.VISIBLE);
                }else{
                    tv_shopname.setVisibility(View.GONE);
                    ll_name.setVisibility(View.GONE);
                }


                if (!StringUtils.isNull(baseResponse.getData().getRule())) {
                    tvRule.setText(baseResponse.getData().getRule());
                    tvRule.setVisibility(View.VISIBLE);
                }else{
                    tvRule.setVisibility(View.GONE);
                }
                // Only the address text view is toggled here; its container ll_shop_address was
                // already set by the assignGoods check.
                if (!StringUtils.isNull(baseResponse.getData().getShopAddress())) {
                    tvShopAddress.setText(baseResponse.getData().getShopAddress());
                    tvShopAddress.setVisibility(View.VISIBLE);
                }else{
                    tvShopAddress.setVisibility(View.GONE);
                }
            }
        });
    }
}
