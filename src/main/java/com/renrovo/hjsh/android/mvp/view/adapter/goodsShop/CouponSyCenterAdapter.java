/*
 * Renders each recommended voucher as a list card and wires three click handlers per row. On each
 * bind it picks the face value, threshold, price and action-button label from the bean's kind,
 * isPay, isGet, showQR and showUseNow fields. Tapping the row opens the merchant's shop page. The
 * action button can send the user to login, claim a free voucher through voucherUserGet, post a
 * pay event on EventBus, show a QR dialog, or go through isShop, which with confirmAddress uses
 * the static MainActivity.lat/lng to choose between an address dialog and the coupon details
 * screen. The rules toggle expands or collapses extra text rows, and their visibility is the
 * toggle's only open/closed state.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.renrovo.hjsh.android.mvp.view.adapter.coupon.QrCordDialog;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * mDataList and mContext come from BaseAdapter. mContext must be an Activity, because
 * voucherUserGet casts it to one for the loading dialog.
 */
public class CouponSyCenterAdapter extends BaseAdapter<VoucherRecommendBean> {

    public CouponSyCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Every listener below captures this bean, so each rebind of a recycled row replaces the
        // old handlers with ones for the current item.
        VoucherRecommendBean goodsBean = mDataList.get(position);
        ImageView ivJiaobao = ((ImageView) holder.getView(R.id.iv_jiaobao));
        ImageView ivQuanyi = ((ImageView) holder.getView(R.id.iv_quanyi));
        LinearLayout llLinear = ((LinearLayout) holder.getView(R.id.ll_linear));
        LinearLayout llWz = ((LinearLayout) holder.getView(R.id.ll_wz));
        // The background is forced to white on every bind, so a recycled row never keeps a
        // background set elsewhere.
        llLinear.setBackgroundResource(R.color.white);
        TextView tvTitle = ((TextView) holder.getView(R.id.tv_title));
        RelativeLayout view = ((RelativeLayout) holder.getView(R.id.rl_item));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows with a non-empty merchant id navigate. lng and lat are sent as strings
                // built by concatenation, so a null static coordinate arrives as the text "null".
                if (!StringUtils.isNull(goodsBean.getMerchantId())) {
                    Intent intent = new Intent();
                    intent.putExtra("merchantId", "" + goodsBean.getMerchantId());
                    intent.putExtra("lng", "" + MainActivity.lng);
                    intent.putExtra("lat", "" + MainActivity.lat);
                    intent.putExtra("brandMerchantCode", goodsBean.getBrandMerchantCode());
                    intent.setClass(mContext, ShopDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // The title is first set to the bean's title. Kinds 1, 2 and 3 and the fallback branch
        // then overwrite it with the face value, while kind 5 keeps the title.
        tvTitle.setText(goodsBean.getTitle());
        TextView tv_merchantName = ((TextView) holder.getView(R.id.tv_merchantName));
        tv_merchantName.setText(goodsBean.getTitle());
        TextView ivZhidingLogo = ((TextView) holder.getView(R.id.iv_zhiding_logo));
        ivZhidingLogo.setText(goodsBean.getKindDesc());
        TextView tvZhiding = ((TextView) holder.getView(R.id.tv_zhiding));
        TextView tvCutValue = ((TextView) holder.getView(R.id.tv_cutValue));
        TextView tvGobuy = ((TextView) holder.getView(R.id.tv_gobuy));
        TextView tv_payAmount = ((TextView) holder.getView(R.id.tv_payAmount));
        TextView tvAssignGoods = ((TextView) holder.getView(R.id.tv_assignGoods));
        TextView tvRule = ((TextView) holder.getView(R.id.tv_rule));
        TextView tvShopAddress = ((TextView) holder.getView(R.id.tv_shopAddress));
        ImageView ivLogo = ((ImageView) holder.getView(R.id.iv_logo));
        //1 限定,0 全部
        if (goodsBean.getIsAssign() == 1) {
            tvZhiding.setText("限定商品或服务可用");
        } else if (goodsBean.getIsAssign() == 0) {
            tvZhiding.setText("全部商品或服务可用");
        }
        // 有效期
        TextView tvIdate = ((TextView) holder.getView(R.id.tv_indate));
        tvIdate.setText("有效期：" + goodsBean.getIndate());
        TextView tv_shop_assign = ((TextView) holder.getView(R.id.tv_shop_assign));
        // Kind 1 shows the cut amount in yuan with its threshold line, kind 2 the replace value,
        // and kind 3 the discount. Kind 5 hides the amount block llWz and shows the rights image
        // instead. Any other kind is inferred from which value field is filled.
        if (goodsBean.getKind() == 1) {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            //现金券
            tvTitle.setText(goodsBean.getCutValue() + "元");
            tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
            tvCutValue.setVisibility(View.VISIBLE);

        } else if (goodsBean.getKind() == 2) {//兑换券
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            tvTitle.setText(goodsBean.getReplaceValue() + "元");
            tvCutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 3) {//折扣券
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            tvTitle.setText(goodsBean.getDiscountValue() + "折");
            tvCutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 5) {//权益
            llWz.setVisibility(View.GONE);
            ivQuanyi.setVisibility(View.VISIBLE);

        } else {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            // A non-empty discountValue makes this a discount card; otherwise cutValue is shown in
            // yuan. The threshold line appears only when fullValue parses above zero: "50" shows
            // 满50元可用, while "0" or "0.00" hides it. fullValue must be numeric whenever it is
            // non-empty, because Double.parseDouble throws on any other text.
            if (!StringUtils.isNull(goodsBean.getDiscountValue())) {
                //折扣券
                tvTitle.setText(goodsBean.getDiscountValue() + "折");
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
                        tvCutValue.setVisibility(View.VISIBLE);
                    } else {
                        tvCutValue.setVisibility(View.GONE);
                    }
                } else {
                    tvCutValue.setVisibility(View.GONE);
                }

            } else {
                //优惠券
                tvTitle.setText(goodsBean.getCutValue() + "元");
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
                        tvCutValue.setVisibility(View.VISIBLE);
                    } else {
                        tvCutValue.setVisibility(View.GONE);
                    }
                } else {
                    tvCutValue.setVisibility(View.GONE);
                }
            }
        }
        // The corner badge is hidden on every row.
        ivJiaobao.setVisibility(View.GONE);
        //0 免费,1付费
        if (goodsBean.getIsPay() == 0) {
            tv_payAmount.setVisibility(View.GONE);
            if (goodsBean.isIsGet()) {
                tvGobuy.setText("已购买");
                if (goodsBean.isShowQR())
                    tvGobuy.setText("展示券码");
                else {
                    if (goodsBean.isShowUseNow()) {
                        tvGobuy.setText("立即使用");
                    } else {
                        tvGobuy.setText("立即使用");
                    }
                }
                tvGobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);

            } else {
                tvGobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tvGobuy.setText("立即领取");
            }
        } else if (goodsBean.getIsPay() == 1) {
            // Paid vouchers show their price prefixed with ¥, and an unheld paid voucher is
            // labelled 立即购买.
            tv_payAmount.setVisibility(View.VISIBLE);
            tv_payAmount.setText("¥ " + goodsBean.getPayAmount());
            if (goodsBean.isIsGet()) {
                tvGobuy.setText("已购买");
                if (goodsBean.isShowQR())
                    tvGobuy.setText("展示券码");
                else {
                    if (goodsBean.isShowUseNow()) {
                        tvGobuy.setText("立即使用");
                    } else {
                        tvGobuy.setText("立即使用");
                    }
                }
                tvGobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
            } else {
                tvGobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tvGobuy.setText("立即购买");
            }
        }
        // All three detail rows start collapsed on each bind. If assignGoods, rule and shopAddress
        // are all empty, the toggle loses its arrow and is disabled, so it cannot expand nothing.
        tv_shop_assign.setText("使用规则");
        tvAssignGoods.setVisibility(View.GONE);
        tvRule.setVisibility(View.GONE);
        tvShopAddress.setVisibility(View.GONE);
        if (StringUtils.isNull(goodsBean.getAssignGoods()) && StringUtils.isNull(goodsBean.getRule()) && StringUtils.isNull(goodsBean.getShopAddress())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        } else {
            Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_3_down_arrow);
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tv_shop_assign.setEnabled(true);
        }
        // Without a stored token, every tap goes to guest login. For a voucher the user holds,
        // showUseNow is checked before showQR, and a bean with neither flag also goes through
        // isShop.
        tvGobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (goodsBean.getIsPay() == 0) {//0 免费,1付费
                        tv_payAmount.setVisibility(View.GONE);
                        if (goodsBean.isIsGet()) {
                            if (goodsBean.isShowUseNow()) {
                                isShop(goodsBean.getShopAddress(),goodsBean.getVoucherId(),goodsBean.getMerchantId());
                            } else if (goodsBean.isShowQR()) {
                                QrCordDialog.showDialog(mContext, goodsBean);
                            } else {
                                isShop(goodsBean.getShopAddress(),goodsBean.getVoucherId(),goodsBean.getMerchantId());
                            }
                        } else {
                            // An unheld free voucher is claimed directly by its code.
                            voucherUserGet(goodsBean.getCode());
                        }
                    } else if (goodsBean.getIsPay() == 1) {//0 免费,1付费
                        tv_payAmount.setVisibility(View.VISIBLE);
                        if (goodsBean.isIsGet()) {
                            if (goodsBean.isShowUseNow()) {
                                isShop(goodsBean.getShopAddress(),goodsBean.getVoucherId(),goodsBean.getMerchantId());
                            } else if (goodsBean.isShowQR()) {
                                QrCordDialog.showDialog(mContext, goodsBean);
                            } else {
                                isShop(goodsBean.getShopAddress(),goodsBean.getVoucherId(),goodsBean.getMerchantId());
                            }
                        } else {
                            // An unheld paid voucher makes no request here. It posts an
                            // EvenBusGetCouponEntity with the code and pay set to 1 for any
                            // registered EventBus subscriber to act on.
                            EvenBusGetCouponEntity evenBusGetCoupon = new EvenBusGetCouponEntity();
                            evenBusGetCoupon.setCode(goodsBean.getCode());
                            evenBusGetCoupon.setPay(1);
                            EventBus.getDefault().post(evenBusGetCoupon);
                        }
                    }
                }
            }
        });
        // The toggle reads the three detail views' visibility as its state. If any is visible, all
        // are hidden and the down arrow returns. Otherwise only the non-empty fields are filled
        // and shown, under an up arrow. A login check runs first, as on the buy button.
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (tvAssignGoods.getVisibility() == View.VISIBLE || tvRule.getVisibility() == View.VISIBLE || tvShopAddress.getVisibility() == View.VISIBLE) {
                        Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_3_down_arrow);
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        tvAssignGoods.setVisibility(View.GONE);
                        tvRule.setVisibility(View.GONE);
                        tvShopAddress.setVisibility(View.GONE);
                    } else {
                        Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_3_top_arrow);
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        if (!StringUtils.isNull(goodsBean.getAssignGoods())) {
                            tvAssignGoods.setText(goodsBean.getAssignGoods());
                            tvAssignGoods.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isNull(goodsBean.getRule())) {
                            tvRule.setText(goodsBean.getRule());
                            tvRule.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isNull(goodsBean.getShopAddress())) {
                            tvShopAddress.setText(goodsBean.getShopAddress());
                            tvShopAddress.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });
    }


    /*
       免费券领取
      */
    public void voucherUserGet(String code) {
        // The voucher code is posted as a JSON body. Both callbacks close the loading dialog that
        // was opened before the request.
        VoucherUserGetRqquest getRqquest = new VoucherUserGetRqquest();
        getRqquest.setCode(code);
        // This throws ClassCastException if the adapter was built with a non-Activity context.
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class)
                        .voucherUserGet(RequestJsonBody.getInstance().getRequest(getRqquest)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // The failure toast appears only when ClickUtils.isFastClick returns true.
                        // The message is logged either way.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // The success event carries only pay set to 0 and no voucher code.
                        EvenBusGetCouponEntity evenBusGetCoupon = new EvenBusGetCouponEntity();
                        evenBusGetCoupon.setPay(0);
                        EventBus.getDefault().post(evenBusGetCoupon);
                    }
                });
    }



    /**
     * With no stored latitude, the dialog shows the voucher's own shopAddress and no request is
     * made. With a latitude, a null voucherId goes straight to the details screen, and any other
     * id asks the server via confirmAddress.
     */
    public void isShop(String shopAddress,String voucherId,String merchantId){
        if (StringUtils.isNull(MainActivity.lat)) {
        //如果经纬度为null 则显示 全部
        new CouponUsedDialog().showDialog(mContext, shopAddress, voucherId);
    } else {
        if (voucherId==null) {
            ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, voucherId);
        } else {
            // The request carries the static coordinates and the merchant id. The voucher id is
            // passed separately so the callback can forward it.
            ConfirmAddressRequest confirmAddressRequest = new ConfirmAddressRequest();
            confirmAddressRequest.setLat(MainActivity.lat);
            confirmAddressRequest.setLng(MainActivity.lng);
            confirmAddressRequest.setMerchantId(merchantId);
            confirmAddress(confirmAddressRequest, voucherId);
        }
    }
    }

    /*
     请求网络
    */
    public void confirmAddress(ConfirmAddressRequest confirmAddressRequest, String vid) {

        // Unlike voucherUserGet, no loading dialog is shown here. Failure handling is the same: a
        // toast gated by isFastClick, plus a log line.
        Http.post(Http.createService(GoodsShopApi.class)
                        .confirmAddress(RequestJsonBody.getInstance().getRequest(confirmAddressRequest)),
                new DefaultResponseObserver<BaseResponse<ConfirmAddress>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ConfirmAddress> response) {
                        super.onSuccess(response);
                        //需要确认地址时弹窗
                        if (response.getData().isShowConfirm()) {
                            new CouponUsedDialog().showDialog(mContext, response.getData().getAddress(), vid);
                        } else {
                            //跳转详情
                            ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, vid);
                        }
                    }
                });
    }


}
