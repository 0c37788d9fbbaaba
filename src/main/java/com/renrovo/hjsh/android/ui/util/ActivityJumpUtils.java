/*
 * Launches the app's screens and outside apps from any place that holds a Context. Each static
 * method fills an Intent with extras under fixed keys ("url", "jumpId", "data", "isJump" and
 * others), which the target activities read. The web-view launchers rewrite the url first. They
 * append login parameters read from SharedPreferenceUtil, the fromDef marker, the stored city and
 * MainActivity's static lng/lat, and in some of them isAppHost decides whether login parameters
 * are added at all. Most native launchers refuse to start when NetWorkUtils reports no connection
 * and show a toast instead, while jumpToGuestLoginActivity routes users without a stored token to
 * a login screen.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.mvp.view.activity.CtripX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.X5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SelectCityActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.GusetLoginUtils;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.JdDetailPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.PddDetailPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.TbDetailPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.FullScreenActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.PddWebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareEssayX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareServiceX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.TBWebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.TbUnAuthorizedWebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.TuanYouX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.X5WebNoTitle;
import com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

/**
 * Stateless holder: every member is static and the only field is the fixed APP_HOSTS list, so
 * callers never create an instance.
 */
public class ActivityJumpUtils {
    public static void jumpX5Webview(Context context, String url,boolean isShare) {
        Intent intent = new Intent();
        intent.putExtra("url", url+(url.contains("?") ? "&" : "?")+"fromDef=hjshApp");
        intent.putExtra("isShare",isShare);
        intent.setClass(context, X5WebViewActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same url rewrite as the overload above, with the id added under the "id" key.
     */
    public static void jumpX5Webview(Context context, String url, boolean isShare, String id) {
        Intent intent = new Intent();
        intent.putExtra("url", url+(url.contains("?") ? "&" : "?")+"fromDef=hjshApp");
        intent.putExtra("isShare",isShare);
        intent.putExtra("id",id);
        intent.setClass(context, X5WebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转详情
     * @param context
     * @param url
     * @param isShare
     */
    public static void jumpShareX5Webview(Context context, String url,boolean isShare) {
        // An empty url only shows a toast. Otherwise login parameters are added once. A url with a
        // query that already holds "token" is left as it is. A url with a query gains
        // "&token=…&inviteCode=…&userId=…&fromDef=hjshApp", and a url with no query gains the same
        // string starting with "?".
        if(!StringUtils.isNull(url)){
            XLog.e("Net",url);
            if (url.contains("?")) {
                if (!url.contains("token")) {
                    url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

                }
            } else {
                url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
            }
            if (!url.contains("=hjshApp"))
                url = url + "&fromDef=hjshApp";
        // Always joined with "&" because every branch above leaves a "?" in the url. The location
        // comes from MainActivity's static lng and lat as they stand at call time, and the city
        // comes from stored preferences.
        url +="&cityCode="+SharedPreferenceUtil.getAreaCode(context)+"&cityName="+SharedPreferenceUtil.getcityName(context)+"&lng="+MainActivity.lng+"&lat="+MainActivity.lat;
            // The token value is masked before logging, so "?token=abc&userId=7" logs as
            // "?token=***&userId=7".
            Log.d("打印我的求职url:",url.replaceAll("token=[^&]*", "token=***"));
        Intent intent = new Intent();
        intent.putExtra("url", url);
            intent.putExtra("isShare",isShare);
        intent.setClass(context, ShareX5WebViewActivity.class);
        context.startActivity(intent);
        }else{
            ToastUtil.toast(context,"跳转链接不能为空");
        }
    }

    /**
     * 跳转团油
     * @param context
     * @param url
     */
    public static void jumpTuanYouX5Webview(Context context, String url) {
        // Same rewrite as jumpShareX5Webview(context, url, isShare), but without the fromDef
        // fallback. A url that already has a "?" and "token" gets no fromDef marker unless it
        // carried one already. It opens TuanYouX5WebViewActivity, and an empty url only shows a
        // toast.
        if(!StringUtils.isNull(url)){
            XLog.e("Net",url);
            if (url.contains("?")) {
                if (!url.contains("token")) {
                    url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

                }
            } else {
                url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
            }
            url +="&cityCode="+SharedPreferenceUtil.getAreaCode(context)+"&cityName="+SharedPreferenceUtil.getcityName(context)+"&lng="+MainActivity.lng+"&lat="+MainActivity.lat;
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.setClass(context, TuanYouX5WebViewActivity.class);
            context.startActivity(intent);
        }else{
            ToastUtil.toast(context,"跳转链接不能为空");
        }
    }

    /**
     * 跳转网页并标记为购物车
     * @param context
     * @param url
     */
    public static void jumpShareCartX5Webview(Context context, String url) {
        // Builds the url the same way as jumpTuanYouX5Webview, then opens ShareX5WebViewActivity
        // with isCart set to true. The single-url jumpShareX5Webview sets this flag only for
        // zyGoodInfo pages.
        if(!StringUtils.isNull(url)){
            XLog.e("Net",url);
            if (url.contains("?")) {
                if (!url.contains("token")) {
                    url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

                }
            } else {
                url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
            }
            url +="&cityCode="+SharedPreferenceUtil.getAreaCode(context)+"&cityName="+SharedPreferenceUtil.getcityName(context)+"&lng="+MainActivity.lng+"&lat="+MainActivity.lat;
            Intent intent = new Intent();
            intent.putExtra("url", url);
            // 传一个参数表明跳转到购物车去
            intent.putExtra("isCart",true);
            intent.setClass(context, ShareX5WebViewActivity.class);
            context.startActivity(intent);
        }else{
            ToastUtil.toast(context,"跳转链接不能为空");
        }
    }

    public static void jumpShareX5Webview(Context context, String url,boolean isShare, String id) {
        if(!StringUtils.isNull(url)){
            XLog.e("Net",url);
            if (!isAppHost(context, url)) {
                url = url.trim() + (url.contains("?") ? "&" : "?") + "fromDef=hjshApp";
            } else if (url.contains("?")) {
                if (!url.contains("token")) {
                    url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

                }
            } else {
                url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
            }
            // City and location are appended for every host, including those isAppHost rejected.
            // Each branch above leaves a "?", so "&" is correct.
            url +="&cityCode="+SharedPreferenceUtil.getAreaCode(context)+"&cityName="+SharedPreferenceUtil.getcityName(context)+"&lng="+MainActivity.lng+"&lat="+MainActivity.lat;
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("isShare",isShare);
            intent.putExtra("id",id);
            intent.setClass(context, ShareX5WebViewActivity.class);
            context.startActivity(intent);
        }else{
            ToastUtil.toast(context,"跳转链接不能为空");
        }
    }

    public static void jumpShareX5Webview(Context context, String url) {
        // A null context is logged and ends the call. An empty url falls through with nothing
        // launched and no toast.
        if(context==null){
            XLog.e("ActivityJumpUtils","Context is null");
            return;
        }
        if(!StringUtils.isNull(url)){
            if (!isAppHost(context, url)) {
                url = url.trim() + (url.contains("?") ? "&" : "?") + "fromDef=hjshApp";
            } else if (url.contains("?")) {
            if (!url.contains("token"))
                url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

            else
                url = url.trim();

        } else {
            url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
        }
        url += "&cityCode=" + SharedPreferenceUtil.getAreaCode(context) + "&cityName=" + SharedPreferenceUtil.getcityName(context) + "&lng=" + MainActivity.lng + "&lat=" + MainActivity.lat;
        XLog.e("Net", url.replaceAll("token=[^&]*", "token=***"));
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // Product pages, recognised by "zyGoodInfo/" anywhere in the final url, open with the same
        // isCart flag that jumpShareCartX5Webview sets.
        if (url.contains("zyGoodInfo/")) {
            intent.putExtra("isCart", true);
        }

        intent.setClass(context, ShareX5WebViewActivity.class);
        context.startActivity(intent);
    }

    }

    public static void jumpToNoX5Webview(Context context, String url) {
        // Same token rule as the single-url jumpShareX5Webview but without the host check, and it
        // opens X5WebNoTitle instead. An empty url does nothing and shows no toast.
        if (!StringUtils.isNull(url)) {

            if (url.contains("?")) {
                if (!url.contains("token")) {
                    url = url.trim() + "&token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";

                } else {
                    url = url.trim();
                }
            } else {
                url = url.trim() + "?token=" + SharedPreferenceUtil.getToken(context) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context) + "&userId=" + SharedPreferenceUtil.getUserID(context) + "&fromDef=hjshApp";
            }
            url += "&cityCode=" + SharedPreferenceUtil.getAreaCode(context) + "&cityName=" + SharedPreferenceUtil.getcityName(context) + "&lng=" + MainActivity.lng + "&lat=" + MainActivity.lat;
            Log.e("Net", url.replaceAll("token=[^&]*", "token=***"));
            Intent intent = new Intent();
            intent.putExtra("url", url);
            if (url.contains("zyGoodInfo/")) {
                intent.putExtra("isCart", true);
            }

            intent.setClass(context, X5WebNoTitle.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转服务详情
     * @param context
     * @param bean
     * @param url
     */
    public static void jumpShareServiceX5Webview(Context context, getTServiceCenterBean.ListBean bean, String url) {
        XLog.e("Net",url);

        Intent intent = new Intent();
        // Appends "&fromDef=hjshApp" unconditionally, so the caller's url is expected to already
        // contain a query. The service item goes under "list" for ShareServiceX5WebViewActivity.
        intent.putExtra("url", url+"&fromDef=hjshApp");
        intent.putExtra("list",  bean);
        intent.setClass(context, ShareServiceX5WebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转X5内核打开URL
     * @param url
     */
    public static void jumpX5Webview(Context context, String url) {
        // Passes the url unchanged, with no login parameters and no fromDef marker. The ""+url
        // form makes a null url log as "null" rather than throw.
        XLog.e("NetWork jumpX5Webview=",""+url);
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, X5WebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转X5全面屏
     * @param context
     * @param url
     */
    public static void jumpX5FullWebview(Context context, String url) {
        // Same as jumpX5Webview(context, url) but opens FullScreenActivity.
        XLog.e("NetWork jumpX5Webview=",""+url);
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, FullScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转X5内核打开URL
     * @param url
     */
    public static void jumpX5Webview(Context context, String url, String title) {
        // Passes the url unchanged, plus a title extra for X5WebViewActivity.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, X5WebViewActivity.class);
        context.startActivity(intent);
    }
    public static void jumpCtripX5Webview(Context context, String url) {
        // Passes the url unchanged to CtripX5WebViewActivity, with no network or null check.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, CtripX5WebViewActivity.class);
        context.startActivity(intent);
    }
    public static void jumpTbX5Webview(Context context, String url) {

        // A null context does nothing. Without a stored token the user is sent through
        // jumpToGuestLoginActivity and this url is not passed along. With a token,
        // TBWebViewActivity receives the url.
        if (context != null) {
            if (StringUtils.isNull(SharedPreferenceUtil.getToken(context))) {
                jumpToGuestLoginActivity(context, LoginActivity.class);
            } else {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(context, TBWebViewActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转淘宝商品详情页
     */
    public static void jumpTbX5Webview(Context context, String goodsId,String pid) {

        // Same login gate as the url overload, but it hands goodsId and pid to
        // TbDetailPageActivity.
        if (context != null) {
            if (StringUtils.isNull(SharedPreferenceUtil.getToken(context))) {
                jumpToGuestLoginActivity(context, LoginActivity.class);
            } else {
                Intent intent = new Intent();
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("pid", pid);
                intent.setClass(context, TbDetailPageActivity.class);
                context.startActivity(intent);
            }
        }
    }



    /**
     * 跳转淘宝未授权网页
     */
    public static void jumpTbUnAUthorizedX5Webview(Context context, String url) {
                // No login check here, unlike the jumpTbX5Webview overloads, and context must be
                // non-null.
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(context, TbUnAuthorizedWebViewActivity.class);
                context.startActivity(intent);
    }

    public static void jumpArticleX5Webview(Context context, String url) {
        // Every article url goes to ShareEssayX5WebViewActivity together with the fixed "name"
        // extra "wz".
        if (context != null) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("name", "wz");
                intent.setClass(context, ShareEssayX5WebViewActivity.class);
                context.startActivity(intent);
            }
    }

    /**
     * 跳转拼多多webview
     * @param context
     * @param data
     */
    public static void jumpThirdPddApp(Context context, Serializable data) {
        if (context != null) {
            Intent intent = new Intent();
            // data goes under "data" to PddWebViewActivity; nothing starts when context is null.
            intent.putExtra("data", data);
            intent.setClass(context, PddWebViewActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转拼多多详情页
     * @param context
     * @param goodsId
     */
    public static void jumpThirdPddDetail(Context context, String goodsId) {
        if (context != null) {
            // goodsId is the only extra PddDetailPageActivity receives here.
            Intent intent = new Intent();
            intent.putExtra("goodsId", goodsId);
            intent.setClass(context, PddDetailPageActivity.class);
            context.startActivity(intent);
        }
    }
    public static void jumpThirdJdApp(Context context, String goodsId) {
        // Opens the in-app JdDetailPageActivity with goodsId; no outside app is involved.
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("goodsId", goodsId);
            intent.setClass(context, JdDetailPageActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转第三方应用
     *
     * @param context
     */
    public static void jumpThirdApp(Context context, String url) {

        // Hands the url to whichever installed app handles ACTION_VIEW for it.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. When no handler exists, the
        // failure is logged instead of crashing the caller.
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                XLog.e("ActivityJumpUtils", "No activity found for " + url);
            }
        }
    }



    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     */
    public static void jumpToActivity(Context context, Class activityClass, String jumpId) {
        // The jumpToActivity overloads differ only in their extras. They share the rule that
        // nothing starts without a network connection, in which case a toast is shown. This
        // overload puts a String jumpId.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("jumpId", jumpId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     */
    public static void jumpToActivity(Context context, Class activityClass, int jumpId) {
        // An int goes under the same "jumpId" key, so the target must read it with getIntExtra;
        // getStringExtra would return null.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("jumpId", jumpId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     */
    public static void jumpToActivity(Context context, Class activityClass, boolean jumpId) {
        // Unlike the String and int overloads, context is not checked for null here, so callers
        // must pass a non-null one. jumpId is a boolean.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(context, "请检查您的网络连接");
        } else {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("jumpId", jumpId);
            context.startActivity(intent);
        }
    }


    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     */
    public static void jumpToActivity(Context context, Class activityClass, String jumpId, String jumpId1) {
        // The second value goes under "jumpId_1".
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("jumpId", jumpId);
                intent.putExtra("jumpId_1", jumpId1);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     */
    public static void jumpToActivity(Context context, Class activityClass, String jumpId, String jumpId1, String type) {
        // Adds a "type" string alongside the two ids.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("jumpId", jumpId);
                intent.putExtra("jumpId_1", jumpId1);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param data
     */
    public static void jumpToActivity(Context context, Class activityClass, Serializable data, boolean isJump) {
        // Puts Serializable data under "data" and a boolean under "isJump".
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("data", data);
                intent.putExtra("isJump", isJump);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param data
     */
    public static void jumpToActivity(Context context, Class activityClass, Serializable data, String isJump) {
        // Uses the same keys as the boolean overload, but isJump is a String, so the target must
        // read it as a string.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("data", data);
                intent.putExtra("isJump", isJump);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param jumpId
     * @param jumpCode
     */
    public static void jumpToCouponActivity(Context context, Class activityClass, int jumpId, String jumpCode) {
        // Passes an int jumpId together with a String jumpCode.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("jumpId", jumpId);
                intent.putExtra("jumpCode", jumpCode);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param data
     * @param isJump
     */
    public static void jumpToMainActivity(Context context, Class activityClass, Serializable data, String isJump) {
        // Same body as jumpToActivity(context, class, data, String isJump); the caller supplies
        // the class, which is not fixed to MainActivity.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("data", data);
                intent.putExtra("isJump", isJump);
                context.startActivity(intent);
            }
        }
    }


    public static void jumpToActivity(Context context, Class activityClass, Bundle bundle) {
        // The bundle's entries are copied into the Intent with putExtras. context must be
        // non-null.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(context, "请检查您的网络连接");
        } else {
            Intent intent = new Intent(context, activityClass);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转活动
     *
     * @param context
     * @param data
     */
    public static void jumpToActivity(Context context, Class activityClass, Serializable data, String isJump, String jumpId) {
        // Sends three extras (data, isJump, jumpId), with no null check on context.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(context, "请检查您的网络连接");
        } else {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("data", data);
            intent.putExtra("isJump", isJump);
            intent.putExtra("jumpId", jumpId);
            context.startActivity(intent);
        }
    }


    /**
     * 跳转活动
     *
     * @param context
     */
    public static void jumpToActivity(Context context, Class activityClass) {
        // Checks the network, then delegates to the String overload with an empty jumpId, which
        // checks the network again. Targets reading jumpId therefore see "" rather than a missing
        // extra.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(context, "请检查您的网络连接");
        } else {
            ActivityJumpUtils.jumpToActivity(context, activityClass, "");
        }
    }

    /**
     * 跳转到城市列表界面
     * type:源跳转界面标记
     * @param context
     * @param cityName
     */
    public static void jumpToCityActivity(Context context, String cityName,String type) {
        // Delegates with a null receiver, so SelectCityActivity finds no "receiver" value.
        jumpToCityActivity(context, cityName, type, null);
    }
    /**
     * 跳转到城市列表界面
     * type:源跳转界面标记
     * @param context
     * @param cityName
     */
    public static void jumpToCityActivity(Context context, String cityName,String type,ResultReceiver receiver) {
        // Only an Activity context can run the permission check, so any other context does
        // nothing. The launch happens inside the callback handed to LocationPermissionUtil.check,
        // and that check decides whether and when the callback runs. The receiver, when given,
        // travels under "receiver".
        if (context instanceof Activity) {
            LocationPermissionUtil.INSTANCE.check((Activity) context,true,() -> {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(context, "请检查您的网络连接");
                }
                else {
                    Intent intent = new Intent(context, SelectCityActivity.class);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("type",type);
                    intent.putExtra("receiver",receiver);
                    context.startActivity(intent);
                }
            });
        }
    }

    public static void jumpToGuestLoginActivity(Context context, Class activityClass) {
        // Records a page view through PvUtils on every call, before any branch is taken.
        PvUtils.pagePVPoint("login", "cps.app", "1");
        // Only users without a stored token see a login path. If the verification SDK initialised
        // and reports a usable environment, a GusetLoginUtils is constructed with the context.
        // Otherwise LoginActivity opens through jumpToActivity, which needs a network connection.
        // When a token exists, activityClass opens instead.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(context))) {
            if (JVerificationInterface.isInitSuccess()) {
                //检查验证环境
                if (!JVerificationInterface.checkVerifyEnable(context)) {
                    jumpToActivity(context, com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity.class);
                } else {
                    new GusetLoginUtils(context);
                }
            } else {
                jumpToActivity(context, com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity.class);
            }
        } else {
            jumpToActivity(context, activityClass);
        }
    }

    /**
     * 跳转活动并取返回值
     *
     * @param activity
     * @param requestCode
     */
    public static void jumpToResultActivity(Activity activity, Class activityClass, String jump1, String jump2, int requestCode) {
        // Needs an Activity because startActivityForResult returns the result to that Activity's
        // onActivityResult with this requestCode. The values go under "Jump1" and "Jump2" (capital
        // J, unlike "jumpId"), and there is no network check.
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("Jump1", jump1);
        intent.putExtra("Jump2", jump2);
        activity.startActivityForResult(intent, requestCode);

    }


    /**
     * 跳转活动并取返回值
     *
     * @param activity
     * @param requestCode
     */

    public static void jumpToResultActivity(Activity activity, Class activityClass, int requestCode) {
        // Sends empty strings for both extras.
        jumpToResultActivity(activity, activityClass, "", "", requestCode);

    }

    public static void jumpToQQServer(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // so the catch is what shows the not-installed toast. When the package is present, the
            // chat uri is opened with ACTION_VIEW.
            if (context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES) != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1")));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 应用自己的 H5 页面所在的主机
     */
    private static final List<String> APP_HOSTS = Arrays.asList("h5.app.example", "h5.shop.example", "h5.mall.example",
            "h5.service.example", "h5.app-host.example", "h5.merchant-portal.example", "h5.shop-app.example", "h5.coupons.example",
            "h5.qa-site.example", "h5.jobs.example", "h5.news-app.example", "h5.sample-app.example", "h5.app-agreement.example",
            "h5.lifeservice.example", "h5.eldercare.example", "h5.example", "share.example", "shop.example", "coupon.example",
            "dev.oil.example");

    /**
     * WebView 当前页面是否为应用自己的网页；JS 接口在其线程调用，WebView 的地址在主线程读取
     */
    public static boolean isAppPage(Activity activity, WebView web) {
        // The WebView's url must be read on the UI thread, so the read is wrapped in a FutureTask
        // and posted with runOnUiThread. get() then blocks the JS-interface thread until the task
        // has run. When called on the UI thread itself, runOnUiThread runs the task at once, so
        // get() does not wait.
        FutureTask<String> pageUrl = new FutureTask<>(() -> web.getUrl());
        activity.runOnUiThread(pageUrl);
        try {
            return isAppHost(activity, pageUrl.get());
        } catch (Exception e) {
            // Any failure while waiting, including interruption, counts as not an app page.
            return false;
        }
    }

    /**
     * 链接是否为应用自己的网页（登录参数和 JS 接口只交给这些网页）：与服务器地址同协议同主机，或为 https 的应用 H5 主机
     */
    public static boolean isAppHost(Context context, String url) {
        // A url that StringUtils.isNull reports is parsed as an empty string, which has no host
        // and is rejected below. The server address comes from the stored host url.
        Uri uri = Uri.parse(StringUtils.isNull(url) ? "" : url.trim());
        Uri server = Uri.parse(SharedPreferenceUtil.getHostUrl(context));
        if (uri.getHost() == null) {
            return false;
        }
        if (uri.getHost().equalsIgnoreCase(server.getHost()) && String.valueOf(uri.getScheme()).equalsIgnoreCase(server.getScheme())) {
            return true;
        }
        return "https".equalsIgnoreCase(uri.getScheme()) && APP_HOSTS.contains(uri.getHost().toLowerCase(Locale.ROOT));
    }

}
