/*
 * Opens a JD link through the Kepler SDK web view service with the stored user id attached, and
 * falls back to the in-app X5 web view when the SDK callback reports status 3.
 */
package com.renrovo.hjsh.android.ui.util.jd;

import android.app.Activity;
import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.Hashtable;

public class JdShow {
    //京东携带参数
    public static KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * 打开URL链接
     */
    public static void openJdUrl(final Activity activity, String url, Context context) {
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int status, String url) {
                XLog.e("JD=JD=" + status + "==url="+url);
                // Only status 3 gets special handling: a toast saying the JD app is not installed,
                // then the same url opens in the X5 web view. Every other status is only logged.
                if (status == 3) {
                    ToastUtil.toast(activity, "未安装京东,建议安装京东app");
                    ActivityJumpUtils.jumpX5Webview(activity, url);
                }
            }
        };
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        // The user id is read through the activity, but the SDK call below uses the separate
        // context argument.
        hashtable.put("userid", SharedPreferenceUtil.getUserID(activity));
        mKeplerAttachParameter.add2Map(hashtable);
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, mKeplerAttachParameter, openAppAction);
    }
}
