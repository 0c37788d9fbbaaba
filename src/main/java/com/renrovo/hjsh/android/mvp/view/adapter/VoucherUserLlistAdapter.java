/*
 * Binds coupon cards (VoucherRecommendBean) and handles their three touch targets. Binding picks
 * the face-value text from kind and the button state from isPay and isGet. It also resets the
 * collapsible detail lines, because holders are reused across beans. Tapping the card opens the
 * merchant page, tapping the button claims or buys, and tapping the rules label expands or
 * collapses details. Free claims go through voucherUserGet, which calls GoodsShopApi; paid
 * purchases and claim results leave this adapter as EvenBusGetCouponEntity posts on the default
 * EventBus.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusUsedCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class VoucherUserLlistAdapter extends BaseAdapter<VoucherRecommendBean> {

    public VoucherUserLlistAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final, like several views below, so the click listeners created in this bind
        // can read this bean and these views. Each bind replaces the listeners, so a recycled
        // holder acts on its current bean.
        final VoucherRecommendBean goodsBean = mDataList.get(position);
        final ImageView iv_jiaobao = holder.getView(R.id.iv_jiaobao);
        TextView tv_title = holder.getView(R.id.tv_title);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shop page opens only when merchantId passes StringUtils.isNull. The
                // merchantId and MainActivity's static lng and lat are sent as strings by
                // concatenating them with "", so the receiving screen gets them as text.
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
        tv_title.setText(goodsBean.getTitle());
        TextView tv_merchantName = holder.getView(R.id.tv_merchantName);
        tv_merchantName.setText(goodsBean.getTitle());
        final TextView tv_zhiding = holder.getView(R.id.tv_zhiding);
        final TextView tv_cutValue = holder.getView(R.id.tv_cutValue);
        TextView tv_gobuy = holder.getView(R.id.tv_gobuy);
        final TextView tv_payAmount = holder.getView(R.id.tv_payAmount);
        final TextView tv_assignGoods = holder.getView(R.id.tv_assignGoods);
        final TextView tv_rule = holder.getView(R.id.tv_rule);
        final TextView tv_shopAddress = holder.getView(R.id.tv_shopAddress);
        final ImageView iv_logo = holder.getView(R.id.iv_logo);
        final ImageView iv_quanyi = holder.getView(R.id.iv_quanyi);
        final LinearLayout ll_wz = holder.getView(R.id.ll_wz);
        // isAssign 1 selects the restricted-use text and 0 the all-goods text. Any other value
        // sets nothing, so the view keeps whatever a recycled holder last showed.
        if (goodsBean.getIsAssign() == 1) {
            tv_zhiding.setText("限定商品或服务可用");
        } else if (goodsBean.getIsAssign() == 0) {
            tv_zhiding.setText("全部商品或服务可用");
        }

        TextView tv_indate = holder.getView(R.id.tv_indate);
        tv_indate.setText("有效期：" + goodsBean.getIndate());
        TextView iv_zhiding_logo = holder.getView(R.id.iv_zhiding_logo);
        iv_zhiding_logo.setText(goodsBean.getKindDesc());
        TextView tv_shop_assign = holder.getView(R.id.tv_shop_assign);
        // Defaults are restored before the kind switch because kind 5 hides tv_title and ll_wz.
        // Without this, a holder reused after such a row would stay hidden for a text coupon.
        tv_title.setVisibility(View.VISIBLE);
        ll_wz.setVisibility(View.VISIBLE);
        iv_quanyi.setVisibility(View.GONE);
        // Each known kind takes its face value from one field. Kind 1 shows cutValue in yuan plus
        // a threshold line, so cutValue "10" with fullValue "100" gives "10元" and "满100元可用". Kind
        // 2 shows replaceValue in yuan, kind 3 shows discountValue followed by 折, and kind 5 swaps
        // the text for the iv_quanyi image.
        if (goodsBean.getKind() == 1) {//满减
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getCutValue() + "元");
            tv_cutValue.setText("满" + goodsBean.getFullValue() + "元可用");
            tv_cutValue.setVisibility(View.VISIBLE);
        } else if (goodsBean.getKind() == 2) {//代金券
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getReplaceValue() + "元");
            tv_cutValue.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 3) {//折扣券
            tv_title.setText(goodsBean.getDiscountValue() + "折");
            tv_cutValue.setVisibility(View.GONE);
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
        } else if (goodsBean.getKind() == 5) {//权益券
            tv_title.setVisibility(View.GONE);
            tv_cutValue.setVisibility(View.GONE);
            ll_wz.setVisibility(View.GONE);
            iv_quanyi.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isNull(goodsBean.getDiscountValue())) {//折扣券
                tv_title.setText(goodsBean.getDiscountValue() + "折");
                // Once fullValue passes StringUtils.isNull it must be numeric text, since
                // Double.parseDouble throws NumberFormatException on anything else.
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    // A threshold line appears only above zero. For example, fullValue "50" shows
                    // "满50元可用", while "0" hides tv_cutValue.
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
                // Applies the same threshold rule as the discount branch to a cut-value coupon;
                // for example, cutValue "5" with fullValue "0" shows "5元" and no threshold line.
                tv_title.setText(goodsBean.getCutValue() + "元");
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
        // For isPay 0 (free), the price is hidden and the button reads claimed or claim-now
        // depending on isGet. For isPay 1, the price is shown with a ¥ prefix and the button reads
        // bought or buy-now. Claimed or bought buttons use the ll_ffb9d5d0_4 background and open
        // ones use ll_ff17bd9c_2. Any other isPay value leaves both views as recycled.
        if (goodsBean.getIsPay() == 0) {//免费
            tv_payAmount.setVisibility(View.GONE);
            if (goodsBean.isIsGet()) {//已领取
                tv_gobuy.setText("已领取");
                tv_gobuy.setBackgroundResource(R.drawable.ll_ffb9d5d0_4);
            } else {
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即领取");
            }
        } else if (goodsBean.getIsPay() == 1) {
            tv_payAmount.setVisibility(View.VISIBLE);
            tv_payAmount.setText("¥ " + goodsBean.getPayAmount());
            if (goodsBean.isIsGet()) {//已领取
                tv_gobuy.setText("已购买");
                tv_gobuy.setBackgroundResource(R.drawable.ll_ffb9d5d0_4);
            } else {
                tv_gobuy.setBackgroundResource(R.drawable.ll_ff17bd9c_2);
                tv_gobuy.setText("立即购买");
            }
        }
        // The button checks login first: with no stored token it jumps to LoginActivity and does
        // nothing else. The isPay branches repeat the split made at bind time, so the action
        // matches the label the user saw.
        tv_gobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (goodsBean.getIsPay() == 0) {//免费
                        tv_payAmount.setVisibility(View.GONE);
                        // An already-claimed free coupon only gets a toast, while an open one
                        // calls voucherUserGet with the coupon code. isGet is not changed here, so
                        // the label updates only when the list is rebound with new data.
                        if (goodsBean.isIsGet()) {//已领取
                            tv_gobuy.setText("已领取");
                            ToastUtil.toast(mContext, "您已领取，请到我的券查看");
                        } else {
                            voucherUserGet(goodsBean.getCode());
                        }
                    } else if (goodsBean.getIsPay() == 1) {
                        tv_payAmount.setVisibility(View.VISIBLE);
                        if (goodsBean.isIsGet()) {//已领取
                            ToastUtil.toast(mContext, "您已购买，请到我的券查看");
                        } else {
                            // Paid coupons are not bought in this adapter; the code and pay=1 are
                            // posted as an EvenBusGetCouponEntity, and the adapter does nothing
                            // more.
                            EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                            evenBusGetCouponEntity.setCode(goodsBean.getCode());
                            evenBusGetCouponEntity.setPay(1);
                            EventBus.getDefault().post(evenBusGetCouponEntity);
                        }
                    }
                }

            }
        });
        tv_shop_assign.setText("使用规则");
        // When assignGoods, rule and shopAddress are all empty there is nothing to expand, so the
        // arrow is removed and the label disabled. If any one is non-empty, the down arrow is
        // restored and the label enabled.
        if (StringUtils.isNull(goodsBean.getAssignGoods())
                && StringUtils.isNull(goodsBean.getRule())
                && StringUtils.isNull(goodsBean.getShopAddress())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        } else {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        }
        // Every bind starts collapsed, so a holder that was expanded and is reused for another
        // coupon does not show the previous coupon's details.
        tv_assignGoods.setVisibility(View.GONE);
        tv_rule.setVisibility(View.GONE);
        tv_shopAddress.setVisibility(View.GONE);
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding the details also requires a stored token, just as the buy button does.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    // Any visible detail line counts as expanded, so the tap collapses all three
                    // lines and resets the down arrow. Otherwise it sets the up arrow and shows
                    // only the non-empty fields.
                    if (tv_assignGoods.getVisibility() == View.VISIBLE
                            || tv_rule.getVisibility() == View.VISIBLE
                            || tv_shopAddress.getVisibility() == View.VISIBLE) {

                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
                        tv_assignGoods.setVisibility(View.GONE);
                        tv_rule.setVisibility(View.GONE);
                        tv_shopAddress.setVisibility(View.GONE);
                    } else {
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_top_arrow), null);
                        if (!StringUtils.isNull(goodsBean.getAssignGoods())) {
                            tv_assignGoods.setText(goodsBean.getAssignGoods());
                            tv_assignGoods.setVisibility(View.VISIBLE);
                        } else {
                            tv_assignGoods.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNull(goodsBean.getRule())) {
                            tv_rule.setText(goodsBean.getRule());
                            tv_rule.setVisibility(View.VISIBLE);
                        } else {
                            tv_rule.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNull(goodsBean.getShopAddress())) {
                            tv_shopAddress.setText(goodsBean.getShopAddress());
                            tv_shopAddress.setVisibility(View.VISIBLE);
                        } else {
                            tv_shopAddress.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment_item;
    }


    /**
     * 用户领取券
     *
     * @param code 券code
     */
    public void voucherUserGet(String code) {
        // Claims a free coupon by its code. The loading dialog opens before the request and closes
        // in both callbacks. Because mContext is cast to Activity, this adapter must be built with
        // an Activity context.
        VoucherUserGetRqquest voucherUserGetRqquest = new VoucherUserGetRqquest();
        voucherUserGetRqquest.setCode(code);
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).voucherUserGet(RequestJsonBody.getInstance().getRequest(voucherUserGetRqquest)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    // Closes the loading dialog, then shows feedback only when
                    // ClickUtils.isFastClick returns true. A message containing 无法领取 gets a
                    // two-button dialog whose second button posts EvenBusUsedCouponEntity; any
                    // other message gets a toast. The result of the base onFailure is returned.
                    @Override
                    public String onFailure(String errorCode, String message) {
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            if (message.contains("无法领取")) {
                                DialogUtil.showTwoButtonDialogNoTitle(mContext, message, "关闭", "查看惠军权益",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                EventBus.getDefault().post(new EvenBusUsedCouponEntity());
                                            }
                                        });

                            } else {
                                ToastUtil.toast(mContext, message);
                            }
                        }
                        // Logs every failure message under the NetWork tag, whatever feedback was
                        // shown.
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(errorCode, message);
                    }

                    // On success the base handler runs first, then the dialog closes and an
                    // EvenBusGetCouponEntity with pay=0 and no code is posted; the bean's isGet is
                    // left as it is.
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        super.onSuccess(stringBaseResponse);
                        LoadDialogUtils.onAfter();
                        EvenBusGetCouponEntity evenBusGetCouponEntity = new EvenBusGetCouponEntity();
                        evenBusGetCouponEntity.setPay(0);
                        EventBus.getDefault().post(evenBusGetCouponEntity);

                    }
                }
        );
    }
}
