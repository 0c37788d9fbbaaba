/*
 * Binds coupon entries into list rows: the face value and unit by coupon kind, the action button
 * by pay flag and claim state, and a collapsible section for goods, rules and shop address. A tap
 * on the button first needs a stored login token. It then claims the coupon over the network,
 * posts a purchase event, shows a QR dialog, or checks the user's location through isShop and then
 * confirmAddress. Claim and purchase results leave the list unchanged and are announced only as an
 * EvenBusGetCouponEntity on the default EventBus, with pay 0 for a claim and 1 for a purchase. The
 * code reads shared static state: SyShopListActivity.isShowing, plus MainActivity.lat and lng.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.app.Activity;
import android.content.Context;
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

public class ShopDetilsCouponCenterAdapter extends BaseAdapter<VoucherRecommendBean> {
    public ShopDetilsCouponCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // goodsBean is captured by the click listeners below. The listeners are replaced on every
        // bind, so a reused view always acts on the entry it currently shows.
        VoucherRecommendBean goodsBean = mDataList.get(position);

        ImageView iv_jiaobao = (ImageView) holder.getView(R.id.iv_jiaobao);
        ImageView iv_quanyi = (ImageView) holder.getView(R.id.iv_quanyi);
        LinearLayout ll_linear = (LinearLayout) holder.getView(R.id.ll_linear);
        LinearLayout ll_wz = (LinearLayout) holder.getView(R.id.ll_wz);
        // The background depends on the static SyShopListActivity.isShowing at bind time, so changing
        // that flag only affects rows bound afterwards.
        if (SyShopListActivity.isShowing){
            XLog.e("isfffff0");
            ll_linear.setBackgroundResource(R.color.white);
        }else{
            XLog.e("isfffff1");
            ll_linear.setBackgroundResource(R.color.fff5f5f5);
        }
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
        // Registering a listener, even an empty one, makes rl_item clickable, so taps on the row
        // body are consumed and do nothing.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The title set here stays on screen only for kind 5. Kinds 1, 2, 3 and all other kinds
        // overwrite tv_title with a face value further down.
        tv_title.setText(goodsBean.getTitle());
        TextView tv_merchantName = (TextView) holder.getView(R.id.tv_merchantName);
        // An empty merchant name falls back to the coupon title, so this line never shows blank
        // just because merchantName is missing.
        if (StringUtils.isNull(goodsBean.getMerchantName())){
            tv_merchantName.setText(goodsBean.getTitle());
        }else{
            tv_merchantName.setText(goodsBean.getMerchantName());
        }
        TextView iv_zhiding_logo = (TextView) holder.getView(R.id.iv_zhiding_logo);
        iv_zhiding_logo.setText(goodsBean.getKindDesc());
        TextView tv_zhiding = (TextView) holder.getView(R.id.tv_zhiding);
        TextView tv_cutValue = (TextView) holder.getView(R.id.tv_cutValue);
        TextView tv_gobuy = (TextView) holder.getView(R.id.tv_gobuy);
        TextView tv_payAmount = (TextView) holder.getView(R.id.tv_payAmount);
        TextView tv_assignGoods = (TextView) holder.getView(R.id.tv_assignGoods);
        TextView tv_rule = (TextView) holder.getView(R.id.tv_rule);
        TextView tv_shopAddress = (TextView) holder.getView(R.id.tv_shopAddress);

        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);

        // Only 1 and 0 set a text. Any other isAssign value leaves tv_zhiding with the text it
        // already had.
        if (goodsBean.getIsAssign() == 1){
            tv_zhiding.setText("限定商品或服务可用");
        }else if (goodsBean.getIsAssign() == 0){
            tv_zhiding.setText("全部商品或服务可用");
        }
        TextView tv_indate = (TextView) holder.getView(R.id.tv_indate);
        tv_indate.setText("有效期："+goodsBean.getIndate());

        TextView tv_shop_assign = (TextView) holder.getView(R.id.tv_shop_assign);
        TextView tv_title_hint = (TextView) holder.getView(R.id.tv_title_hint);
        // Kind 1 shows the cut value in 元 plus a "满…元可用" threshold. Kind 2 shows the replace value
        // in 元, and kind 3 shows the discount in 折. Kind 5 swaps the value block for the iv_quanyi
        // image. Any other kind decides between 折 and 元 by whether discountValue is present.
        if (goodsBean.getKind() == 1){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getCutValue());
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("元");
            tv_cutValue.setText("满"+goodsBean.getFullValue()+"元可用");
            tv_cutValue.setVisibility(View.VISIBLE);
        }else if (goodsBean.getKind() == 2){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("元");
            tv_title.setText(goodsBean.getReplaceValue());
            tv_cutValue.setVisibility(View.GONE);
        }else if (goodsBean.getKind() == 3){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("折");
            tv_title.setText(goodsBean.getDiscountValue());
            tv_cutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 5){
            ll_wz.setVisibility(View.GONE);
            iv_quanyi.setVisibility(View.VISIBLE);
            tv_title_hint.setVisibility(View.GONE);
        }else{
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            // Example for an unlisted kind: discountValue "8.5" with fullValue "100" shows "8.5"
            // plus "折" and "满100元可用". The same entry with fullValue "0" shows "8.5折" and hides the
            // threshold.
            if (!StringUtils.isNull(goodsBean.getDiscountValue())){
                tv_title_hint.setVisibility(View.VISIBLE);
                tv_title_hint.setText("折");
                tv_title.setText(goodsBean.getDiscountValue());
                if (!StringUtils.isNull(goodsBean.getFullValue())){
                    // fullValue must parse as a number, or NumberFormatException is thrown out of
                    // the bind. A value of 0 or below hides tv_cutValue.
                    if (Double.parseDouble(goodsBean.getFullValue())> 0){
                        tv_cutValue.setText("满"+ goodsBean.getFullValue()+"元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    }else{
                        tv_cutValue.setVisibility(View.GONE);
                    }
                }else{
                    tv_cutValue.setVisibility(View.GONE);
                }
            }else{
                // With no discountValue the row falls back to cutValue in 元. The same fullValue
                // rule applies, so an empty fullValue or one of 0 or below hides tv_cutValue.
                tv_title_hint.setVisibility(View.VISIBLE);
                tv_title_hint.setText("元");
                tv_title.setText(goodsBean.getCutValue());
                if (!StringUtils.isNull(goodsBean.getFullValue())){
                    if (Double.parseDouble(goodsBean.getFullValue())> 0){
                        tv_cutValue.setText("满"+ goodsBean.getFullValue()+"元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    }else{
                        tv_cutValue.setVisibility(View.GONE);
                    }
                }else{
                    tv_cutValue.setVisibility(View.GONE);
                }
            }
        }

        // The corner badge is hidden on every bind, whatever the entry holds.
        iv_jiaobao.setVisibility(View.GONE);
        //0免费领取1购买
        if (goodsBean.getIsPay() == 0) {
            tv_payAmount.setVisibility(View.GONE);
            // For a claimed free coupon, showQR gives "展示券码". Otherwise the label is "立即使用"
            // whether or not showUseNow is set, because the "已领取" text is always replaced.
            if (goodsBean.isIsGet()){
                tv_gobuy.setText("已领取");
                if (goodsBean.isShowQR()) {
                    tv_gobuy.setText("展示券码");
                }else if (goodsBean.isShowUseNow()){
                    tv_gobuy.setText("立即使用");
                }else{
                    tv_gobuy.setText("立即使用");
                }
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
            }else {
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即领取");
            }
        }else if(goodsBean.getIsPay() == 1){
            tv_payAmount.setVisibility(View.VISIBLE);
            tv_payAmount.setText("¥ "+goodsBean.getPayAmount());
            if (goodsBean.isShowUseNow()){
                tv_gobuy.setText("立即使用");
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
            }else if (goodsBean.isIsGet()){
                tv_gobuy.setText("已购买");
                tv_gobuy.setBackgroundResource(R.drawable.ll_ffb9d5d0_4);
            }else {
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即购买");
            }
        }
        // The details section is reset to collapsed on every bind, so a reused view never opens
        // already expanded from another entry.
        tv_shop_assign.setText("使用规则");
        tv_assignGoods.setVisibility(View.GONE);
        tv_rule.setVisibility(View.GONE);
        tv_shopAddress.setVisibility(View.GONE);

        // With goods, rule and address all empty there is nothing to expand, so the arrow is
        // removed and the view is disabled; a disabled view does not fire its click listener.
        if (StringUtils.isNull(goodsBean.getAssignGoods()) && StringUtils.isNull(goodsBean.getRule()) && StringUtils.isNull(goodsBean.getShopAddress())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        } else {
            Drawable down = UIUtils.getDrawable(R.mipmap.icon_3_down_arrow);
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            tv_shop_assign.setEnabled(true);
        }
        // The click re-reads the bean's flags, and for free coupons the order of checks differs
        // from the label logic. showUseNow is checked first, then showQR, then isGet. So an entry
        // with both showQR and showUseNow is labelled "展示券码" but a tap runs the location check.
        tv_gobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token every action is replaced by the guest login screen, and the
                // coupon state is not changed.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else{
                    if (goodsBean.getIsPay() == 0) {
                        tv_payAmount.setVisibility(View.GONE);
                        if (goodsBean.isShowUseNow()) {
                            isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                        }else {
                            if (goodsBean.isShowQR()){
                                QrCordDialog.showDialog(mContext,goodsBean);
                            }else {
                                if (goodsBean.isIsGet()) {
                                    tv_gobuy.setText("已领取");
                                    ToastUtil.toast(mContext, "您已领取，请到我的券查看");
                                } else {
                                    voucherUserGet(goodsBean.getCode());
                                }
                            }

                        }
                    } else if(goodsBean.getIsPay() == 1){
                        tv_payAmount.setVisibility(View.VISIBLE);
                        if (goodsBean.isShowUseNow()) {
                            isShop(goodsBean.getShopAddress(), goodsBean.getVoucherId(), goodsBean.getMerchantId());
                        }else{
                            if (goodsBean.isIsGet()) {
                                tv_gobuy.setText("已购买");
                                ToastUtil.toast(mContext, "您已购买，请到我的券查看");
                            } else {
                                // Purchase is not carried out here. The coupon code and pay=1 are
                                // posted on EventBus for whichever subscriber handles buying.
                                EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                                evenBusGetCouponEntity.setCode(goodsBean.getCode());
                                evenBusGetCouponEntity.setPay(1);
                                EventBus.getDefault().post(evenBusGetCouponEntity);
                            }
                        }
                    }
                }

            }
        });
        // Acts as a toggle. If any of the three detail views is visible, all three collapse and
        // the down arrow returns. Otherwise the up arrow is set and only the non-empty fields are
        // shown.
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else{
                    if (tv_assignGoods.getVisibility() == View.VISIBLE || tv_rule.getVisibility() == View.VISIBLE || tv_shopAddress.getVisibility() == View.VISIBLE) {
                        Drawable down = UIUtils.getDrawable(R.mipmap.icon_3_down_arrow);
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
                        tv_assignGoods.setVisibility(View.GONE);
                        tv_rule.setVisibility(View.GONE);
                        tv_shopAddress.setVisibility(View.GONE);
                    }else {
                        Drawable up = UIUtils.getDrawable(R.mipmap.icon_3_top_arrow);
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
                        if (!StringUtils.isNull(goodsBean.getAssignGoods())) {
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
     * mContext must be an Activity, because it is cast for the loading dialog, and both callbacks
     * close that dialog. On success only a pay=0 event is posted; the bean's isGet and the button
     * text stay unchanged until the list is rebound.
     */
    public void voucherUserGet(String code) {
        VoucherUserGetRqquest request = new VoucherUserGetRqquest();
        request.setCode(code);
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).voucherUserGet(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String errorCode, String errorMsg) {
                LoadDialogUtils.onAfter();
                // The failure toast appears only when ClickUtils.isFastClick() returns true, so
                // some failures show no message at all.
                if (ClickUtils.isFastClick()) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
                XLog.d("NetWork", "版本号：" + errorMsg);
                return super.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                    EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                    evenBusGetCouponEntity.setPay(0);
                    EventBus.getDefault().post(evenBusGetCouponEntity);
                 // 通知优惠券列表
            }
        });
    }

    /**
     * Performs the same claim as voucherUserGet, but through RequestService and ResultCallback.
     * Here a failure always toasts the error text, and success posts the same pay=0 event.
     */
    public void voucherOkUserGet(String code) {
        VoucherUserGetRqquest request = new VoucherUserGetRqquest();
        request.setCode(code);
        LoadDialogUtils.initDialog((Activity)mContext);
        new RequestService(mContext).voucherUserGet(request, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                evenBusGetCouponEntity.setPay(0);
                EventBus.getDefault().post(evenBusGetCouponEntity);

            }

            @Override
            public void requestFailure(Call call, String error) {
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * With no stored latitude, the confirmation dialog opens with the coupon's own shop address
     * and the server check is skipped. A null voucherId also skips the check and opens
     * CouponDetailsActivity directly. Only when both values are present is the stored position
     * sent with merchantId to confirmAddress.
     */
    public void isShop(String shopAddress,String voucherId ,String merchantId) {
        //验证是否到店
        if (StringUtils.isNull(MainActivity.lat)){
            new CouponUsedDialog().showDialog(mContext, shopAddress, voucherId);
        }else{
            if (voucherId == null){
                ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class,voucherId);
            }else{
                ConfirmAddressRequest addressRequest = new ConfirmAddressRequest();
                addressRequest.setLat(MainActivity.lat);
                addressRequest.setLng(MainActivity.lng);
                addressRequest.setMerchantId(merchantId);
                confirmAddress(addressRequest,voucherId);
            }
        }
    }

    /**
     * Unlike the claim call, this request shows no loading dialog. On success data.getData() is
     * read directly, so the response must carry a body. The server's isShowConfirm chooses between
     * the dialog, which uses the address the server returned, and the details screen.
     */
    public void confirmAddress(ConfirmAddressRequest request ,String voucherId) {
        Http.post(Http.createService(GoodsShopApi.class).confirmAddress(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<ConfirmAddress>>() {
            @Override
            public String onFailure(String errorCode, String errorMsg) {
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, errorMsg);
                }
                XLog.d("NetWork", "版本号：" + errorMsg);
                return super.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmAddress> data) {
                super.onSuccess(data);
                if (data.getData().isShowConfirm()){
                    new CouponUsedDialog().showDialog(mContext, data.getData().getAddress(), voucherId);
                }else{
                    ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class,voucherId);
                }
            }
        });
    }


}
