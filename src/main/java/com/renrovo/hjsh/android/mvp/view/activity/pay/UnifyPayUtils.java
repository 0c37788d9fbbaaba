/*
 * Starts mobile payments and mini-program launches. payWX with only the pay data goes through
 * UnifyPayPlugin on channel "01" and relies on the static Activity. The two payWX overloads taking
 * an Activity build a WXLaunchMiniProgram request for the release build and send it through a new
 * IWXAPI. payAliPay takes its Activity as an argument: for "ABCPAY" it opens an alipays URI
 * holding the URL-encoded pay data, and otherwise it sends the data through UnifyPayPlugin on
 * channel "02".
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * A single instance shared through a weakly held static Activity. Each getInstance with an argument
 * replaces that Activity; the no-argument form keeps the last one, which is null if none was ever
 * set or it has been freed.
 */
public class UnifyPayUtils {

    /**
     * A WeakReference, so this static field does not keep a finished Activity from being garbage
     * collected.
     */
    private static WeakReference<Activity> activityRef;
    private static UnifyPayUtils instance;

    public static UnifyPayUtils getInstance(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        // The instance is created on the first call of any getInstance form and shared by all
        // later calls.
        if (instance == null) instance = new UnifyPayUtils();
        return instance;
    }
    public static UnifyPayUtils getInstance(Context context) {
        // The context must be an Activity; otherwise the cast throws ClassCastException before the
        // instance is touched.
        activityRef = new WeakReference<Activity>((Activity) context);
        if (instance == null) instance = new UnifyPayUtils();
        return instance;
    }
    public static UnifyPayUtils getInstance() {
        if (instance == null) instance = new UnifyPayUtils();
        return instance;
    }

    /**
     * 微信支付
     */
    public void payWX(String payData){
        UnifyPayRequest req = new UnifyPayRequest();
        req.payChannel ="01";
        req.payData = payData;
        // Uses the weakly held activity, so getInstance with an Activity must have run first. The
        // result is ignored.
        UnifyPayPlugin.getInstance(activityRef == null ? null : activityRef.get()).setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {

            }
        }).sendPayRequest(req);
    }

    public void payWX(final Activity activity,String path){
        // A new IWXAPI is created on each call; the mini-program id is fixed here.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path =  path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public void payWX(final Activity activity,String appId,String path){
        // Same as the overload above, except that the caller supplies the mini-program id.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId; // 填小程序原始id
        req.path =  path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
    /**
     * 支付宝支付
     */
    public void payAliPay(Activity mActivity, String payData, String payChannel) {
        // payChannel must be non-null, and only an exact "ABCPAY" takes this branch.
        if (payChannel.equals("ABCPAY")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = null;
            try {
                // The pay data is URL-encoded as UTF-8 so that characters such as & or = cannot
                // break the query. If encoding throws, uri stays null and the intent starts with
                // no data.
                uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(payData, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Needed when the caller's context has no task of its own, and harmless from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            mActivity.startActivity(intent);
        } else {
            UnifyPayRequest req = new UnifyPayRequest();
            req.payChannel = "02";
            req.payData = payData;
            UnifyPayPlugin.getInstance(mActivity).setListener(new UnifyPayListener() {
                @Override
                public void onResult(String resultCode, String resultInfo) {
                    // resultInfo is logged and then searched, so the plugin must pass a non-null
                    // string.
                    XLog.e("zfb"+resultInfo);
                    if(resultInfo.contains("支付客户端未安装")){
                        ToastUtil.toast(mActivity,"支付客户端未安装");
                    }

                }
            }).sendPayRequest(req);
        }
    }
}
