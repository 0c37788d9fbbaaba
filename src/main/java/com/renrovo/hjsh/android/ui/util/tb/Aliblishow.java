/*
 * Connects the app to Taobao through the Baichuan SDK and the app's CPS backend. AlibliShowUrl
 * opens a goods URL in the Taobao client. showLogin runs the Baichuan login and, on success, calls
 * getPids, which asks CpsAPi for pids and then opens the Taobao OAuth authorize page in an X5 web
 * view. tbAuth sends the OAuth code back with the stored user id to bind the account. LogOut signs
 * out of Baichuan and only then calls deauthorization to unbind on the server. Each backend call
 * opens the shared loading dialog with LoadDialogUtils.initDialog and hides it with onAfter in
 * both callbacks.
 */
package com.renrovo.hjsh.android.ui.util.tb;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.tb.TbAuthRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class Aliblishow {
    public  boolean isShow= true;

    static HashMap exParams = new HashMap();
    public static void AlibliShowUrl(final Activity activity, String url) {
        XLog.e("==AlibliShowUrl==",url);
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("","","");
        HashMap<String,String> trackParams=new HashMap<>();
        // Fresh WebViewClient and WebChromeClient instances are passed along with the taoke and
        // tracking parameters, and the trade outcome arrives in the callback below.
        AlibcTrade.openByUrl(activity, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {

            // code 为 -1 时提示错误信息
            @Override
            public void onFailure(int code, String msg) {
                // Only failure code -1 shows the SDK message to the user; other failure codes and
                // successful trades are ignored.
                if (code == -1) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }
        });
    }

    public static void showLogin(final Activity activity) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback(){
            @Override
            public void onSuccess(int i, String s, String s1) {
                XLog.e("TB","获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                Toast.makeText(activity, "登录成功 ", Toast.LENGTH_LONG).show();
                // After a successful login the Baichuan session is logged, and the pid fetch
                // starts, which leads to the OAuth page.
                getPids(activity);
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtil.toast(activity,s);
            }
        });
    }

    /**
     * 取消绑定
     */
    public static void LogOut(final Activity activity){

        AlibcLogin.getInstance().logout(new AlibcLoginCallback(){
            @Override
            public void onSuccess(int i, String s, String s1) {
                // Server-side unbinding runs only after the SDK logout succeeds; a failed logout
                // just closes the activity without contacting the server.
                deauthorization(activity);
            }
            @Override
            public void onFailure(int i, String s) {
                activity.finish();
            }
        });
    }


    /**
     * 获取淘宝PIDS
     */
    public static void getPids(final Activity activity) {
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(CpsAPi.class).getPid(), new DefaultResponseObserver<BaseResponse<PidSBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // The toast and the OAuth redirect happen only when ClickUtils.isFastClick returns
                // true; otherwise the failure just hides the dialog.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(activity, message);
                    ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                            "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<PidSBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Every branch here opens the same OAuth authorize URL, so the returned pid
                // changes nothing about where the user goes. getData is read only when the code is
                // "0".
                if(response.getCode().equals("0")){
                    if(!StringUtils.isNull(response.getData().getCpsTbPid())){
                        ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                                "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");
                    }else{
                        ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                                "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");

                    }
                }else{
                    ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                            "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");

                }
            }
        });
    }

    /**
     * 淘宝授权绑定
     */
    public static void tbAuth(final Activity activity,final String id) {
        TbAuthRequest tbAuthRequest = new TbAuthRequest();
        try {
            // The code is URL-encoded as UTF-8. UTF-8 is a charset every Java platform must
            // support, so the catch is not expected to run; if it did, the code would stay unset.
            tbAuthRequest.setCode(URLEncoder.encode(id,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tbAuthRequest.setUserId(SharedPreferenceUtil.getUserID(activity));
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(CpsAPi.class).tbAuth(RequestJsonBody.getInstance().getRequest(tbAuthRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // On failure, an empty id sends the user back to the OAuth page, while a non-empty
                // id shows the server message. The activity is finished in both cases.
                if(StringUtils.isNull(id)){
                    ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                            "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");
                    activity.finish();
                }else{
                    ToastUtil.toast(activity, message);
                    activity.finish();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // On success the same id check decides between reopening the OAuth page and
                // showing a success toast, and the activity is finished either way.
                if(StringUtils.isNull(id)){
                    ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(activity,
                            "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://h5.shop.example/tb-mobile-auth&state=1212&view=wap");
                    activity.finish();
                }else{
                    ToastUtil.toast(activity, "授权成功");
                    activity.finish();
                }
            }
        });
    }

    /**
     * 取消授权
     */
    public static void deauthorization(final Activity activity) {
        LoadDialogUtils.initDialog(activity);
        TbAuthRequest tbAuthRequest = new TbAuthRequest();
        // Only the stored user id is sent. Either outcome hides the dialog, shows a toast and
        // finishes the activity.
        tbAuthRequest.setUserId(SharedPreferenceUtil.getUserID(activity));
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(CpsAPi.class).deauthorization(RequestJsonBody.getInstance().getRequest(tbAuthRequest)), new DefaultResponseObserver<BaseResponse<String >>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(activity,message);
                activity.finish();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String > response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtil.toast(activity,"取消成功");
                activity.finish();
            }
        });
    }
}
