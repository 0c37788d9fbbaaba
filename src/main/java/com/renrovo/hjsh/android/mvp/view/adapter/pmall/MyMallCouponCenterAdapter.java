/*
 * Binds coupon entries into rows built on ListBaseAdapter and lets the user claim or use a coupon
 * from its row. A full bind fills the value, threshold, validity, scope, rule toggle, action
 * button and status stamp. A bind with payloads redraws only the action button. Claiming goes
 * through voucherUserGet, which posts the claim request and, on success, publishes an
 * EvenBusMallGetCouponEntity carrying the row position and the returned coupon for any EventBus
 * subscriber.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMallGetCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.base.ListBaseAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.base.SuperViewHolder;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyMallCouponCenterAdapter extends ListBaseAdapter<VoucherPageBean.ListBean> {
    public MyMallCouponCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // goodsBean is final because the click listeners below capture it and read its button list
        // when tapped.
        final VoucherPageBean.ListBean goodsBean = mDataList.get(position);


        ImageView ivJiaobao = holder.getView(R.id.iv_jiaobao);
        ImageView ivRight = holder.getView(R.id.iv_right);
        ImageView ivQuanyi = holder.getView(R.id.iv_quanyi);
        LinearLayout llLinear = holder.getView(R.id.ll_linear);
        LinearLayout llWz = holder.getView(R.id.ll_wz);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvZhiding = holder.getView(R.id.tv_zhiding);
        TextView tvMerchantName = holder.getView(R.id.tv_merchantName);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);
        tvMerchantName.setText(goodsBean.getTitle());
        TextView tvCutValue = holder.getView(R.id.tv_cutValue);
        TextView ivZhiding = holder.getView(R.id.iv_zhiding_logo);
        ivZhiding.setText(goodsBean.getKindText());
        TextView tvTitleHint = holder.getView(R.id.tv_title_hint);

        // Only kind "1" has a case, which sets the value, the yuan unit and the threshold. The
        // shared block further down sets the same views again for every kind.
        switch (goodsBean.getKind()) {

            case "1":
                tvTitleHint.setVisibility(View.VISIBLE);
                tvTitleHint.setText("元");
                tvTitle.setText(goodsBean.getCutValue());
                if (StringUtils.isNull(goodsBean.getFullValue())) {
                    tvCutValue.setVisibility(View.GONE);
                } else {

                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");

                        tvCutValue.setVisibility(View.VISIBLE);
                    }

                }
                break;


        }


        TextView tvGobuy = holder.getView(R.id.tv_gobuy);


        TextView tvPayAmount = holder.getView(R.id.tv_payAmount);
        TextView tv_assignGoods = holder.getView(R.id.tv_assignGoods);
        TextView tv_rule = holder.getView(R.id.tv_rule);

        TextView tv_shopAddress = holder.getView(R.id.tv_shopAddress);


        TextView tvIndate = holder.getView(R.id.tv_indate);
        // The start and end dates each pass through StringUtils.formatDateDay and are joined by a
        // hyphen after the validity label.
        tvIndate.setText("有效期：" + StringUtils.formatDateDay(goodsBean.getExpireStart()) + "-" + StringUtils.formatDateDay(goodsBean.getExpireEnd()));
        TextView tv_shop_assign = holder.getView(R.id.tv_shop_assign);
        // Applied to every row whatever its kind: the value with the yuan unit, and the threshold
        // line shown when fullValue is not empty.
        llWz.setVisibility(View.VISIBLE);
        ivQuanyi.setVisibility(View.GONE);
        tvTitle.setText(goodsBean.getCutValue());
        tvTitleHint.setVisibility(View.VISIBLE);
        tvTitleHint.setText("元");
        // For example, fullValue "50" shows "满50元可用" (usable when spending 50 yuan); an empty
        // value hides the threshold line.
        if (!StringUtils.isNull(goodsBean.getFullValue())) {
            tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");

            tvCutValue.setVisibility(View.VISIBLE);
        } else {
            tvCutValue.setVisibility(View.GONE);
        }
        tv_shop_assign.setText("使用规则");
        // The rule text starts hidden on each bind, so a recycled row comes up collapsed and
        // matches the down arrow set next.
        tv_rule.setVisibility(View.GONE);
        // When there is no rule, the label loses its arrow and is disabled. A disabled view does
        // not fire its click listener, so the toggle below runs only for coupons that have rule
        // text.
        if (!StringUtils.isNull(goodsBean.getRule())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        } else {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        }
        // The first button supplies the label, and a null or empty button list hides it.
        if (goodsBean.getButton() != null) {
            if (goodsBean.getButton().size() > 0) {
                tvGobuy.setVisibility(View.VISIBLE);
                tvGobuy.setText(goodsBean.getButton().get(0).getText());
            } else {
                tvGobuy.setVisibility(View.GONE);
            }
        } else {
            tvGobuy.setVisibility(View.GONE);
        }

        // The first button's code is read at tap time. "get" claims the coupon through
        // voucherUserGet with the coupon code and this row's position, "use" opens the button's
        // URL in the share web view, and any other code does nothing.
        tvGobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断Code是获取还是去使用
                if (goodsBean.getButton().get(0).getCode().equals("get")) {
                    //获取
                    voucherUserGet(goodsBean.getCode(), position);

                } else if (goodsBean.getButton().get(0).getCode().equals("use")) {
                    //跳转使用 url  去使用

                    ActivityJumpUtils.jumpShareX5Webview(mContext, goodsBean.getButton().get(0).getUrl());


                }
            }
        });
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling requires a login: with no stored token, the guest login screen opens
                // instead.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    // The visibility of the rule text is the toggle state. If it is visible, a tap
                    // collapses it along with the assigned-goods and shop-address lines and turns
                    // the arrow down. Otherwise the arrow turns up and the rule is shown.
                    if (tv_rule.getVisibility() == View.VISIBLE) {
                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
                        tv_assignGoods.setVisibility(View.GONE);
                        tv_rule.setVisibility(View.GONE);
                        tv_shopAddress.setVisibility(View.GONE);
                    } else {


                        tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_top_arrow), null);
                        if (!StringUtils.isNull(goodsBean.getRule())) {
                            tv_rule.setText(goodsBean.getRule());
                            tv_rule.setVisibility(View.VISIBLE);
                        } else {
                            tv_rule.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });


        // Only the exact value "ALL" reads as usable on all goods. Any other value, including null
        // or empty, reads as limited goods.
        if (!StringUtils.isNull(goodsBean.getAssignType())) {
            if (goodsBean.getAssignType().equals("ALL")) {
                tvZhiding.setText("全部商品可用");
            } else {
                tvZhiding.setText("限定商品可用");
            }

        } else {
            tvZhiding.setText("限定商品可用");
        }

        // This runs after the button setup, so for notUse, used and expire it hides the button
        // whatever the button list holds. Any other status hides only the stamp and keeps the
        // button as set above. For example, a "used" coupon that has a button list shows the used
        // stamp and no button.
        if (goodsBean.getStatusCode().equals("notUse")) {
            ivRight.setVisibility(View.GONE);
            tvGobuy.setVisibility(View.GONE);

        } else if (goodsBean.getStatusCode().equals("used")) {
            ivRight.setVisibility(View.VISIBLE);
            tvGobuy.setVisibility(View.GONE);
            ivRight.setBackgroundResource(R.mipmap.icon_have_been_used);
        } else if (goodsBean.getStatusCode().equals("expire")) {
            ivRight.setVisibility(View.VISIBLE);
            tvGobuy.setVisibility(View.GONE);
            ivRight.setBackgroundResource(R.mipmap.icon_have_expired);
        } else {
            ivRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position, List<Object> payloads) {
        // The base class runs first. Then only the action button is rebound, so the texts, stamp
        // and rule toggle keep what the last full bind set.
        super.onBindItemHolder(holder, position, payloads);
        final VoucherPageBean.ListBean goodsBean = mDataList.get(position);
        // The first payload is cast to String, so callers must pass a non-empty payload list whose
        // first element is a String.
        String payload = (String) payloads.get(0);

        TextView tvGobuy = holder.getView(R.id.tv_gobuy);
        if (goodsBean.getButton() != null) {
            if (goodsBean.getButton().size() > 0) {
                tvGobuy.setVisibility(View.VISIBLE);
                tvGobuy.setText(goodsBean.getButton().get(0).getText());
            } else {
                tvGobuy.setVisibility(View.GONE);
            }
        } else {
            tvGobuy.setVisibility(View.GONE);
        }
        // The listener is replaced so that it captures the current goodsBean and position, with
        // the same get/use choice as the full bind.
        tvGobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断Code是获取还是去使用
                if (goodsBean.getButton().get(0).getCode().equals("get")) {
                    //获取
                    voucherUserGet(goodsBean.getCode(), position);

                } else if (goodsBean.getButton().get(0).getCode().equals("use")) {
                    //跳转使用 url  去使用

                    ActivityJumpUtils.jumpShareX5Webview(mContext, goodsBean.getButton().get(0).getUrl());


                }
            }
        });

    }

    public void voucherUserGet(String code, final int position) {
        VoucherUserGetRqquest voucherUserGetRqquest = new VoucherUserGetRqquest();
        voucherUserGetRqquest.setCode(code);

        // mContext is cast to Activity, so claiming needs an adapter built with an Activity
        // context. The loading dialog stays up until one of the callbacks dismisses it.
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).mallVoucherUserGet(RequestJsonBody.getInstance().getRequest(voucherUserGetRqquest)),
                new DefaultResponseObserver<BaseResponse<VoucherPageBean.ListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        LoadDialogUtils.onAfter();
                        // The dialog is dismissed first on every failure. The toast shows only
                        // when ClickUtils.isFastClick returns true, and the parent's onFailure
                        // result is returned.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherPageBean.ListBean> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();
                        //优惠券获取成功
                        //通知刷新
                        EvenBusMallGetCouponEntity evenBusMallGetCouponEntity = new EvenBusMallGetCouponEntity();
                        // The position is the one captured when the claim started, and it travels
                        // with the returned coupon so a subscriber can match the update to that
                        // row.
                        evenBusMallGetCouponEntity.setPosition(position);
                        evenBusMallGetCouponEntity.setBean(baseResponse.getData());
                        EventBus.getDefault().post(evenBusMallGetCouponEntity);


                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_mall_coupon_center;
    }


}
