/*
 * Shows the details of one used coupon, looked up by the two ids passed in the starting intent.
 * init binds the views and uses the intent's "type" extra to pick which buttons show. It then
 * calls voucherUserList, whose success callback fills the text views from the response. The same
 * "type" extra later decides in onViewClicked whether the details buttons open MyAllCouponActivity
 * before this screen closes. When the screen is destroyed it posts an EvenBusGoodShopCityEntity
 * with type 1 on the default EventBus.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.sy.UsedDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class CouponUsedSuccessActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_used_success;
    }

    @Override
    protected void init() {
        // Binding must come first, because the view fields used below stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "优惠券");
        // Type "1" hides tvBack and tv_tj and shows tvDetails1 in place of tvDetails. Any other
        // value shows tv_tj and hides tvDetails1, leaving tvBack and tvDetails as the layout sets
        // them. If the extra is absent, getStringExtra returns null and the equals call throws.
        if (getIntent().getStringExtra("type").equals("1")) {
            tvBack.setVisibility(View.GONE);
            tv_tj.setVisibility(View.GONE);
            tvDetails1.setVisibility(View.VISIBLE);
            tvDetails.setVisibility(View.GONE);
        } else {
            tvDetails1.setVisibility(View.GONE);
            tv_tj.setVisibility(View.VISIBLE);
        }

        voucherUserList();
    }

    @Override
    protected void setListener() {

    }


    /**
     * Posts the usedDetail request with the "jumpId" and "jumpId_1" intent extras, and shows the
     * load dialog until one of the callbacks closes it.
     */
    public void voucherUserList() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(GoodsShopApi.class).usedDetail(getIntent().getStringExtra("jumpId"), getIntent().getStringExtra("jumpId_1")),
                new DefaultResponseObserver<BaseResponse<UsedDetailBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // The dialog is closed on failure as well as on success, and the server
                        // message is shown as a toast.
                        LoadDialogUtils.onAfter();
                        ToastUtils.showToast(mContext, msg);
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UsedDetailBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // When the number is empty, the manager phone line is hidden entirely
                        // instead of showing a bare label.
                        if (!StringUtils.isNull(response.getData().getMerchantContactTel())) {
                            tvKfPhone.setText("商户管理人电话：" + response.getData().getMerchantContactTel());
                        } else {
                            tvKfPhone.setVisibility(View.GONE);
                        }
                        tvSendName.setText("发券商户：" + response.getData().getMerchantContactTel());
                        tvUsedTime.setText("使用时间：" + StringUtils.formatDateDayHM(response.getData().getUsedTime()));
                        tvGetTime.setText("领券时间：" + StringUtils.formatDateDayHM(response.getData().getGetTime()));
                        tvUserPhone.setText("用户电话：" + response.getData().getPhoneNo());
                        tvMerchantName.setText(response.getData().getTitle());
                        tvSendName.setText("发券商户：" + response.getData().getMerchantName());
                        tvCode.setText("优惠券编码：" + response.getData().getVoucherId());
                        tv_user_type.setText("优惠券类型：" + response.getData().getKindDesc());
                        // Kind decides how the value is shown. Kind 1 puts the amount in tvTitle
                        // and the full-value threshold in tvCutValue; kinds 2 and 5 hide both;
                        // kind 3 shows the discount and hides the threshold. Any other kind falls
                        // through to the discountValue checks below.
                        if (response.getData().getKind() == 1) {
                            tvTitle.setText("优惠金额：" + response.getData().getCutValue() + "元");
                            tvCutValue.setText("满减条件：满" + response.getData().getFullValue() + "元可用");
                        } else if (response.getData().getKind() == 2) {
                            tvCutValue.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.GONE);
                        } else if (response.getData().getKind() == 3) {
                            tvTitle.setText("优惠折扣：" + response.getData().getDiscountValue() + "折");
                            tvCutValue.setVisibility(View.GONE);
                        } else if (response.getData().getKind() == 5) {
                            tvCutValue.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.GONE);
                        } else if (!StringUtils.isNull(response.getData().getDiscountValue())) {
                            tvTitle.setText("优惠折扣：" + response.getData().getDiscountValue() + "折");
                            // fullValue is parsed as a double, so a non-numeric string throws
                            // NumberFormatException here.
                            if (!StringUtils.isNull(response.getData().getFullValue()) && Double.parseDouble(response.getData().getFullValue()) > 0) {
                                tvCutValue.setText("满减条件：满" + response.getData().getFullValue() + "元可用");
                                tvCutValue.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Without a discount, the cut value is shown with only the currency
                            // suffix and no label.
                            tvTitle.setText(response.getData().getCutValue() + "元");
                            if (!StringUtils.isNull(response.getData().getFullValue()) && Double.parseDouble(response.getData().getFullValue()) > 0) {
                                tvCutValue.setText("满减条件：满" + response.getData().getFullValue() + "元可用");
                                tvCutValue.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }


    /**
     * Receives the clicks that the generated binding class forwards for these four ids.
     */
    @OnClick({R.id.tv_back, R.id.tv_details, R.id.tv_details1, R.id.tv_kf_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_details1:
            case R.id.tv_details:
                // MyAllCouponActivity is opened with "0" only when the screen was not started with
                // type "1" and that activity is not already in the stack. This screen finishes in
                // every case.
                if (!getIntent().getStringExtra("type").equals("1")) {
                    if (!ActivityManager.getInstance().IsExistActivity(MyAllCouponActivity.class)) {
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, "0");
                    }
                }
                finish();
                break;
        }
    }

    /**
     * These fields are assigned by CouponUsedSuccessActivity_ViewBinding and left package-private
     * so that class can write them.
     */
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cutValue)
    TextView tvCutValue;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_kf_phone)
    TextView tvKfPhone;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_details1)
    TextView tvDetails1;
    @BindView(R.id.tv_tj)
    TextView tv_tj;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so the default bus receives it whenever this screen is
        // destroyed; type 1 is the only field set.
        EvenBusGoodShopCityEntity evenBusGoodShopCityEntity = new EvenBusGoodShopCityEntity();
        evenBusGoodShopCityEntity.setType(1);
        EventBus.getDefault().post(evenBusGoodShopCityEntity);
    }
}
