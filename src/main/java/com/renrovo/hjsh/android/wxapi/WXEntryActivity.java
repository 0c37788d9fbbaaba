/*
 * Handles WeChat SDK callbacks for sign-in, sharing and mini-program launches. onCreate and
 * onNewIntent hand the intent to IWXAPI.handleIntent, which calls onReq or onResp here. onResp
 * branches on the error code, then on the response type. A sign-in success posts the auth code on
 * EventBus, a mini-program return closes payment screens and opens a success page, and cancels or
 * failures show a toast. onResp ends with finish().
 */
package com.renrovo.hjsh.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.android.model.Event.WxUserInfoEvent;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentActivtiy;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信openSdk回调
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    /**
     * Compared with resp.getType(); the branches cast resp to the matching response class, so
     * these values must equal the SDK's type codes.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    private static final int RETURN_MSG_TYPE_LAUNCH_WXAPP = 19;

    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signature checking is on, and the app is registered under the same ID before any intent
        // is handled.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try{
            Log.i(TAG,"onCreate");
            api.handleIntent(getIntent(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG,"onNewIntent");
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    public void onReq(BaseReq req) {
        // Incoming WeChat requests are not handled; the activity just closes.
        finish();

    }

    @Override
    public void onResp(BaseResp resp) {
        XLog.d("NetWorkWXEntryActivity onResp type:" + resp.getType() + " code:" + resp.errCode + " errStr:" + resp.errStr);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtil.toast(this, "取消分享");
                        break;
                    case RETURN_MSG_TYPE_LOGIN:
                        finish();
                        break;
                }
                break;

            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_SHARE:
                        break;
                    case RETURN_MSG_TYPE_LAUNCH_WXAPP:
                        //小程序开始回调
                        String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                        if(!StringUtils.isNull(extraData)){
                            // Expects extMsg such as "APPIN=MERCHANT_PAY,COID=123": APPIN= starts
                            // at 0, so appin runs from 6 up to the comma at 18, giving
                            // MERCHANT_PAY, and coid runs from 24 to the end, giving 123. The
                            // first comma must follow APPIN's value; without a comma indexOf
                            // returns -1 and substring throws.
                            String appin = extraData.substring(extraData.indexOf("APPIN=")+6, extraData.indexOf(","));
                            String coid  = extraData.substring(extraData.indexOf("COID=")+5, extraData.length());
                            // An unrecognised APPIN value closes only this activity, at the
                            // finish() after this block.
                            if(appin.equals("ZYORDER_PAY")){
                                //关闭拉起微信支付的
                                ActivityManager.getInstance().finishActivity(ShareX5WebViewActivity.class);
                                ActivityManager.getInstance().finishActivity(ConfirmOrderActivity.class);
                                ActivityJumpUtils.jumpToActivity(this,PaymentSuccessActivity.class);
                                finish();
                            }else if(appin.equals("MERCHANT_PAY")){
                                if (PaymentActivtiy.activity != null) {
                                    PaymentActivtiy.activity.finish();
                                }
                                // The extra string, "pay" here and "coupn" below, is all that
                                // differs between the two merchant branches.
                                ActivityJumpUtils.jumpToActivity(this, GoodsShopPaySuccessAvtivity.class,"pay");
                                finish();
                            }else if(appin.equals("MERCHANT_COUPON")){
                                if (PaymentActivtiy.activity != null) {
                                    PaymentActivtiy.activity.finish();
                                }
                                ActivityJumpUtils.jumpToActivity(this, GoodsShopPaySuccessAvtivity.class,"coupn");
                                finish();
                            }
                        }
                        finish();
                        break;
                    case RETURN_MSG_TYPE_LOGIN:
                        //关闭页面
                        String code = ((SendAuth.Resp) resp).code;
                        Log.i(TAG,"wx code received");
                        WxUserInfoEvent wxUserInfoEvent = new WxUserInfoEvent();
                        wxUserInfoEvent.setCode(code);
                        EventBus.getDefault().post(wxUserInfoEvent);
                        finish();
                        break;
                }
                break;
            // Any other error code shows the SDK's errStr in a toast for share and sign-in; other
            // types only reach the final finish().
            default:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtil.toast(this, "微信分享失败" + resp.errStr);
                        finish();
                        break;
                    case RETURN_MSG_TYPE_LOGIN:
                        ToastUtil.toast(this, "微信授权失败" + resp.errStr);
                        finish();
                        break;
                }

                break;
        }
        // Runs after every branch, so unlisted types and codes still close the activity; repeated
        // finish() calls have no further effect.
        finish();
    }
}
