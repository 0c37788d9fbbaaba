// Stand-in for the ChinaUMS unified pay plugin (not served here): no pay client (WeChat / Alipay)
// is installed here, so every request stays unpaid and is answered, on the main thread, with
// CODE_CLIENT_NOT_INSTALLED and the message "支付客户端未安装" (the text the callers look for).
// A test can set another answer with setTestResult. A WeChat pay response handed to the
// getWXListener() listener is passed on to the current UnifyPayListener: errCode 0 as
// CODE_SUCCESS, -2 as CODE_CANCEL, anything else as CODE_FAIL.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {

    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_CANCEL = "1000";
    public static final String CODE_FAIL = "2000";
    public static final String CODE_CLIENT_NOT_INSTALLED = "2001";
    public static final String INFO_CLIENT_NOT_INSTALLED = "支付客户端未安装";

    private static UnifyPayPlugin instance;
    private static String testCode;
    private static String testInfo;

    private UnifyPayListener listener;
    private UnifyPayRequest lastRequest;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** For tests: the answer to every later request (null code = client not installed). */
    public static synchronized void setTestResult(String code, String info) {
        testCode = code;
        testInfo = info;
    }

    public synchronized UnifyPayPlugin setListener(UnifyPayListener listener) {
        this.listener = listener;
        return this;
    }

    /** For tests: the request last sent, or null. */
    public synchronized UnifyPayRequest getLastRequest() {
        return lastRequest;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        final String info;
        synchronized (UnifyPayPlugin.class) {
            code = testCode != null ? testCode : CODE_CLIENT_NOT_INSTALLED;
            info = testCode != null ? (testInfo != null ? testInfo : "") : INFO_CLIENT_NOT_INSTALLED;
        }
        synchronized (this) {
            lastRequest = request;
        }
        report(code, info);
    }

    public WXPayResultListener getWXListener() {
        return new WXPayResultListener() {
            @Override
            public void onResponse(Context context, BaseResp resp) {
                if (resp == null) {
                    return;
                }
                if (resp.errCode == 0) {
                    report(CODE_SUCCESS, "success");
                } else if (resp.errCode == -2) {
                    report(CODE_CANCEL, "cancelled");
                } else {
                    report(CODE_FAIL, resp.errStr != null ? resp.errStr : "failed");
                }
            }
        };
    }

    private void report(final String code, final String info) {
        final UnifyPayListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onResult(code, info);
            }
        });
    }
}
