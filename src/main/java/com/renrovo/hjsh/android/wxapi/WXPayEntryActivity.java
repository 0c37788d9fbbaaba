/*
 * Receives WeChat Pay results and turns them into app actions. onCreate and onNewIntent pass the
 * intent to IWXAPI.handleIntent, which calls onResp, and onCreate also stores the UnifyPayPlugin
 * listener in a static field. onResp ignores everything but pay responses and forwards those to
 * that listener. It then either reports success or, on any failure, voids the pending recharge
 * order when one exists. Each pay branch finishes the activity, directly or after the void request
 * completes.
 */
package com.renrovo.hjsh.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.WXPayResultListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.android.model.Event.RechargeMobileEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.InvalidateOrderReuest;
import com.renrovo.hjsh.android.mvp.view.activity.X5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付后跳转页面
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    /**
     * Static, so a listener set by one instance stays for later ones; onCreate sets it only after
     * handleIntent has run.
     */
    private static WXPayResultListener mListener;

    private void setListener(WXPayResultListener mListener) {
        WXPayEntryActivity.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        Log.d("paylog", "WXPayEntryActivity onCreate");
        try {
            // If getting the plugin's listener fails, the error is printed and the previous
            // listener stays in place.
            setListener(UnifyPayPlugin.getInstance(this).getWXListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first, so getIntent() returns the new intent that is then dispatched.
        api.handleIntent(getIntent(), this);
    }

    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("paylog", "errorCode:" + resp.errCode);
        Log.d("paylog", "errorStr:" + resp.errStr);
        // Responses of other types are ignored here and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 处理微信返回的支付结果
            try {
                // The listener is called before the app's own handling, and any exception it
                // throws is printed so the result checks below still run.
                if (mListener != null) {
                    mListener.onResponse(this, resp);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resp.errCode == 0) {
                // A non-null X5WebViewActivity.activity selects the toast path; otherwise a
                // RechargeMobileEvent goes to EventBus subscribers.
                if(X5WebViewActivity.activity != null ){
                    ToastUtil.toast(this, "支付成功");
                    this.finish();
                }else{
                    RechargeMobileEvent rechargeMobileEvent = new RechargeMobileEvent();
                    EventBus.getDefault().post(rechargeMobileEvent);
                    finish();
                }
            } else if (resp.errCode == -1) {
                Toast.makeText(this, "支付错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                // With a pending order ID from the recharge screen, the order is voided and
                // invalidateOrder finishes the activity when the request returns; -1, -2 and other
                // codes differ only in the toast text.
                if (!StringUtils.isNull(RechargeMobileActivty.CommissionOrderId)) {
                    invalidateOrder();
                } else {
                    finish();
                }
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                if (!StringUtils.isNull(RechargeMobileActivty.CommissionOrderId)) {
                    invalidateOrder();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(this, "支付错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                if (!StringUtils.isNull(RechargeMobileActivty.CommissionOrderId)) {
                    invalidateOrder();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 作废待支付订单
     */
    public void invalidateOrder() {
        // Sends the stored commission order ID to the invalidate endpoint behind a loading dialog;
        // success and failure both dismiss the dialog and finish this activity, so the screen
        // stays until the server answers.
        InvalidateOrderReuest request = new InvalidateOrderReuest();
        request.setCommissionOrderId(RechargeMobileActivty.CommissionOrderId);
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).invalidateOrder(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                WXPayEntryActivity.this.finish();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                WXPayEntryActivity.this.finish();
            }
        });
    }
}
