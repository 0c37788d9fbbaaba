/*
 * Turns a JSON payment request from a web page into a WeChat app payment. phoneWeChantPay parses
 * the id and phone number, posts them to the server's weChantPay endpoint and, on business code
 * "0", builds a PayReq from the returned fields and hands it to the IWXAPI. The commission order
 * id from that response is kept in a static field, and invalidateOrder later sends it to the
 * server to cancel the order. So invalidateOrder only refers to a real order after a successful
 * payment call. Both methods open the loading dialog before posting.
 */
package com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.H5PhonePayBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.InvalidateOrderReuest;
import com.renrovo.hjsh.android.model.request.pay.WeChantPayRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class X5PhonePayUtils {


    /**
     * Written only by a successful phoneWeChantPay response and read by invalidateOrder. Being
     * static, it holds the most recent order for the whole process and is null until the first
     * success.
     */
    private static String CommissionOrderId;

    //H5手机跳转
    public static void phoneWeChantPay(String resultStr, String IP, Activity mContext, IWXAPI api) {
        // resultStr must be JSON with id and phone fields. The parsed bean is read again inside
        // onSuccess to remember the phone number.
        H5PhonePayBean h5PhonePayBean = new Gson().fromJson(resultStr, H5PhonePayBean.class);
        WeChantPayRequest request = new WeChantPayRequest();
        request.setId(h5PhonePayBean.getId());
        request.setIp(IP);
        request.setPhone(h5PhonePayBean.getPhone());
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        // invalidateOrder sends the same literal org type.
        request.setUserOrgType("2");
        // Closed by LoadDialogUtils.onAfter in onFailure, and in onSuccess when the code is "0".
        LoadDialogUtils.initDialog(mContext);
        Http.post(Http.createService(API.class).weChantPay(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<WxPayBean>>() {

                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        Log.e("guotong", code + msg);
                        // Code "12" gets a two-button dialog whose confirm button opens
                        // SoldierBankActivity. Any other failure code only shows the server's
                        // message as a toast.
                        if (code.equals("12")) {
                            DialogUtil.showTwoButtonDialog(mContext, "提示", msg, "取消", "前往认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                                }
                            });
                        } else {
                            ToastUtil.toast(mContext, msg);
                        }
                        // The local handling runs first, and then the base observer's return value
                        // is passed through unchanged.
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> weChantPayBeanBaseResponse) {
                        super.onSuccess(weChantPayBeanBaseResponse);
                        // A delivered response can still carry a non-zero business code. That case
                        // is reported as a toast, and payment is not opened.
                        if (weChantPayBeanBaseResponse.getCode().equals("0")) {
                            SharedPreferenceUtil.setRechargeMobile(mContext, h5PhonePayBean.getPhone());
                            LoadDialogUtils.onAfter();
                            // Saved before sendReq so that invalidateOrder can cancel this same
                            // order later.
                            CommissionOrderId = weChantPayBeanBaseResponse.getData().getCommissionOrderId();
                            // Every PayReq field, including the signature, is copied one-to-one
                            // from the server response, so nothing is computed on the client.
                            // sendReq then passes the request to the WeChat app.
                            PayReq req = new PayReq();
                            req.appId = weChantPayBeanBaseResponse.getData().getAppId();
                            req.partnerId = weChantPayBeanBaseResponse.getData().getPartnerId();
                            req.prepayId = weChantPayBeanBaseResponse.getData().getPrepayId();
                            req.packageValue = weChantPayBeanBaseResponse.getData().getPackageValue();
                            req.nonceStr = weChantPayBeanBaseResponse.getData().getNonceStr();
                            req.timeStamp = weChantPayBeanBaseResponse.getData().getTimeStamp();
                            req.sign = weChantPayBeanBaseResponse.getData().getSign();
                            api.sendReq(req);
                        } else {
                            ToastUtil.toast(mContext, weChantPayBeanBaseResponse.getMessage());
                        }
                    }
                });
    }


    //微信作废订单
    public static void invalidateOrder(Activity context) {
        // Sends the order id stored by the last successful phoneWeChantPay together with the user
        // id. On success and on failure alike, the outcome is only shown to the user as a toast
        // with the server's message.
        InvalidateOrderReuest reuest = new InvalidateOrderReuest();
        reuest.setCommissionOrderId(CommissionOrderId);
        reuest.setUserId(SharedPreferenceUtil.getUserID(context));
        reuest.setUserOrgType("2");
        LoadDialogUtils.initDialog(context);
        Http.post(Http.createService(API.class).invalidateOrder(RequestJsonBody.getInstance().getRequest(reuest)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(context, msg);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> weChantPayBeanBaseResponse) {
                        super.onSuccess(weChantPayBeanBaseResponse);
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(context, weChantPayBeanBaseResponse.getMessage());
                    }
                });
    }


}
