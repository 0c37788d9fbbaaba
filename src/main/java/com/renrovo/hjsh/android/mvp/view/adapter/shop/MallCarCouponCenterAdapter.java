/*
 * Binds coupon rows that the user can pick one of, and lets each row claim its coupon or open its
 * page. The chosen row index lives in mposition, which every row's select listener reads and
 * writes. Each pick or clear posts an EvenBusConfirmOrderEntity on the default EventBus with that
 * row's coupon and the new index. Claiming runs voucherUserGet, which sends the coupon code under
 * a loading dialog and, on success, posts an EvenBusMallGetCouponEntity with the row position and
 * the coupon the server returns. The payload bind refreshes only the action button's text,
 * visibility and listener.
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
import com.renrovo.hjsh.android.model.Event.EvenBusConfirmOrderEntity;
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

public class MallCarCouponCenterAdapter extends ListBaseAdapter<VoucherPageBean.ListBean> {
    /**
     * Index of the selected row, or -1 when none is selected. There is one field for the whole
     * adapter, so at most one row matches it when rows are bound.
     */
    private  int mposition=-1;
    public MallCarCouponCenterAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_mall_coupon_order;
    }

    /**
     * Full bind. The select icon comes from comparing position with mposition, so a full rebind
     * after a selection change is what clears the old row's check mark.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VoucherPageBean.ListBean goodsBean = mDataList.get(position);
        ImageView ivJiaobao = ((ImageView) holder.getView(R.id.iv_jiaobao));
        ImageView iv_select = ((ImageView) holder.getView(R.id.iv_select));
        iv_select.setVisibility(View.VISIBLE);
        if (mposition == position) {
            iv_select.setBackgroundResource(R.mipmap.icon_car_xz);
        } else {
            iv_select.setBackgroundResource(R.mipmap.icon_car_overl);
        }
        ImageView ivQuanyi = ((ImageView) holder.getView(R.id.iv_quanyi));
        LinearLayout llLinear = ((LinearLayout) holder.getView(R.id.ll_linear));
        TextView tvZhiding = ((TextView) holder.getView(R.id.tv_zhiding));
        LinearLayout llWz = ((LinearLayout) holder.getView(R.id.ll_wz));
        LinearLayout llSelect = ((LinearLayout) holder.getView(R.id.ll_select));
        llSelect.setVisibility(View.VISIBLE);
        // Only an assignType of exactly "ALL" gives the all-goods text; any other value, null or
        // empty gives the limited-goods text.
        if(!StringUtils.isNull(goodsBean.getAssignType()) ){
            if (goodsBean.getAssignType().equals("ALL" )){
                tvZhiding.setText("全部商品可用");
            }else {
                tvZhiding.setText("限定商品可用");
            }
        }else {
            tvZhiding.setText("限定商品可用");
        }
        // The listener closes over this bind's position and goodsBean, so a tap always reports the
        // item bound here.
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a new row sets this icon at once, then notifyDataSetChanged rebinds
                // every row so the row checked before loses its mark. Example: with mposition 2,
                // tapping row 5 sets mposition to 5 and row 2 redraws unchecked.
                if (mposition != position) {
                    iv_select.setBackgroundResource(R.mipmap.icon_car_xz);
                    mposition = position;
                    notifyDataSetChanged();
                } else {
                    // Tapping the checked row again clears the selection. Only this row's icon
                    // changes, which is enough since no other row was checked.
                    mposition = -1;
                    iv_select.setBackgroundResource(R.mipmap.icon_car_overl);
                }
                // The event goes out on both pick and clear with this row's coupon. A subscriber
                // tells them apart by the index, which is -1 after a clear.
                EvenBusConfirmOrderEntity evenBusConfirmOrderEntity = new EvenBusConfirmOrderEntity();
                evenBusConfirmOrderEntity.setListBean(goodsBean);
                evenBusConfirmOrderEntity.setMposition(mposition);
                EventBus.getDefault().post(evenBusConfirmOrderEntity);

            }
        });
        TextView tvTitle = ((TextView) holder.getView(R.id.tv_title));
        TextView tvMerchantName = ((TextView) holder.getView(R.id.tv_merchantName));
        RelativeLayout rlItem = ((RelativeLayout) holder.getView(R.id.rl_item));
        tvMerchantName.setText(goodsBean.getTitle());
        TextView tvCutValue = ((TextView) holder.getView(R.id.tv_cutValue));
        TextView ivZhidingLogo = ((TextView) holder.getView(R.id.iv_zhiding_logo));
        ivZhidingLogo.setText(goodsBean.getKindText());
        switch (goodsBean.getKind()) {
            //满减
            case "1":
                tvTitle.setText(goodsBean.getCutValue() + "元");
                if (!StringUtils.isNull(goodsBean.getFullValue())) {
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
        TextView tvIndate =  ((TextView) holder.getView(R.id.tv_indate));
        // Both ends are formatted with formatDateDay and joined by "-" after the "有效期：" label.
        tvIndate.setText("有效期：" + StringUtils.formatDateDay(goodsBean.getExpireStart()) + "-" + StringUtils.formatDateDay(goodsBean.getExpireEnd()));
        TextView tv_shop_assign = ((TextView) holder.getView(R.id.tv_shop_assign));
        // These run after the kind switch, so they set the final title for every kind, including
        // "1", and show the threshold only when fullValue is above zero. Example: cutValue "10"
        // and fullValue "100" give "10元" and "满100元可用".
        llWz.setVisibility(View.VISIBLE);
        ivQuanyi.setVisibility(View.GONE);
        tvTitle.setText(goodsBean.getCutValue() + "元");
        // A non-empty fullValue must be numeric text, since Double.parseDouble throws
        // NumberFormatException otherwise. A value of "0" or less hides the threshold line, as
        // does null or empty.
        if (!StringUtils.isNull(goodsBean.getFullValue()) && Double.parseDouble(goodsBean.getFullValue()) > 0) {
            tvCutValue.setText("满" + goodsBean.getFullValue() + "元可用");
            tvCutValue.setVisibility(View.VISIBLE);
        } else {
            tvCutValue.setVisibility(View.GONE);
        }
        // Every full bind starts with the rule text hidden. The label is enabled with a down arrow
        // only when a rule exists, and a disabled view fires no click, so rows with no rule can't
        // be expanded.
        tv_shop_assign.setText("使用规则");
        tv_rule.setVisibility(View.GONE);
        if (!StringUtils.isNull(goodsBean.getRule())) {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        } else {
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_shop_assign.setEnabled(false);
        }

            // The button shows only when the coupon has at least one button entry, and only the
            // first entry's text is used.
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
            // Only the first button's code decides the action: "get" claims the coupon by its code
            // for this position, "use" opens the entry's url in the web view, and any other code
            // does nothing. The button is hidden when there are no entries, so a click implies the
            // list has one.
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



        // Without a stored token the tap opens the login screen and the rule stays as it is.
        // Otherwise tv_rule's visibility is the open state: open collapses the rule, assigned
        // goods and shop address and shows the down arrow; closed shows the up arrow and the rule
        // text when there is one.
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

    /**
     * Partial bind. It expects a non-empty payload list whose first item is a String, since the
     * get and cast throw otherwise. It redraws only the action button and its listener from the
     * current bean, leaving the select icon and other views as they were.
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
        // Claims a coupon by code. The position is not sent; it is only carried through to the
        // success event so a subscriber knows which row to update.
        VoucherUserGetRqquest rqquest = new VoucherUserGetRqquest();
        rqquest.setCode(code);
        // mContext must be an Activity for this cast. The dialog shown here is closed by
        // LoadDialogUtils.onAfter in both the failure and the success callback.
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(GoodsShopApi.class).mallVoucherUserGet(RequestJsonBody.getInstance().
                        getRequest(rqquest)),
                new DefaultResponseObserver<BaseResponse<VoucherPageBean.ListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {
                        LoadDialogUtils.onAfter();
                        // The error toast appears only when ClickUtils.isFastClick() returns true;
                        // the log line and the parent onFailure run in every case.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMsg);
                        }
                        XLog.d("NetWork", "版本号：" + errorMsg);
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherPageBean.ListBean> response) {
                        // The parent onSuccess runs before the dialog closes and the event is
                        // posted.
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // This adapter changes no row itself; the subscriber gets the bound
                        // position and the server's coupon and must update the list.
                        EvenBusMallGetCouponEntity evenBusMallGetCouponEntity = new EvenBusMallGetCouponEntity();
                        evenBusMallGetCouponEntity.setPosition(position);
                        evenBusMallGetCouponEntity.setBean(response.getData());

                        EventBus.getDefault().post(evenBusMallGetCouponEntity);

                    }
                });
    }


}
