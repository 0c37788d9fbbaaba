/*
 * Provides two confirm-then-request actions for an order: an immediate cancel that refunds to the
 * original payment, and a request to cancel that is handled later. Each method shows a two-button
 * dialog. The first listener only dismisses it; the second dismisses it and posts a
 * CancelYxOrderRequest carrying the given id to that method's own endpoint. On success the
 * server's message is toasted and a DealerOrderDeatilsEntity is posted on the default EventBus so
 * that subscribers can react to the change. The class keeps no fields, so one instance can serve
 * any number of calls.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.content.Context;
import android.content.DialogInterface;

import com.renrovo.hjsh.android.model.Event.DealerOrderDeatilsEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.order.CancelYxOrderRequest;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CcancelYxOrder {
    /**
     * 取消订单，支付金额原路返回
     */
    public void CancelYxOrder(final Context context, String orderid) {
        DialogUtil.showTwoButtonDialog(context, "提示",
                "支付金额将原路返回", "暂不取消", "取消订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request, so it is gone whether the
                        // call succeeds or fails.
                        dialog.dismiss();
                        CancelYxOrderRequest cancelYxOrderRequest = new CancelYxOrderRequest();
                        cancelYxOrderRequest.setCommissionOrderId(orderid);
                        Http.post(Http.createService(API.class).cancelYxOrder(RequestJsonBody.getInstance().getRequest(cancelYxOrderRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                            @Override
                            public String onFailure(String code, String msg) {
                                // onAfter closes the loading dialog on both outcomes. On failure
                                // the server message is toasted only when ClickUtils.isFastClick()
                                // returns true, and then the base observer's handling runs.
                                LoadDialogUtils.onAfter();
                                if (ClickUtils.isFastClick()) {
                                    ToastUtil.toast(context, msg);
                                }
                                XLog.d("NetWork", "版本号：" + msg);
                                return super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(BaseResponse<NoResponsBean> response) {
                                super.onSuccess(response);
                                LoadDialogUtils.onAfter();
                                ToastUtil.toast(context, response.getMessage());
                                // The event carries no data; it only signals that the order's
                                // state changed.
                                EventBus.getDefault().post(new DealerOrderDeatilsEntity());
                            }
                        });
                    }
                });
    }

    /**
     * 申请取消订单
     */
    public void cancelOrderApply(final Context context, String orderid) {
        DialogUtil.showTwoButtonDialog(context, "提示",
                "申请取消订单后支付和抵扣金额会原路退回，申请会在一个工作日内处理", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CancelYxOrderRequest cancelYxOrderRequest = new CancelYxOrderRequest();
                        cancelYxOrderRequest.setCommissionOrderId(orderid);
                        // The request body is the same type and field as for the immediate cancel;
                        // only the endpoint differs.
                        Http.post(Http.createService(API.class).cancelOrderApply(RequestJsonBody.getInstance().getRequest(cancelYxOrderRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                            @Override
                            public String onFailure(String code, String msg) {
                                LoadDialogUtils.onAfter();
                                if (ClickUtils.isFastClick()) {
                                    ToastUtil.toast(context, msg);
                                }
                                XLog.d("NetWork", "版本号：" + msg);
                                return super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(BaseResponse<NoResponsBean> response) {
                                super.onSuccess(response);
                                LoadDialogUtils.onAfter();
                                ToastUtil.toast(context, response.getMessage());
                                // Listeners are notified the same way as for an immediate cancel.
                                EventBus.getDefault().post(new DealerOrderDeatilsEntity());
                            }
                        });
                    }
                });
    }
}
