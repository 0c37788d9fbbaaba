/*
 * Binds coupon-center rows showing each coupon's amount, spending threshold, goods scope, validity
 * dates and usage rule, with an action button that claims the coupon or opens its page. A full
 * bind resets the rule area to collapsed and wires two listeners per row: one for the action
 * button and one that opens or closes the rule text. Claiming runs voucherUserGet, which sends the
 * coupon code under a loading dialog and, on success, posts an EvenBusMallGetCouponEntity with the
 * row position and the returned coupon for a subscriber to apply. The payload bind refreshes only
 * the action button.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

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

public class MallCouponCenterAdapter extends ListBaseAdapter<VoucherPageBean.ListBean> {
    public MallCouponCenterAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_mall_coupon_center;
    }

    /**
     * Full bind. The kind switch runs first, but the title and threshold set after it are what the
     * row finally shows for every kind.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VoucherPageBean.ListBean goodsBean = mDataList.get(position);

        ImageView ivJiaobao = ((ImageView) holder.getView(R.id.iv_jiaobao));
        ImageView ivQuanyi = ((ImageView) holder.getView(R.id.iv_quanyi));
        LinearLayout llLinear = ((LinearLayout) holder.getView(R.id.ll_linear));
        LinearLayout llWz = ((LinearLayout) holder.getView(R.id.ll_wz));
        TextView tvTitle = ((TextView) holder.getView(R.id.tv_title));
        TextView tvMerchantName = ((TextView) holder.getView(R.id.tv_merchantName));
        RelativeLayout rlItem = ((RelativeLayout) holder.getView(R.id.rl_item));
        tvMerchantName.setText(goodsBean.getTitle());
        TextView tvCutValue = ((TextView) holder.getView(R.id.tv_cutValue));
        TextView ivZhidingLogo = ((TextView) holder.getView(R.id.iv_zhiding_logo));
        TextView tvZhiding = ((TextView) holder.getView(R.id.tv_zhiding));
        // Only an assignType of exactly "ALL" gives the all-goods text; null, empty or any other
        // value gives the limited-goods text.
        if (!StringUtils.isNull(goodsBean.getAssignType())) {
            if (goodsBean.getAssignType().equals("ALL")) {
                tvZhiding.setText("全部商品可用");
            } else {
                tvZhiding.setText("限定商品可用");
            }
        } else {
            tvZhiding.setText("限定商品可用");
        }
        ivZhidingLogo.setText(goodsBean.getKindText());
        switch (goodsBean.getKind()) {
            //满减
            case "1":
                tvTitle.setText(goodsBean.getCutValue() + "元");
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
                    // Double.parseDouble throws NumberFormatException if fullValue is non-empty
                    // but not numeric.
                    if (Double.parseDouble(goodsBean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
                        tvCutValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCutValue.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        TextView tvGobuy = ((TextView) holder.getView(R.id.tv_gobuy));
        TextView tvPayAmount = ((TextView) holder.getView(R.id.tv_payAmount));
        TextView tv_assignGoods = ((TextView) holder.getView(R.id.tv_assignGoods));
        TextView tv_rule = ((TextView) holder.getView(R.id.tv_rule));
        TextView tv_shopAddress = ((TextView) holder.getView(R.id.tv_shopAddress));
        TextView tvIndate = ((TextView) holder.getView(R.id.tv_indate));
        // Start and end dates are each formatted by formatDateDay and joined with "-".
        tvIndate.setText("有效期：" + StringUtils.formatDateDay(goodsBean.getExpireStart()) + "-" + StringUtils.formatDateDay(goodsBean.getExpireEnd()));
        TextView tv_shop_assign = ((TextView) holder.getView(R.id.tv_shop_assign));
        llWz.setVisibility(View.VISIBLE);
        ivQuanyi.setVisibility(View.GONE);
        // This sets the final title and threshold for all kinds. Unlike the case "1" branch, any
        // non-empty fullValue shows the threshold without parsing, so "0" gives "满0元可用", and a
        // cutValue of "5" gives the title "5元".
        tvTitle.setText(goodsBean.getCutValue() + "元");
        if (!StringUtils.isNull(goodsBean.getFullValue())) {
            tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
            tvCutValue.setVisibility(View.VISIBLE);
        } else {
            tvCutValue.setVisibility(View.GONE);
        }
        tv_shop_assign.setText("使用规则");
        // The three detail lines start hidden on every full bind, so each row is drawn collapsed
        // until its label is tapped.
        tv_assignGoods.setVisibility(View.GONE);
        tv_rule.setVisibility(View.GONE);
        tv_shopAddress.setVisibility(View.GONE);
        // The rule label is enabled with a down arrow only when a rule exists. A disabled view
        // fires no click, so rows without a rule can't be expanded.
        if (!StringUtils.isNull(goodsBean.getRule())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        } else {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        }
        // The button shows only for a non-empty button list and takes the first entry's text.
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
        // Captures this bind's goodsBean and position. The first entry's code picks the action:
        // "get" claims by coupon code, "use" opens its url in the web view, and any other code
        // does nothing.
        tvGobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsBean.getButton().get(0).getCode().equals("get")) {
                    voucherUserGet(goodsBean.getCode(), position);
                } else if (goodsBean.getButton().get(0).getCode().equals("use")) {
                    //已经领取  跳转h5
                    ActivityJumpUtils.jumpShareX5Webview(mContext, goodsBean.getButton().get(0).getUrl());

                }
            }
        });

        // A missing stored token sends the user to login instead of toggling. Otherwise tv_rule's
        // visibility is the toggle state: visible collapses all three detail lines and shows the
        // down arrow; hidden shows the up arrow and the rule if it is non-empty.
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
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
    }

    ;

    /**
     * Partial bind for payload updates. It needs a non-empty payload list whose first item is a
     * String, since the get and cast throw otherwise. It redraws only the action button's
     * visibility, text and listener from the current bean.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindItemHolder(holder, position, payloads);
        VoucherPageBean.ListBean goodsBean = mDataList.get(position);
        String type = (String) payloads.get(0);
        TextView tvGobuy = ((TextView) holder.getView(R.id.tv_gobuy));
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


        tvGobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsBean.getButton().get(0).getCode().equals("get")) {
                    voucherUserGet(goodsBean.getCode(), position);
                } else if (goodsBean.getButton().get(0).getCode().equals("use")) {
                    //已经领取  跳转h5
                    ActivityJumpUtils.jumpShareX5Webview(mContext, goodsBean.getButton().get(0).getUrl());
                }
            }
        });

    }





    //用户领取优惠券
    public void voucherUserGet(String code, int position) {
        // Claims a coupon by code. The position is not sent and only rides along to the success
        // event.
        VoucherUserGetRqquest rqquest = new VoucherUserGetRqquest();
        rqquest.setCode(code);
        // mContext must be an Activity. The loading dialog shown here is dismissed by
        // LoadDialogUtils.onAfter in both callbacks.
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).mallVoucherUserGet(RequestJsonBody.getInstance().
                        getRequest(rqquest)),
                new DefaultResponseObserver<BaseResponse<VoucherPageBean.ListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {
                        LoadDialogUtils.onAfter();
                        // The toast depends on ClickUtils.isFastClick() returning true; logging
                        // and the parent onFailure always run.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMsg);
                        }
                        XLog.d("NetWork", "版本号：" + errorMsg);
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherPageBean.ListBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // No row is changed here; the event carries the bound position and the
                        // server's coupon so a subscriber can update the list.
                        EvenBusMallGetCouponEntity evenBusMallGetCouponEntity = new EvenBusMallGetCouponEntity();
                        evenBusMallGetCouponEntity.setPosition(position);
                        evenBusMallGetCouponEntity.setBean(response.getData());

                        EventBus.getDefault().post(evenBusMallGetCouponEntity);

                    }
                });
    }


}
