/*
 * Places market orders for a web page's StorePlaceOrderBean and starts the matching payment.
 * Callers first call getInstance(activity), which stores that activity in a static field; every
 * later call uses it for dialogs, toasts, payment SDKs and finishing. The WeChat methods open a
 * mini program page and make no server call. The Alipay and UnionPay methods copy the bean's
 * params into a StorePlaceOrderRequest and post it through Http. On code "0" they either hand the
 * payment to AlipayUtils or UnifyPayPlugin, or finish the activity when the amount to pay is
 * "0.00".
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.AlipayBean;
import com.renrovo.hjsh.android.model.bean.StorePlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderAilBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.StorePlaceOrderRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.tb.AlipayUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * One shared instance with no instance state of its own; everything that differs between callers
 * lives in the static fields below.
 */
public class StorePlaceOrderUtils {

    /**
     * Only the activity from the most recent getInstance call is kept, so any pending callback
     * acts on that activity even if an earlier one started the request.
     */
    private static Activity mActivity;
    private static StorePlaceOrderUtils instance;

    /**
     * The activity is replaced on every call, even when the instance already exists, so the
     * returned object always targets the caller's activity.
     */
    public static StorePlaceOrderUtils getInstance(Activity activity){
        mActivity = activity;
        if (instance == null ){
            instance = new StorePlaceOrderUtils();
        }
        return instance;
    }

    /**
     * 集市下单
     * @param bean
     */
    public  void storePlaceOrder(StorePlaceOrderBean bean, IWXAPI wxApi) {
        StorePlaceOrderRequest request = new StorePlaceOrderRequest();
        request.setSkuId(bean.getParams().getSkuId());
        request.setNumber(bean.getParams().getNumber());
        request.setReceiver(bean.getParams().getReceiver());
        request.setRealName(bean.getParams().getRealName());
        request.setIdCardNo(bean.getParams().getIdCardNo());
        request.setPhone(bean.getParams().getPhone());
        request.setProvinceCode(bean.getParams().getProvinceCode());
        request.setCityCode(bean.getParams().getCityCode());
        request.setAreaCode(bean.getParams().getAreaCode());
        request.setProvinceName(bean.getParams().getProvinceName());
        request.setCityName(bean.getParams().getCityName());
        request.setAreaName(bean.getParams().getAreaName());
        request.setDetailAddress(bean.getParams().getDetailAddress());
        request.setPayType("native.app");
        request.setBalanceOffset( "" +bean.getParams().getBalanceOffset());
        request.setPayProvider(""+bean.getParams().getPayProvider());

        // app_id 为微信开放平台审核通过的移动应用的 appid。
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写小程序的原始 id
        // The mini program path is built from the bean. For example, goodsId 5, number 2 and skuId
        // 9 give "/pages/zyOrderAddress/zyOrderAddress?goodsId=5&num=2&skuid=9".
        req.path = "/pages/zyOrderAddress/zyOrderAddress?goodsId="+bean.getParams().getGoodsId()+"&num="+bean.getParams().getNumber()+"&skuid="+bean.getParams().getSkuId();//填写小程序启动后的页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The result of sendReq is not checked, so nothing here reports whether WeChat opened the
        // mini program.
        api.sendReq(req);
    }

