/*
 * Binds the rows of the user's order list, one OrderListBean.ListBean per row. It sets texts and
 * images and chooses the label and visibility of the tv_three_order and tv_buy_again buttons and
 * the ll_no_sh block from the order channel, order status, refund status and sub-status. Click
 * listeners are attached on every bind and repeat the same channel and status split to choose a
 * target: order details, refund details, customer service, an external order page, or a
 * server-supplied URL for "zhuanche" through getZhuanCheUrl. The merchant-market flag is applied
 * last and can override earlier visibility. getGoodsDetail separately fetches goods data and opens
 * a page chosen by the returned channel code.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.CpsGoodSBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.CpsGoodsRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyOrderDetailsActvity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RefundDeatilsctivity;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.jd.JdShow;
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.HuazhuConstants;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 我的订单
 */
public class MyOrderAdapter extends BaseAdapter<OrderListBean.ListBean> {

    public MyOrderAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // goodsBean is captured by the listeners set below. They are replaced on each bind, so a
        // reused row acts on its current item.
        OrderListBean.ListBean goodsBean = mDataList.get(position);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tv_jc = (TextView) holder.getView(R.id.tv_jc);
        TextView tv_current_price = (TextView) holder.getView(R.id.tv_current_price);
        TextView tv_give_moeny = (TextView) holder.getView(R.id.tv_give_moeny);
        TextView tv_order_time = (TextView) holder.getView(R.id.tv_order_time);
        TextView tv_hint = (TextView) holder.getView(R.id.tv_hint);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_order_details = (TextView) holder.getView(R.id.tv_order_details);
        TextView tv_give_hint = (TextView) holder.getView(R.id.tv_give_hint);
        TextView tv_orderChannelName = (TextView) holder.getView(R.id.tv_orderChannelName);
        TextView tv_three_order = (TextView) holder.getView(R.id.tv_three_order);
        TextView tv_buy_again = (TextView) holder.getView(R.id.tv_buy_again);
        TextView tv_huazhuOrderDes = (TextView) holder.getView(R.id.tv_huazhuOrderDes);
        LinearLayout ll_no_sh = (LinearLayout) holder.getView(R.id.ll_no_sh);
        tv_shop_name.setText(goodsBean.getItemName());
        tv_orderChannelName.setText(goodsBean.getOrderChannelName());
        // The pay text is always written. Whether it shows depends only on isShowPayFlag.
        tv_current_price.setText("付款金额:" + goodsBean.getPay());
        tv_order_time.setText("下单时间:" + StringUtils.formatDateChinese(goodsBean.getOrderTime()));
        if (goodsBean.isShowPayFlag()) {
            tv_current_price.setVisibility(View.VISIBLE);
        } else {
            tv_current_price.setVisibility(View.GONE);
        }
        RoundImageView iv_shop_logo = (RoundImageView) holder.getView(R.id.iv_shop_logo);
        LinearLayout ll_shop_item = (LinearLayout) holder.getView(R.id.ll_shop_item);
        RelativeLayout rl_jump = (RelativeLayout) holder.getView(R.id.rl_jump);
        // A blank description hides the view. The text is only written when the view is shown.
        if (StringUtils.isBlank(goodsBean.getHuazhuOrderDes())){
            tv_huazhuOrderDes.setVisibility(View.GONE);
        }else {
            tv_huazhuOrderDes.setVisibility(View.VISIBLE);
            tv_huazhuOrderDes.setText(goodsBean.getHuazhuOrderDes());
        }
        // With no thumbnail, the drawable is cleared before the placeholder background is set, so
        // a reused row does not keep an earlier item's image.
        if (StringUtils.isNull(goodsBean.getItemThumb())) {
            iv_shop_logo.setImageDrawable(null);
            iv_shop_logo.setBackgroundResource(R.mipmap.icon_placeholder_figure);
        } else {
            GlideUtils.showImage(mContext, goodsBean.getItemThumb(), R.mipmap.icon_placeholder_figure, iv_shop_logo);
        }
        // The order channel must be non-null, because equals is called on it here and throughout
        // the bind and the click handlers.
        if (goodsBean.getOrderChannel().equals("proprietary_jc")) {
            tv_jc.setVisibility(View.VISIBLE);
        } else {
            tv_jc.setVisibility(View.GONE);
        }

