package com.renrovo.hjsh.android;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.CpsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.DialogHintUtil;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. At start it switches debug logging on for debuggable builds, stores the
 * default server address (only when no host URL is stored yet), and initialises the push,
 * one-tap sign-in and analytics SDKs. UMeng's full init waits for the user's privacy
 * consent ({@link #initUMSDK()}).
 */
public class WoNiuApplication extends BaseApplication {

    /**
     * UMeng app key and channel (placeholders: the analytics SDK is a stand-in here).
     */
    private static final String UM_APP_KEY = "umeng-app-key";
    private static final String UM_CHANNEL = "official";

    private static WoNiuApplication application;

    /**
     * Grey (mourning) mode for the home page, set from the splash's version answer.
     */
    private boolean grey;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        XLog.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // The stored host URL points the app at its server; the resource value is only the default.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getHostUrl(this))) {
            Http.initBaseUrl(getString(R.string.base_url));
        }

        initSdks();
    }

    private void initSdks() {
        // 极光推送
        JPushInterface.setDebugMode(XLog.isDebug);
        JPushInterface.init(this);
        // 极光一键登录
        JVerificationInterface.init(this);
        // 友盟预初始化（不采集数据，用户同意隐私协议后再 initUMSDK）
        UMConfigure.preInit(this, UM_APP_KEY, UM_CHANNEL);
        // The Baichuan (Taobao), Kepler (JD) and Meiqia stand-ins work without a start call, so
        // nothing is initialised for them here.
    }

    /**
     * The running application (null before onCreate).
     */
    public static WoNiuApplication getApplication() {
        return application;
    }

    public boolean isGrey() {
        return grey;
    }

    public void setGrey(boolean grey) {
        this.grey = grey;
    }

    /**
     * 用户同意隐私协议后初始化友盟
     */
    public void initUMSDK() {
        UMConfigure.init(this, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Sends copied text (a goods link or code) to the server's universal parser. A recognised
     * goods item is shown in the search-result dialog; otherwise the text is offered for search on
     * the platforms (channel dialog). Empty text does nothing.
     */
    public void cpsSearch(final Activity activity, final String content) {
        if (activity == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("content", content);
        Http.post(Http.createService(CpsAPi.class).cpsSearch(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<CpsSearchBean>>() {
                    // handleResult may report one failure more than once: show one dialog.
                    private boolean shown;

                    @Override
                    public String onFailure(String code, String message) {
                        if (!shown && !activity.isFinishing()) {
                            shown = true;
                            DialogHintUtil.dialogchannel(activity, content);
                        }
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CpsSearchBean> response) {
                        super.onSuccess(response);
                        if (activity.isFinishing()) {
                            return;
                        }
                        CpsSearchBean bean = response.getData();
                        if (bean != null && !TextUtils.isEmpty(bean.getGoodsId())) {
                            DialogHintUtil.dialogSearchShop(activity, bean);
                        } else {
                            DialogHintUtil.dialogchannel(activity, content);
                        }
                    }
                });
    }
}