    /**
     * 农品汇下单
     * @param path
     * @param wxApi
     */
    public  void storeNongPlaceOrder(String path,IWXAPI wxApi) {

        // app_id 为微信开放平台审核通过的移动应用的 appid。
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写小程序的原始 id
        // The marker is appended with "&", so the given path must already contain a query string.
        // For example, "/pages/a?x=1" becomes "/pages/a?x=1&appIn=ZYORDER_PAY".
        req.path = path+"&appIn=ZYORDER_PAY";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);

    }

    /**
     * 银联微信支付
     * @param payData
     */
    private void payWX(String payData) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;
        UnifyPayListener listener = new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
            }
        };
        UnifyPayPlugin.getInstance(mActivity).setListener(listener).sendPayRequest(request);
    }

    /**
     * 集市下单
     * 支付宝支付
     * @param bean
     */
    public  void alistorePlaceOrder(StorePlaceOrderBean bean){
        // Same field copy as the UnionPay variant, except that payType comes from the bean instead
        // of being fixed.
        StorePlaceOrderRequest request = new StorePlaceOrderRequest();
        request.setSkuId(bean.getParams().getSkuId());
        request.setNumber(bean.getParams().getNumber());
        request.setReceiver(bean.getParams().getReceiver());
        request.setRealName(bean.getParams().getRealName());
        request.setIdCardNo(bean.getParams().getIdCardNo());
        request.setPhone(bean.getParams().getPhone());
        request.setProvinceCode(bean.getParams().getProvinceCode());
        request.setCityCode(bean.getParams().getCityCode());
        request.setAreaCode(bean.getParams().getAreaCode());
        request.setProvinceName(bean.getParams().getProvinceName());
        request.setCityName(bean.getParams().getCityName());
        request.setAreaName(bean.getParams().getAreaName());
        request.setDetailAddress(bean.getParams().getDetailAddress());
        request.setPayType(bean.getParams().getPayType());
        // String concatenation turns whatever getBalanceOffset returns into text, so a null
        // reference would be sent as "null".
        request.setBalanceOffset("" +bean.getParams().getBalanceOffset());
        request.setPayProvider(bean.getParams().getPayProvider());

        // The loading dialog opened here is closed in onFailure, and in onSuccess only on the code
        // "0" branch.
        LoadDialogUtils.initDialog(mActivity);
        Http.post(Http.createService(API.class).AlistorePlaceOrder(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<AlipayBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // Only failure code "12" gets the two-button dialog. Its confirm button opens
                // SoldierBankActivity, and cancel just dismisses the dialog.
                if (code.equals("12")){
                    DialogUtil.showTwoButtonDialog(mActivity, "提示", message, "取消", "前往认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityJumpUtils.jumpToActivity(mActivity,SoldierBankActivity.class);
                        }
                    });
                } else {
                    // Other failures show the server message as a toast, but only when
                    // ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        ToastUtil.toast(mActivity, message);
                    }
                }
                // The base observer's failure handling still runs after the local UI handling, and
                // its return value is passed through.
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<AlipayBean> response) {
                super.onSuccess(response);
                if(response.getCode().equals("0")){
                    LoadDialogUtils.onAfter();
                    // The amount is compared as exact text. "0.00" finishes the activity with no
                    // payment step, while any other string, including "0" or "0.0", goes on to
                    // Alipay.
                    if (!response.getData().getPay().equals("0.00")){
                        payAli(response.getData().getForm(),response.getData().getCommissionOrderId());
                    }else {
                        mActivity.finish();
                    }
                }else {
                    // A response with a code other than "0" counts as a business failure. Only its
                    // message is shown.
                    ToastUtil.toast(mActivity,response.getMessage());
                }
            }
        });
    }

    /**
     * A new AlipayUtils is created for each payment, with the order form and the commission order
     * id passed through unchanged.
     */
    public void payAli(String form,String commissionOrderId) {
        new AlipayUtils(mActivity).aliPayTask(form,commissionOrderId);
    }

    /**
     * 银联支付
     * @param bean
     */
    public  void UnionpaystorePlaceOrder(StorePlaceOrderBean bean){
        StorePlaceOrderRequest request = new StorePlaceOrderRequest();
        request.setSkuId(bean.getParams().getSkuId());
        request.setNumber(bean.getParams().getNumber());
        request.setReceiver(bean.getParams().getReceiver());
        request.setRealName(bean.getParams().getRealName());
        request.setIdCardNo(bean.getParams().getIdCardNo());
        request.setPhone(bean.getParams().getPhone());
        request.setProvinceCode(bean.getParams().getProvinceCode());
        request.setCityCode(bean.getParams().getCityCode());
        request.setAreaCode(bean.getParams().getAreaCode());
        request.setProvinceName(bean.getParams().getProvinceName());
        request.setCityName(bean.getParams().getCityName());
        request.setAreaName(bean.getParams().getAreaName());
        request.setDetailAddress(bean.getParams().getDetailAddress());
        // The pay type is fixed here regardless of the bean's payType, and the server call goes to
        // the UnionpayPlaceOrder endpoint.
        request.setPayType("unionpay.app");
        request.setBalanceOffset( "" +bean.getParams().getBalanceOffset());
        request.setPayProvider(bean.getParams().getPayProvider());

        LoadDialogUtils.initDialog(mActivity);
        Http.post(Http.createService(API.class).UnionpayPlaceOrder(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<UnionPayPlaceOrderAilBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        if (code.equals("12")){
                            DialogUtil.showTwoButtonDialog(mActivity, "提示", message, "取消", "前往认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityJumpUtils.jumpToActivity(mActivity,SoldierBankActivity.class);
                                }
                            });
                        } else {
                            if (ClickUtils.isFastClick()) {
                                ToastUtil.toast(mActivity, message);
                            }
                        }
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UnionPayPlaceOrderAilBean> response) {
                        super.onSuccess(response);
                        if(response.getCode().equals("0")){
                            LoadDialogUtils.onAfter();
                            try{
                                // The response data is stored in the static ailBean before the
                                // amount check, so it is kept even for zero-amount orders that
                                // only finish the activity.
                                ailBean = response.getData();
                                // Same "0.00" text check as the Alipay path. For example, pay
                                // "12.50" goes to payment and "0.00" finishes the activity.
                                if (!response.getData().getPay().equals("0.00")){
                                    // The appPayRequest object is serialized to a JSON string
                                    // because UnifyPayRequest.payData takes text.
                                    String payData =new Gson().toJson(response.getData().getAppPayRequest());
                                    payAliPay(payData);
                                }else {
                                    mActivity.finish();
                                }
                            }catch (Exception e){

                            }

                        }else {
                            ToastUtil.toast(mActivity,response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the JSON pay data to UnifyPayPlugin with channel "02". The outcome arrives only
     * through the listener set below.
     */
    private void payAliPay(String payData) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = payData;
        UnifyPayListener listener = new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                // Every result is logged with its info text. Only results whose info contains the
                // client-not-installed message also produce a toast; all others, including
                // success, get no further handling here.
                XLog.e("zfb" + resultInfo);
                if (resultInfo.contains("支付客户端未安装")){
                    ToastUtil.toast(mActivity,"支付客户端未安装");
                }
            }
        };
        // The listener is set on the plugin instance obtained from the stored activity just before
        // sending, so this request's result goes to the listener above.
        UnifyPayPlugin.getInstance(mActivity).setListener(listener).sendPayRequest(request);
    }

    /**
     * Holds the data of the last successful UnionPay order response. It is shared statically and
     * overwritten by each later successful order.
     */
    public static UnionPayPlaceOrderAilBean ailBean ;
}