        ImageView tv_order_logo = (ImageView) holder.getView(R.id.tv_order_logo);
        GlideUtils.showImage(mContext, goodsBean.getOrderChannelIcon32(), R.mipmap.icon_placeholder_figure, tv_order_logo);
        tv_hint.setText(goodsBean.getRemark());
        tv_status.setText(goodsBean.getOrderStatusDesc());
        // Status 200 labels the amount as actual and uses getTotalGrants. Other statuses label it
        // as expected and use getWillTotalGrants. When isMatchRedBag is true, the red bag
        // description is concatenated straight after the amount. For example, an amount printing
        // as "5" and a description "X" give "5X".
        if (goodsBean.getOrderStatus() == 200) {
            if (goodsBean.isMatchRedBag()) {
                tv_give_hint.setText("实际赠送:");
                tv_give_moeny.setText(goodsBean.getTotalGrants() + goodsBean.getRedBagMoneyDesc());
            } else {
                tv_give_hint.setText("实际赠送:");
                tv_give_moeny.setText("" + goodsBean.getTotalGrants());
            }
        } else if (goodsBean.getOrderStatus() == 99) {
            // Status 99 shows the expected amount without the red bag description.
            tv_give_hint.setText("预计赠送:");
            tv_give_moeny.setText("" + goodsBean.getWillTotalGrants());
        } else {
            tv_give_hint.setText("预计赠送:");
            if (goodsBean.isMatchRedBag()) {
                tv_give_moeny.setText(goodsBean.getWillTotalGrants() + goodsBean.getRedBagMoneyDesc());
            } else {
                tv_give_moeny.setText("" + goodsBean.getWillTotalGrants());
            }
        }
        // Both branches set all three views, so a reused row that was hidden for a channel
        // accepted by HuazhuConstants.isHuazhu becomes visible again for other channels.
        if (HuazhuConstants.isHuazhu(goodsBean.getOrderChannel())){
            tv_give_hint.setVisibility(View.GONE);
            tv_give_moeny.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
        }else {
            tv_give_hint.setVisibility(View.VISIBLE);
            tv_give_moeny.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
        }
        // These five channels show the "物流信息" button and always hide ll_no_sh and the buy-again
        // button.
        if (goodsBean.getOrderChannel().equals("taobao") || goodsBean.getOrderChannel().equals("tmall") || goodsBean.getOrderChannel().equals("juhuasuan") || goodsBean.getOrderChannel().equals("jingdong") || goodsBean.getOrderChannel().equals("pinduoduo")) {
            tv_three_order.setText("物流信息");
            tv_three_order.setVisibility(View.VISIBLE);
            ll_no_sh.setVisibility(View.GONE);
            tv_buy_again.setVisibility(View.GONE);
        } else {
            // For "proprietary", refund statuses "31", "32", "33", "36" and "37" show "售后中", "34"
            // shows "售后详情", and any other refund status, or none, hides the button. The same split is
            // repeated in the click handler, so both must change together. The buy-again button is
            // hidden.
            if (goodsBean.getOrderChannel().equals("proprietary")) {
                tv_three_order.setVisibility(View.VISIBLE);
                tv_buy_again.setVisibility(View.GONE);
                // Status 0 labels the button "客服" for customer service, and its click opens a
                // customer-service conversation. Statuses other than 0, 1 and 200 hide both the
                // button and ll_no_sh.
                if (goodsBean.getOrderStatus() == 0) {
                    ll_no_sh.setVisibility(View.GONE);
                    tv_three_order.setText("客服");
                } else if (goodsBean.getOrderStatus() == 1) {
                    ll_no_sh.setVisibility(View.GONE);
                    if (goodsBean.getStoreOrder() != null && !StringUtils.isNull(goodsBean.getStoreOrder().getRefundStatus())) {
                        if (goodsBean.getStoreOrder().getRefundStatus().equals("31") || goodsBean.getStoreOrder().getRefundStatus().equals("32") || goodsBean.getStoreOrder().getRefundStatus().equals("33") || goodsBean.getStoreOrder().getRefundStatus().equals("36") || goodsBean.getStoreOrder().getRefundStatus().equals("37")) {
                            tv_three_order.setText("售后中");
                        } else if (goodsBean.getStoreOrder().getRefundStatus().equals("34")) {
                            tv_three_order.setText("售后详情");
                        } else {
                            tv_three_order.setVisibility(View.GONE);
                        }
                    } else {
                        tv_three_order.setVisibility(View.GONE);
                    }
                } else if (goodsBean.getOrderStatus() == 200) {
                    // For status 200, inside the after-sale window the label follows the refund
                    // status. Past the window, ll_no_sh is shown and the button hidden. With no
                    // store order, both are hidden.
                    if (goodsBean.getStoreOrder() != null) {
                        if (goodsBean.getStoreOrder().isAfterSaleValidTime()) {
                            ll_no_sh.setVisibility(View.GONE);
                            if (!StringUtils.isNull(goodsBean.getStoreOrder().getRefundStatus())) {
                                if (goodsBean.getStoreOrder().getRefundStatus().equals("31") || goodsBean.getStoreOrder().getRefundStatus().equals("32") || goodsBean.getStoreOrder().getRefundStatus().equals("33") || goodsBean.getStoreOrder().getRefundStatus().equals("36") || goodsBean.getStoreOrder().getRefundStatus().equals("37")) {
                                    tv_three_order.setText("售后中");
                                } else if (goodsBean.getStoreOrder().getRefundStatus().equals("34")) {
                                    tv_three_order.setText("售后详情");
                                } else {
                                    tv_three_order.setVisibility(View.GONE);
                                }
                            } else {
                                tv_three_order.setVisibility(View.GONE);
                            }
                        } else {
                            ll_no_sh.setVisibility(View.VISIBLE);
                            tv_three_order.setVisibility(View.GONE);
                        }
                    } else {
                        ll_no_sh.setVisibility(View.GONE);
                        tv_three_order.setVisibility(View.GONE);
                    }
                } else {
                    ll_no_sh.setVisibility(View.GONE);
                    tv_three_order.setVisibility(View.GONE);
                }
            } else {
                // "zhuanche" hides ll_no_sh, and hides tv_three_order unless subStatus is "3".
                // Switching on a null subStatus throws. A subStatus not listed hides tv_buy_again.
                if (goodsBean.getOrderChannel().equals("zhuanche")) {
                    ll_no_sh.setVisibility(View.GONE);
                    tv_three_order.setVisibility(View.GONE);
                    tv_buy_again.setVisibility(View.VISIBLE);
                    switch (goodsBean.getSubStatus()) {
                        case "1":
                            tv_buy_again.setText("查看");
                            break;
                        case "2":
                            tv_buy_again.setText("进入行程");
                            break;
                        // Only sub-status "3" shows both buttons, and it reverses the earlier
                        // hiding of tv_three_order.
                        case "3":
                            tv_three_order.setVisibility(View.VISIBLE);
                            tv_three_order.setText("去支付");
                            tv_buy_again.setText("再次购买");
                            break;
                        case "99":
                        case "100":
                            tv_buy_again.setText("再次购买");
                            break;
                        default:
                            tv_buy_again.setVisibility(View.GONE);
                    }
                } else {
                    ll_no_sh.setVisibility(View.GONE);
                    tv_three_order.setVisibility(View.GONE);
                    // Only "hfcz" and "offline" among the remaining channels show the buy-again
                    // button. All of them hide tv_three_order and ll_no_sh.
                    if (goodsBean.getOrderChannel().equals("hfcz") || goodsBean.getOrderChannel().equals("offline")) {
                        tv_buy_again.setText("再次购买");
                        tv_buy_again.setVisibility(View.VISIBLE);
                    } else {
                        tv_buy_again.setVisibility(View.GONE);
                    }

                }

            }
        }
        // This opens MyOrderDetailsActvity with the commission order id, but only when
        // ClickUtils.isFastClick() returns true. The same gate and target are used by rl_jump and
        // by non-"zhuanche" buy-again clicks.
        tv_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, MyOrderDetailsActvity.class, goodsBean.getCommissionOrderId());
                }
            }
        });
        tv_three_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is on the channel string, so a null channel throws here as well.
                switch (goodsBean.getOrderChannel()) {
                    case "taobao":
                    case "tmall":
                    case "juhuasuan":
                        String orderId;
                        String tbUrl;
                        // For ids containing "-", the text after the first "-" is kept. For
                        // example, "111-222" gives "222". Otherwise the whole id is used. Both
                        // branches build the same kind of order-detail URL.
                        if (goodsBean.getCommissionOrderId().contains("-")) {
                            orderId = goodsBean.getCommissionOrderId().substring(goodsBean.getCommissionOrderId().indexOf("-") + 1, goodsBean.getCommissionOrderId().length());
                            tbUrl = "https://main.m.taobao.com/odetail/index.html?bizOrderId=" + orderId;
                        } else {
                            orderId = goodsBean.getCommissionOrderId();
                            tbUrl = "https://main.m.taobao.com/odetail/index.html?bizOrderId=" + orderId;
                        }
                        // mContext is cast to Activity here and in the customer-service paths, so
                        // the adapter must be built with an Activity context.
                        Aliblishow.AlibliShowUrl((Activity) mContext, tbUrl);
                        break;
                    case "jingdong":
                        // Keeps the text before the first "-", e.g. "111-222" gives "111". An id
                        // with no "-" is used whole.
                        String orderId1 = goodsBean.getCommissionOrderId().split("-", 2)[0];
                        // When the package check finds the app installed, the order page is opened
                        // through JdShow with the parsed order id. Otherwise jumpThirdJdApp is
                        // called with the goods id, not the order id.
                        if (CommonUtils.isInstallApp(mContext, "com.jingdong.app.mall")) {
                            JdShow.openJdUrl((Activity) mContext, "https://wqs.jd.com/order/n_detail_v2.shtml?ufc=&deal_id=" + orderId1 + "&isoldpin=0&sceneval=2", mContext);
                        } else {
                            RecommendGoodsBean json = new RecommendGoodsBean();
                            json.setGoodsUrl("https://wqs.jd.com/order/n_detail_v2.shtml?ufc=&deal_id=" + orderId1 + "&isoldpin=0&sceneval=2");
                            ActivityJumpUtils.jumpThirdJdApp(mContext, goodsBean.getGoodsId());
                        }

                        break;
                    case "pinduoduo":
                        // When the app is installed, a deep link with the commission order id is
                        // opened. Otherwise a web order page is opened in the X5 webview.
                        if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                            ActivityJumpUtils.jumpThirdApp(mContext, "pinduoduo://com.xunmeng.pinduoduo/order.html?order_sn=" + goodsBean.getCommissionOrderId() + "&needs_login=1&_p_utm=wx_order");
                        } else {
                            ActivityJumpUtils.jumpTbX5Webview(mContext, " https://mobile.yangkeduo.com/order.html?order_sn=1" + goodsBean.getCommissionOrderId() + "&refer_page_name=my_order&refer_page_id=10032_1562061814772_aeAQDMLFZr&refer_page_sn=10032");

                        }
                        break;
                    case "zhuanche":
                        getZhuanCheUrl();
                        break;
                    default:
                        // This repeats the bind-time split for "proprietary". Status 1 opens
                        // refund details only for the refund statuses that labeled the button.
                        // Statuses 3, 4 and 200 open refund details directly. Any other status,
                        // and any channel not matched above, opens customer service.
                        if (goodsBean.getOrderChannel().equals("proprietary")) {
                            if (goodsBean.getOrderStatus() == 0) {
                                CustomerServiceUtils.getInstance((Activity) mContext).conversationWrapper();
                            } else if (goodsBean.getOrderStatus() == 1) {
                                if (goodsBean.getStoreOrder() != null && !StringUtils.isNull(goodsBean.getStoreOrder().getRefundStatus())) {
                                    if (goodsBean.getStoreOrder().getRefundStatus().equals("31") || goodsBean.getStoreOrder().getRefundStatus().equals("32") || goodsBean.getStoreOrder().getRefundStatus().equals("33") || goodsBean.getStoreOrder().getRefundStatus().equals("36") || goodsBean.getStoreOrder().getRefundStatus().equals("37")) {
                                        ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, goodsBean.getCommissionOrderId());
                                    } else if (goodsBean.getStoreOrder().getRefundStatus().equals("34")) {
                                        ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, goodsBean.getCommissionOrderId());
                                    }
                                }
                            } else if (goodsBean.getOrderStatus() == 3) {
                                ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, goodsBean.getCommissionOrderId());
                            } else if (goodsBean.getOrderStatus() == 4) {
                                ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, goodsBean.getCommissionOrderId());
                            } else if (goodsBean.getOrderStatus() == 200) {
                                ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, goodsBean.getCommissionOrderId());
                            } else {
                                CustomerServiceUtils.getInstance((Activity) mContext).conversationWrapper();
                            }
                        } else {
                            CustomerServiceUtils.getInstance((Activity) mContext).conversationWrapper();
                        }
                        break;
                }

            }
        });

        tv_buy_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "zhuanche", every buy-again label ("查看", "进入行程", "再次购买") leads to the same
                // server URL fetch. Other channels open order details behind the fast-click gate.
                if(goodsBean.getOrderChannel().equals("zhuanche")){
                getZhuanCheUrl();
                }else{
                    if (ClickUtils.isFastClick()) {
                        ActivityJumpUtils.jumpToActivity(mContext, MyOrderDetailsActvity.class, goodsBean.getCommissionOrderId());
                    }
                }
            }
        });

        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, MyOrderDetailsActvity.class, goodsBean.getCommissionOrderId());
                }
            }
        });

        // This runs after all the channel logic, so "1" wins over it. The else branch restores the
        // jump area and the details button but leaves tv_three_order as the channel logic set it.
        // The merchant-market value must be non-null.
        if (goodsBean.getMerchantMarket().equals("1")) {
            rl_jump.setVisibility(View.GONE);
            tv_three_order.setVisibility(View.GONE);
            tv_order_details.setVisibility(View.GONE);
        } else {
            rl_jump.setVisibility(View.VISIBLE);
            tv_order_details.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the goods id and channel code, with a loading dialog that is closed in both callbacks.
     * Only a response code of "0" navigates. The returned code "jingdong" opens the goods by
     * itemId, "pinduoduo" opens it by the returned goods sign, and any other code opens itemId in
     * the X5 webview. Other codes only close the dialog.
     */
    public void getGoodsDetail(String ddk_pdd, String itemId) {
        if (ClickUtils.isFastClick()) {
            CpsGoodsRequest request = new CpsGoodsRequest();
            request.setGoodsId(itemId);
            request.setStoreChannelCode(ddk_pdd);
            // The dialog opens before the request is posted, and each callback closes it with
            // LoadDialogUtils.onAfter.
            LoadDialogUtils.initDialog((Activity) mContext);
            Http.post(Http.createService(CpsAPi.class).getCpsGoodsUrl(RequestJsonBody.getInstance().
                            getRequest(request)),
                    new DefaultResponseObserver<BaseResponse<CpsGoodSBean>>() {
                        @Override
                        public String onFailure(String code, String message) {
                            LoadDialogUtils.onAfter();
                            // A failure shows the server's message and then defers to the base
                            // observer.
                            ToastUtil.toast(mContext, message);
                            return super.onFailure(code, message);
                        }

                        @Override
                        public void onSuccess(BaseResponse<CpsGoodSBean> response) {
                            super.onSuccess(response);
                            LoadDialogUtils.onAfter();
                            if (response.getCode().equals("0")) {
                                if (response.getData().getStoreChannelCode().equals("jingdong")) {
                                    RecommendGoodsBean json = new RecommendGoodsBean();
                                    json.setGoodsUrl(response.getData().getGoodsUrl());
                                    ActivityJumpUtils.jumpThirdJdApp(mContext, itemId);

                                } else if (response.getData().getStoreChannelCode().equals("pinduoduo")) {
                                    ActivityJumpUtils.jumpThirdPddDetail(mContext, response.getData().getPddGoodsSign());
                                } else {
                                    ActivityJumpUtils.jumpTbX5Webview(mContext, itemId, "");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * This layout must contain every view id looked up in onBindItemHolder. Otherwise the casts
     * and setters there fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a_my_order_list;
    }

    /**
     * Behind the fast-click gate, this posts the user's phone number stored in
     * SharedPreferenceUtil. On success it opens whatever string the response carries in the
     * share-cart X5 webview. On failure it shows the message as a toast.
     */
    public void getZhuanCheUrl() {
        if (ClickUtils.isFastClick()) {
            BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
            basePhoneRequest.setMobile(SharedPreferenceUtil.getUserPhoneNo(mContext));
            Http.post(Http.createService(CpsAPi.class).getZhuanCheUrl(RequestJsonBody.getInstance().getRequest(basePhoneRequest)),
                    new DefaultResponseObserver<BaseResponse<String>>() {
                        @Override
                        public String onFailure(String code, String message) {
                            LoadDialogUtils.onAfter();
                            ToastUtil.toast(mContext, message);
                            return super.onFailure(code, message);
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            super.onSuccess(response);
                            LoadDialogUtils.onAfter();
                            ActivityJumpUtils.jumpShareCartX5Webview(
                                    mContext,
                                    response.getData()
                            );

                        }
                    });
        }
    }
}
