/*
 * Renders coupon cards in a list and turns taps on them into navigation, claim requests or a
 * location check. onBindItemHolder fills each card from one VoucherRecommendBean: the face value
 * depends on the kind code, the button label on the pay and claim flags, and a rules section can
 * be expanded. Taps on the card, the button and the rules header each check state when the tap
 * happens. A claim sends a request and posts an EvenBusGetCouponEntity on the default EventBus.
 * "Use now" goes through isShop and then confirmAddress, which open either CouponUsedDialog or
 * CouponDetailsActivity. Shared state comes from static MainActivity.lat/lng,
 * SyShopListActivity.isShowing and the token in SharedPreferenceUtil.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.home.ConfirmAddress;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.ConfirmAddressRequest;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponUsedDialog;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyShopListActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.coupon.QrCordDialog;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * List adapter whose items are VoucherRecommendBean; every item is drawn with the single layout
 * returned by getLayoutId.
 */
public class CouponCenterAdapter extends BaseAdapter<VoucherRecommendBean> {

    public CouponCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // goodsBean is final so that the click listeners made below can capture it. They read its
        // flags when tapped, not when bound.
        final VoucherRecommendBean goodsBean = mDataList.get(position);
        ImageView iv_jiaobao = holder.getView(R.id.iv_jiaobao);
        ImageView iv_quanyi = holder.getView(R.id.iv_quanyi);
        LinearLayout ll_linear = holder.getView(R.id.ll_linear);
        LinearLayout ll_wz = holder.getView(R.id.ll_wz);
        // The static flag is read at bind time, so the card background is white or grey depending
        // on whether SyShopListActivity was showing when this row was bound.
        if (SyShopListActivity.isShowing) {
            ll_linear.setBackgroundResource(R.color.white);
        } else {
            ll_linear.setBackgroundResource(R.color.fff5f5f5);
        }
        TextView tv_title = holder.getView(R.id.tv_title);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card with no merchantId does nothing when tapped. Coordinates are passed as
                // strings built by "" + value, so a null static coordinate arrives as the text
                // "null".
                if (!StringUtils.isNull(goodsBean.getMerchantId())) {
                    Intent intent = new Intent();
                    intent.putExtra("merchantId", "" + goodsBean.getMerchantId());
                    intent.putExtra("lng", "" + MainActivity.lng);
                    intent.putExtra("lat", "" + MainActivity.lat);
                    intent.setClass(mContext, ShopDetailsActivity.class);
                    intent.putExtra("brandMerchantCode", goodsBean.getBrandMerchantCode());
                    mContext.startActivity(intent);
                }
            }
        });
        // The title is written here and then replaced by the numeric face value for every kind
        // except 5, which keeps the title text.
        tv_title.setText(goodsBean.getTitle());
        ((TextView) holder.getView(R.id.tv_merchantName)).setText(goodsBean.getTitle());
        ((TextView) holder.getView(R.id.iv_zhiding_logo)).setText(goodsBean.getKindDesc());
        TextView tv_zhiding = holder.getView(R.id.tv_zhiding);
        TextView tv_cutValue = holder.getView(R.id.tv_cutValue);
        TextView tv_gobuy = holder.getView(R.id.tv_gobuy);
        TextView tv_payAmount = holder.getView(R.id.tv_payAmount);
        TextView tv_assignGoods = holder.getView(R.id.tv_assignGoods);
        TextView tv_rule = holder.getView(R.id.tv_rule);
        TextView tv_shopAddress = holder.getView(R.id.tv_shopAddress);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        // Only isAssign 0 and 1 set this text; any other value leaves whatever the view already
        // holds.
        if (goodsBean.getIsAssign() == 1) {//限定
            tv_zhiding.setText("限定商品或服务可用");
        } else if (goodsBean.getIsAssign() == 0) {//不限定
            tv_zhiding.setText("全部商品或服务可用");
        }
        ((TextView) holder.getView(R.id.tv_indate)).setText("有效期：" + goodsBean.getIndate());
        TextView tv_shop_assign = holder.getView(R.id.tv_shop_assign);
        TextView tv_title_hint = holder.getView(R.id.tv_title_hint);

        // Each kind branch sets both ll_wz and iv_quanyi, so exactly one of the numeric face and
        // the equity image is visible. Example for kind 1: cutValue "10" and fullValue "100" show
        // "10", the unit "元" and the line "满100元可用".
        if (goodsBean.getKind() == 1) {//1: 满减 2：换购 3:折扣 5: 权益赠送
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getCutValue());
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("元");
            tv_cutValue.setText("满" + goodsBean.getFullValue() + "元可用");
            tv_cutValue.setVisibility(View.VISIBLE);
        } else if (goodsBean.getKind() == 2) {//1: 满减 2：换购 3:折扣 5: 权益赠送
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("元");
            tv_title.setText(goodsBean.getReplaceValue());
            tv_cutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 3) {//1: 满减 2：换购 3:折扣 5: 权益赠送
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("折");
            tv_title.setText(goodsBean.getDiscountValue());
            tv_cutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 5) {
            ll_wz.setVisibility(View.GONE);
            iv_quanyi.setVisibility(View.VISIBLE);
            tv_title_hint.setVisibility(View.GONE);
        } else {
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            if (!StringUtils.isNull(goodsBean.getDiscountValue())) {
                tv_title_hint.setVisibility(View.VISIBLE);
                tv_title_hint.setText("折");
                tv_title.setText(goodsBean.getDiscountValue());
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tv_cutValue.setText("满" + goodsBean.getFullValue() + "元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    } else {
                        tv_cutValue.setVisibility(View.GONE);
                    }
                } else {
                    tv_cutValue.setVisibility(View.GONE);
                }
            } else {
                tv_title_hint.setVisibility(View.VISIBLE);
                tv_title_hint.setText("元");
                tv_title.setText(goodsBean.getCutValue());
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tv_cutValue.setText("满" + goodsBean.getFullValue() + "元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    } else {
                        tv_cutValue.setVisibility(View.GONE);
                    }
                } else {
                    tv_cutValue.setVisibility(View.GONE);
                }
            }
        }
        iv_jiaobao.setVisibility(View.GONE);
        // For isPay 0 no price is shown. If claimed, the label is "展示券码" when showQR is set and
        // "立即使用" otherwise, so the "已领取" text is always overwritten. If not claimed, it reads
        // "立即领取".
        if (goodsBean.getIsPay()==0){
            tv_payAmount.setVisibility(View.GONE);
            if (goodsBean.isIsGet()) {//该用户领取该卡券
                tv_gobuy.setText("已领取");
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                if (goodsBean.isShowQR()) {
                    tv_gobuy.setText("展示券码");
                } else if (goodsBean.isShowUseNow()) {
                    tv_gobuy.setText("立即使用");
                } else {
                    tv_gobuy.setText("立即使用");
                }
            } else {//未领取
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即领取");
            }
        } else if (goodsBean.getIsPay()==1){
            tv_payAmount.setVisibility(View.VISIBLE);
            tv_payAmount.setText("¥ " + goodsBean.getPayAmount());
            if (goodsBean.isIsGet()) {//该用户领取该卡券
                tv_gobuy.setText("已购买");
                if (goodsBean.isShowQR()) {
                    tv_gobuy.setText("展示券码");
                } else if (goodsBean.isShowUseNow()) {
                    tv_gobuy.setText("立即使用");
                } else {
                    tv_gobuy.setText("立即使用");
                }
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
            } else {//未领取
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即购买");
            }
        }
        // Each bind starts with the rules section collapsed. The header is disabled and shows no
        // arrow only when assignGoods, rule and shopAddress are all null.
        tv_shop_assign.setText("使用规则");
        tv_assignGoods.setVisibility(View.GONE);
        tv_rule.setVisibility(View.GONE);
        tv_shopAddress.setVisibility(View.GONE);
        if (StringUtils.isNull(goodsBean.getAssignGoods())&&StringUtils.isNull(goodsBean.getRule())&&StringUtils.isNull(goodsBean.getShopAddress())){
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        }else {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        }
        tv_gobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token, every button tap just opens the guest login screen.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }else {
                    // For a claimed free coupon the tap checks showUseNow before showQR. The label
                    // was chosen by checking showQR first, so when both flags are set the label
                    // says "展示券码" but the tap runs isShop.
                    if (goodsBean.getIsPay()==0){
                        tv_payAmount.setVisibility(View.GONE);
                        if (goodsBean.isIsGet()) {//该用户领取该卡券
                            if (goodsBean.isShowUseNow()){
                                isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                            }else {
                                if (goodsBean.isShowQR()){
                                    QrCordDialog.showDialog(mContext, goodsBean);
                                } else {
                                    isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                                }
                            }
                        } else {//未领取
                            // Claiming a free coupon sends the claim request directly with the
                            // coupon code.
                            voucherUserGet(goodsBean.getCode());
                        }
                    } else if (goodsBean.getIsPay()==1){
                        tv_payAmount.setVisibility(View.VISIBLE);
                        if (goodsBean.isShowUseNow()){
                            isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                        }else {
                            if (goodsBean.isShowQR()){
                                QrCordDialog.showDialog(mContext, goodsBean);
                            } else {
                                if (goodsBean.isIsGet()) {//该用户领取该卡券
                                    if (goodsBean.isShowUseNow()){
                                        isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                                    }else {
                                        if (goodsBean.isShowQR()){
                                            QrCordDialog.showDialog(mContext, goodsBean);
                                        } else {
                                            isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                                        }
                                    }
                                } else {//未领取
                                    // A paid coupon that has not been bought sends no request from
                                    // here. It posts an event carrying the code and pay flag 1 for
                                    // an EventBus subscriber to handle.
                                    EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                                    evenBusGetCouponEntity.setCode(goodsBean.getCode());
                                    evenBusGetCouponEntity.setPay(1);
                                    EventBus.getDefault().post(evenBusGetCouponEntity);
                                }
                            }
                        }
                    }
                }
            }
        });
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }else {
                    // The section counts as open if any of the three detail views is visible; a
                    // tap then collapses all three. Opening shows only the non-null texts and
                    // flips the arrow to point up.
                    if (tv_assignGoods.getVisibility() == View.VISIBLE||tv_rule.getVisibility() == View.VISIBLE||tv_shopAddress.getVisibility() == View.VISIBLE) {
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
                        tv_assignGoods.setVisibility(View.GONE);
                        tv_rule.setVisibility(View.GONE);
                        tv_shopAddress.setVisibility(View.GONE);
                    } else {
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_top_arrow), null);
                        if (!StringUtils.isNull(goodsBean.getAssignGoods())) {//限定商品
                            tv_assignGoods.setText(goodsBean.getAssignGoods());
                            tv_assignGoods.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isNull(goodsBean.getRule())) {
                            tv_rule.setText(goodsBean.getRule());
                            tv_rule.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isNull(goodsBean.getShopAddress())) {
                            tv_shopAddress.setText(goodsBean.getShopAddress());
                            tv_shopAddress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 领取卡券
     *
     * @param code 卡券code
     */
    public void voucherUserGet(String code) {
        // mContext is cast to Activity to show the loading dialog, so the adapter must be built
        // with an Activity context or a ClassCastException follows. Both callbacks close the
        // dialog first.
        VoucherUserGetRqquest rqquest = new VoucherUserGetRqquest();
        rqquest.setCode(code);
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).voucherUserGet(RequestJsonBody.getInstance().getRequest(rqquest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String retCode, String message) {
                LoadDialogUtils.onAfter();
                // The failure toast appears only when ClickUtils.isFastClick() returns true. The
                // message is logged in every case before the base observer handles the failure.
                if (ClickUtils.isFastClick()) {
                    ToastUtils.showToast(mContext, message);
                }
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(retCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The success event carries pay flag 0 and no code.
                EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                evenBusGetCouponEntity.setPay(0);
                EventBus.getDefault().post(evenBusGetCouponEntity);
            }
        });
    }

    /**
     * 领取卡券
     *
     * @param code 卡券code
     */
    public void voucherOkUserGet(String code) {
        // Sends the same claim through RequestService and a ResultCallback. This path shows a
        // toast on every failure and posts the same pay-0 event on success.
        VoucherUserGetRqquest rqquest = new VoucherUserGetRqquest();
        rqquest.setCode(code);
        LoadDialogUtils.initDialog((Activity) mContext);
        new RequestService(mContext).voucherUserGet(rqquest, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String json) {
                LoadDialogUtils.onAfter();
                EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                evenBusGetCouponEntity.setPay(0);
                EventBus.getDefault().post(evenBusGetCouponEntity);
            }

            @Override
            public void requestFailure(Call call, String e) {
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, e);
            }
        });
    }

    //定位判断是否可再附近地点使用
    public void isShop(String shopAddress, String voucherId, String voucherMerchantId) {
        // With no latitude stored, the usage dialog opens straight away with the coupon's own shop
        // address and no location request is made. A null voucherId opens the details screen with
        // that null id. Otherwise the current coordinates and the merchant id are sent to
        // confirmAddress.
        if (StringUtils.isNull(MainActivity.lat)) {
            new CouponUsedDialog().showDialog(mContext, shopAddress, voucherId);
        } else {
            if (voucherId == null) {
                ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, voucherId);
            } else {
                ConfirmAddressRequest request = new ConfirmAddressRequest();
                request.setLat(MainActivity.lat);
                request.setLng(MainActivity.lng);
                request.setMerchantId(voucherMerchantId);
                confirmAddress(request, voucherId);
            }
        }
    }


    /**
     * Posts the location check. The vid argument is not sent in the request; it is kept for
     * whichever screen the response leads to.
     */
    public void confirmAddress(ConfirmAddressRequest request, String vid) {
        Http.post(Http.createService(GoodsShopApi.class).confirmAddress(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<ConfirmAddress>>() {
                    @Override
                    public String onFailure(String retCode, String message) {
                        // As in voucherUserGet, the toast depends on ClickUtils.isFastClick(), and
                        // this path shows no loading dialog.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(retCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ConfirmAddress> response) {
                        super.onSuccess(response);
                        // When the server asks for confirmation, the dialog shows the address from
                        // the response rather than the coupon's own shopAddress. Otherwise the
                        // details screen opens directly.
                        if (response.getData().isShowConfirm()) {
                            new CouponUsedDialog().showDialog(mContext, response.getData().getAddress(), vid);
                        } else {
                            ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, vid);
                        }
                    }
                });
    }
}
