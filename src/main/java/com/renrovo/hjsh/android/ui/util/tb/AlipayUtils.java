/*
 * Runs the Alipay authorization that binds an Alipay account, and posts order invalidation, for
 * one Activity. aliPay starts AuthTask.authV2 on a new thread and sends the result map to mHandler
 * with SDK_AUTH_FLAG. The handler checks the AuthResult and, when the status is "9000" with result
 * code "200", calls bindAlipayUser, which posts the auth code to the server and marks the TextView
 * as authorized. invalidateOrder posts the order id that aliPayTask stored and finishes the
 * activity on success.
 */
package com.renrovo.hjsh.android.ui.util.tb;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.InvalidateOrderReuest;
import com.renrovo.hjsh.android.model.request.PayResult;
import com.renrovo.hjsh.android.model.request.tb.TbAuthRequest;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.Map;

public class AlipayUtils {

    /**
     * What values let handleMessage tell payment results from authorization results; in this class
     * only SDK_AUTH_FLAG is ever sent.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Set by aliPayTask and read by invalidateOrder, so aliPayTask has to run first or the request
     * carries a null id.
     */
    private String orderid;
    private Activity activity;
    /**
     * Stored by aliPay and updated in bindAlipayUser's success callback, so aliPay must have run
     * before that callback fires.
     */
    private TextView textView;
    String orderInfo;

    public AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public void aliPay(String orderInfo, TextView textView) {
        this.textView=textView;
        // Copies the order info into a final local so the anonymous Runnable can capture it.
        final String info = orderInfo;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, false);
                // authV2 blocks until the user finishes in Alipay, which is why it runs on a
                // worker thread; the result map goes back through mHandler instead of touching
                // views here.
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Only the order id stored here is used elsewhere, by invalidateOrder.
     */
    public void aliPayTask(String orderInfo, String orderid) {
        this.orderid=orderid;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. This field is
     * initialised when AlipayUtils is constructed, so the constructor has to run on a thread with
     * a Looper, normally the main thread, for the Toasts and TextView updates to run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功时不做处理
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.e("msg=",resultStatus);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        bindAlipayUser(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Posts the order id recorded by aliPayTask. Success hides the dialog and finishes the
     * activity, while a failure toast appears only when ClickUtils.isFastClick returns true.
     */
    public void invalidateOrder() {
        InvalidateOrderReuest invalidateOrderReuest = new InvalidateOrderReuest();
        invalidateOrderReuest.setCommissionOrderId(orderid);
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).invalidateOrder(RequestJsonBody.getInstance().getRequest(invalidateOrderReuest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick())
                    ToastUtil.toast(activity, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                activity.finish();
            }
        });
    }

    public void bindAlipayUser(String authCode) {
        TbAuthRequest tbAuthRequest = new TbAuthRequest();
        tbAuthRequest.setAuthCode(authCode);
        // The request carries only the auth code and the app id; the app's user id is not set on
        // it.
        tbAuthRequest.setAppId("YOUR_ALIPAY_APP_ID");
        // Unlike invalidateOrder, no loading dialog is shown here. On success the TextView is
        // relabelled and disabled so it cannot be tapped again.
        Http.post(Http.createService(CpsAPi.class).bindAlipayUser(RequestJsonBody.getInstance().getRequest(tbAuthRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(activity,"失败");
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                ToastUtil.toast(activity,"授权成功");
                textView.setText("已授权");
                textView.setEnabled(false);

            }
        });
    }
}
