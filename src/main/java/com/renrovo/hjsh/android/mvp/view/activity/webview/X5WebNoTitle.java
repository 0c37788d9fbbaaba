/*
 * Shows a web page from the "url" intent extra in an X5 WebView, with a title bar whose right
 * button either shares the page or opens the shopping cart, and connects the page to native code.
 * init reads the extras, registers the two JavaScript bridges, loads the page, builds the title
 * bar in initTitle and installs the clients in voidSetWebView. While no token is stored,
 * onPageFinished keeps the last finished URL in loginUrl. Once a token exists, onResume adds
 * token, inviteCode and userId to that URL, reloads it and clears it. File-chooser callbacks are
 * parked in fields and answered in onActivityResult after take() runs a picker. An EventBus login
 * event passes the credentials into the page by script, and onDestroy unregisters and tears the
 * WebView down.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.WkLoginSuccessEntity;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebView
 */
public class X5WebNoTitle extends BaseActivity implements UnifyPayListener {

    /**
     * The X5 WebView. It is bound in init and destroyed in onDestroy, and every client, bridge and
     * back action works on it.
     */
    private WebView mWeb;
    /**
     * Initial URL from the intent. isSameHost compares its host against other URLs, and the share
     * buttons use it as the link. Several callbacks have a parameter or local named url that hides
     * this field.
     */
    private String url;
    //判断是分享页面 显示分享按钮
    private boolean isShare = false, isCart = false;
    /**
     * tv_title shows each page title from onReceivedTitle; tv_right is never assigned in this
     * class.
     */
    private TextView tv_title, tv_right;
    private LinearLayout ll_title;
    /**
     * The title bar's right-hand area. It is visible only when isShare or isCart is true at the
     * end of initTitle.
     */
    private RelativeLayout bar_rl_right;
    /**
     * Pending callback for the older openFileChooser forms, which take a single Uri.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for onShowFileChooser, which takes a Uri array. onActivityResult answers it
     * before uploadMessage and nulls whichever one it answers.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ProgressBar mPageLoadingProgressBar = null;
    /**
     * Request code for take()'s chooser, kept apart from REQUEST_CODE_SCAN (111) so
     * onActivityResult can tell the two flows apart.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Absolute path of the file the camera apps are asked to write. It is the fallback result when
     * the returned intent has no data.
     */
    private String cameraFielPath;
    /**
     * An empty value means no reload is pending. onPageFinished sets it only while no token is
     * stored, and onResume consumes it and resets it to "".
     */
    private String loginUrl = "";
    private ImageView iv_load;
    /**
     * Non-null exactly while a full-screen video view is shown. onShowCustomView and
     * onHideCustomView switch between the two states on this value.
     */
    View mCustomView;
    IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Request code checked in onActivityResult to route a scan result to the coupon page instead
     * of the file-upload handling.
     */
    public static int REQUEST_CODE_SCAN = 111;
    /**
     * Static, so all instances share it. onActivityResult puts it into the coupon URL as the path
     * segment before the scanned content.
     */
    public static String mid;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so the analytics session is opened and
        // closed on each visibility change.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //用户数据统计
        MobclickAgent.onResume(this);
        // Re-applied on every resume, so the screen is locked to portrait even after returning
        // from other activities.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Reload only when three things hold: a URL was recorded while signed out, it is on the
        // same host as the initial page (so credentials are added only to that host), and a token
        // now exists, meaning the user signed in meanwhile.
        if (!StringUtils.isNull(loginUrl) && isSameHost(loginUrl) && !StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            // contains("token") matches the text anywhere in the URL, not only as a parameter
            // name.
            if (loginUrl.contains("?")) {
                if (!loginUrl.contains("token")) {
                    loginUrl = loginUrl.trim() + "&token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
                } else {
                    // The URL already carries a token, so each of the three parameters is
                    // rewritten in place by putParam rather than added a second time.
                    loginUrl = putParam(putParam(putParam(loginUrl.trim(), "token", SharedPreferenceUtil.getToken(mContext)), "inviteCode", SharedPreferenceUtil.getInviteCode(mContext)), "userId", SharedPreferenceUtil.getUserID(mContext));

                }
            } else {
                // No query yet, so the first parameter starts with '?'.
                loginUrl = loginUrl.trim() + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
            }
            // Every branch above leaves a '?' in the URL, so adding with '&' keeps the query
            // valid. The contains check stops the marker from being added twice.
            if(!loginUrl.contains("&fromDef=hjshApp")){
                loginUrl=loginUrl+"&fromDef=hjshApp";
            }
            mWeb.loadUrl(loginUrl);
            // Cleared after loading so later resumes do not reload the page again.
            loginUrl = "";
        }
    }

    /**
     * Case-insensitive comparison with the host of the initial url. Returns false when target has
     * no host, for example "about:blank".
     */
    private boolean isSameHost(String target) {
        String host = Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Sets a query parameter. The regex finds "?name=" or "&name=" plus its value up to the next
     * '&' or '#', and replaceAll rewrites every match, keeping the prefix through $1. For example,
     * ("h?token=old&x=1", "token", "new") gives "h?token=new&x=1". quoteReplacement keeps '$' or
     * '\' in the value literal. name is placed into the pattern as is, so it must contain no regex
     * symbols. When no match is found, the parameter is added with '&', which assumes the URL
     * already has a '?'.
     */
    private String putParam(String target, String name, Object value) {
        Matcher matcher = Pattern.compile("([?&]" + name + "=)[^&#]*").matcher(target);
        if (matcher.find()) {
            return matcher.replaceAll("$1" + Matcher.quoteReplacement(String.valueOf(value)));
        }
        return target + "&" + name + "=" + value;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

    @Override
    protected void init() {
        // A translucent pixel format for the window that holds the WebView.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is the API level as a string. The parse and the flag change sit in
            // a try whose exceptions are dropped, so a failure only skips hardware acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        //注册事件总线
        EventBus.getDefault().register(this);
        isShare = getIntent().getBooleanExtra("isShare", false);
        isCart = getIntent().getBooleanExtra("isCart", false);
        // Only this extra is checked for null or emptiness, and only in voidSetWebView. initTitle
        // reads the extra again directly.
        url = getIntent().getStringExtra("url");
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        iv_load.setVisibility(View.VISIBLE);
        // 界面设置
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        // Two bridges are exposed: "activity" for NativeFuncsForHtml and "Android" for
        // WebAppInterface. The script from injectJavaScript calls the second one as
        // Android.closeWebView().
        NativeFuncsForHtml sysFuncs = new NativeFuncsForHtml(this, mWeb);
        mWeb.addJavascriptInterface(sysFuncs, "activity");
        WebSettings webSettings = mWeb.getSettings();

        mWeb.addJavascriptInterface(new WebAppInterface(), "Android");

        SettingsUtils.setNoLoadImageebUtils(mWeb, webSettings, this, this.getApplicationContext());
        initProgressBar();
        // The first load starts before the clients from voidSetWebView are installed. tv_title,
        // which onReceivedTitle writes, is assigned in initTitle.
        mWeb.loadUrl(url);
        //同步cookie
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        initTitle();
        voidSetWebView(webSettings);
    }

    /**
     * Installs the chrome and view clients only when url is non-empty. Any exception thrown while
     * setting them up is caught and dropped, leaving the default clients in place.
     */
    private void voidSetWebView(WebSettings webSettings) {
        try {
            if (!TextUtils.isEmpty(url)) {
                mWeb.setWebChromeClient(new WebChromeClient() {

                    //Android 3.0+
                    public void openFileChooser(ValueCallback<Uri> valueCallback) {
                        // Every chooser entry point keeps its callback and calls take(). The
                        // result comes back through onActivityResult, which must answer the
                        // callback.
                        uploadMessage = valueCallback;
                        take();
                    }

                    @Override
                    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                        // Grants geolocation to the requesting origin (true) without keeping the
                        // grant (false).
                        callback.invoke(s, true, false);
                        super.onGeolocationPermissionsShowPrompt(s, callback);
                    }

                    //Android 3.0
                    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    //Android 4.1+
                    @Override
                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    //Android 5.0+
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                        // Returning true tells the WebView that this activity will invoke
                        // valueCallback itself, which onActivityResult does with a Uri array or
                        // null.
                        uploadMessageAboveL = valueCallback;
                        take();
                        return true;
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String pageTitle) {
                        super.onReceivedTitle(view, pageTitle);
                        Log.e("=pageTitle=", pageTitle);
                        // Concatenating with "" turns the title into a String before it goes to
                        // setText.
                        tv_title.setText("" + pageTitle);
                    }

                    @Override
                    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                        return super.onJsConfirm(webView, s, s1, jsResult);
                    }

                    View myVideoView;

                    /**
                     * 全屏播放配置
                     */
                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                        // A second full-screen request while one is shown is declined at once by
                        // reporting the new view as hidden.
                        if (null != mCustomView) {
                            if (null != customViewCallback) {
                                customViewCallback.onCustomViewHidden();
                            }
                        } else {
                            mCustomViewCallback = customViewCallback;
                            getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            // Full screen hides the WebView's grandparent container and adds the
                            // video view to that container's parent at match-parent size. This
                            // relies on the layout nesting at least three levels above the
                            // WebView.
                            ViewGroup normalView = (ViewGroup) mWeb.getParent().getParent();
                            normalView.setVisibility(View.GONE);
                            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                            viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            mCustomView = view;
                        }
                    }

                    @Override
                    public void onHideCustomView() {
                        // Reverses onShowCustomView. It notifies the player, leaves full screen,
                        // removes the video view, shows the WebView's container again, and resets
                        // mCustomView so a new full-screen request is accepted.
                        if (null != mCustomView) {
                            if (mCustomViewCallback != null) {
                                mCustomViewCallback.onCustomViewHidden();
                                mCustomViewCallback = null;
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            if (null != mCustomView && null != mCustomView.getParent()) {
                                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                                if (null != mWeb.getParent().getParent()) {
                                    ((ViewGroup) mWeb.getParent().getParent()).setVisibility(View.VISIBLE);
                                }
                            }
                            mCustomView = null;
                        }
                        if (null != myVideoView) {
                            ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                            viewGroup.removeView(myVideoView);
                        }
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // The placeholder image shown in init is hidden only when progress reaches
                        // 100. Below that the bar is shown and set, against the maximum of 100
                        // from initProgressBar.
                        if (newProgress == 100) {
                            iv_load.setVisibility(View.GONE);
                            mPageLoadingProgressBar.setVisibility(View.GONE);  // 加载完网页进度条消失
                        } else {   // 加载中
                            if (mPageLoadingProgressBar.getVisibility() == View.GONE) // 开始加载网页时显示进度条
                                mPageLoadingProgressBar.setVisibility(View.VISIBLE);

                            mPageLoadingProgressBar.setProgress(newProgress);  //设置进度值
                        }
                    }

                    @Override
                    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                        return super.onJsAlert(null, s, s1, jsResult);
                    }
                });
                mWeb.setWebViewClient(new WebViewClient() {//设置一个WebView来处理WebView所发起的各类请求
                    //进入页面开始加载
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

                        super.onPageStarted(webView, s, bitmap);
                    }

                    @Override
                    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
                    }

                    @Override
                    public void onPageFinished(WebView webView, final String url) {
                        super.onPageFinished(webView, url);
                        // 在加载页面结束后执行注入操作
                        XLog.e("=url onPageFinished=", url);
                        // Runs on every finished page, so each newly loaded page gets the
                        // back-button hooks.
                        injectJavaScript(webView); // 注入 JavaScript
                        // Keeps the finished page while signed out, so onResume can reload it with
                        // credentials after a login.
                        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            loginUrl = url;
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels that load instead of continuing.
                        handler.cancel();
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                        return super.shouldInterceptRequest(webView, s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        Log.e("=url shouldOverrideU=", url);
                        // http, https and ftp URLs return false and load in the WebView; any other
                        // scheme is handled here. The https test is already covered by the http
                        // prefix.
                        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                            // This scheme opens its app only when that package is installed, and
                            // this activity then finishes. Either way it returns true, so the
                            // WebView never tries to load the scheme.
                            if (url.startsWith("pinduoduo")) {
                                if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                                    ActivityJumpUtils.jumpThirdApp(X5WebNoTitle.this, url);
                                    X5WebNoTitle.this.finish();
                                }
                                return true;
                            }

                            // For these app schemes a VIEW intent is started as a new task. If no
                            // activity handles it, false lets the WebView try the URL itself.
                            if (url.startsWith("weixin") || url.startsWith("alipays") || url.startsWith("vipshop") || url.startsWith("openapp.jdmobile")) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(url);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(uri);
                                    X5WebNoTitle.this.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    return false;
                                }
                            }
                            // Any other non-web scheme is consumed and nothing happens.
                            return true;
                        }
                        return false;
                    }


                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * The script visits every button, a and div element. Those whose innerText equals the literal,
     * or whose className contains "back", get a click listener that cancels the default action and
     * calls the "Android" bridge to close this activity.
     */
    private void injectJavaScript(WebView webView) {
        String jsCode = "javascript:(function() {" +
                "    var backButtons = document.querySelectorAll('button, a, div');" +
                "    for (var i = 0; i < backButtons.length; i++) {" +
                "        var button = backButtons[i];" +
                "        if (button.innerText === '返回' || button.className.indexOf('back') !== -1) {" +
                // Replace '返回' with the actual text or class of your back button
                "            button.addEventListener('click', function(e) {" +
                "                e.preventDefault();" +
                "                Android.closeWebView();" +
                "            });" +
                "        }" +
                "    }" +
                "})()";
        // evaluateJavascript runs the script in the current page. No result callback is given, so
        // the return value is dropped.
        webView.evaluateJavascript(jsCode, null); // 注入 JavaScript
    }

    /**
     * 封装一个interface类 可以让js通过activity，android调用到此接口下
     */
    private class WebAppInterface {

        @JavascriptInterface
        public void closeWebView() {
            // Bridge calls arrive on a WebView thread, not the main thread, so finish() is posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish(); // 关闭当前Activity
                }
            });
        }
    }

    /**
     * Builds the title bar from markers in the intent URL. "mustJun=true" and "to-yijie" each give
     * a share button and set isShare; any other URL gives a cart button. A URL with both markers
     * builds twice, and the "to-yijie" setup is applied last.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
        bar_iv_left_close.setVisibility(View.VISIBLE);
        bar_iv_left_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The close button finishes any ShareEssayX5WebViewActivity, every X5WebNoTitle
                // tracked by ActivityManager, and then this instance.
                if (ActivityManager.getInstance().IsExistActivity(ShareEssayX5WebViewActivity.class)){
                    ActivityManager.getInstance().finishActivity(ShareEssayX5WebViewActivity.class);
                }
                ActivityManager.getInstance().finishActivity(X5WebNoTitle.class);
                X5WebNoTitle.this.finish();
            }
        });
        if (getIntent().getStringExtra("url").contains("mustJun=true")) {
            isShare = true;
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_share_btn_logo)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Left button: step back through the WebView history while possible,
                            // and otherwise close the activity.
                            if (mWeb != null) {
                                if (mWeb.canGoBack()) {
                                    mWeb.goBack();
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    })
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareBean mShareBean = new ShareBean();
                            // The share link is the url field. It is checked for a '?' only to
                            // choose between the two share-URL forms below.
                            mShareBean.setLinkUrl(url);
                            mShareBean.setTitle("免费领取中石油惠军加油卡 折上95折");
                            mShareBean.setDesc("（现）退役军人和军属的福利，惠军中石油加油卡，全国通用，仅限江苏省内中石油加油站享受优惠");
                            String linkUrl = mShareBean.getLinkUrl();
                            if (!StringUtils.isNull(linkUrl)) {
                                MPopWindow mPopWindow = new MPopWindow();
                                String shareUrl = "";
                                // The fixed base already ends in '?'. A page URL with a query
                                // therefore gives "?&inviteCode=I", and one without gives
                                // "?inviteCode=I".
                                if (linkUrl.contains("?")) {
                                    shareUrl = "https://share.example/oil-page-wechat?" + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                                } else {
                                    shareUrl = "https://share.example/oil-page-wechat?" + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                                }
                                mPopWindow.showSharePopupWindow(X5WebNoTitle.this, titleBarRL, shareUrl, mShareBean);
                            }
                        }
                    })
                    .build();
        }
        if (getIntent().getStringExtra("url").contains("to-yijie")) {
            isShare = true;
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_share_btn_logo)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mWeb != null) {
                                if (mWeb.canGoBack()) {
                                    mWeb.goBack();
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    })
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareBean mShareBean = new ShareBean();
                            mShareBean.setLinkUrl(url);
                            mShareBean.setTitle("示例平台携手易捷国际 为美好生活加油");
                            mShareBean.setDesc("示例平台");
                            mShareBean.setImgUrl("https://images.example/banner/share-image.png");
                            String linkUrl = mShareBean.getLinkUrl();
                            if (!StringUtils.isNull(linkUrl)) {
                                MPopWindow mPopWindow = new MPopWindow();
                                String shareUrl = "";
                                // Same rule as the first share button: the only difference between
                                // the branches is whether "&" comes before inviteCode.
                                if (linkUrl.contains("?")) {
                                    shareUrl = "https://share.example/to-yijie?" + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                                } else {
                                    shareUrl = "https://share.example/to-yijie?" + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                                }
                                mPopWindow.showSharePopupWindow(X5WebNoTitle.this, titleBarRL, shareUrl, mShareBean);
                            }
                        }
                    })
                    .build();
        } else if (!getIntent().getStringExtra("url").contains("mustJun=true")) {
            // Cart setup for URLs without "mustJun=true". A URL carrying neither marker still
            // needs isShare or isCart from the intent for the right area to be visible.
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_v3_green_gwc)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mWeb != null) {
                                if (mWeb.canGoBack()) {
                                    mWeb.goBack();
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    })
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A stored token counts as signed in and opens the cart. Without one
                            // the login screen opens instead.
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                //判断是否登陆
                                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                    })
                    .build();
        }


        // For example, a plain URL with isCart=false leaves the cart button built but INVISIBLE,
        // while a "to-yijie" URL makes the share button VISIBLE.
        if (isShare || isCart) {
            bar_rl_right.setVisibility(View.VISIBLE);
        } else {
            bar_rl_right.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history first and closes the activity at the start of the history.
        // Back is always consumed; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //设置订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WkLoginSuccessEntity entity) {
        //执行在主线程
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                // Sent only when the current page is on the initial URL's host, so the token and
                // user ID reach only that host.
                if (mWeb.getUrl() == null || !isSameHost(mWeb.getUrl())) return;
                // Calls the page's wkLoginSuccess with the token and user ID as quoted string
                // arguments. Whatever the script returns is only logged.
                String javaScript = "javascript:window:activity:wkLoginSuccess(" + "\"" + SharedPreferenceUtil.getToken(mContext) + "\"" + "," + "\"" + SharedPreferenceUtil.getUserID(mContext) + "\"" + ")";
                mWeb.evaluateJavascript(javaScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        XLog.e("javascript:" + value);
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册事件总线
        EventBus.getDefault().unregister(this);
        try {
            if (mWeb != null) {
                // The WebView is detached from its parent before it is cleared and destroyed.
                ViewGroup parent = (ViewGroup) mWeb.getParent();
                if (parent != null) {
                    parent.removeView(mWeb);
                }
                mWeb.loadUrl("about:blank");
                mWeb.clearHistory();
                // Clears every cookie in the X5 CookieManager singleton, not only those of this
                // page. removeAllCookies is given no completion callback.
                CookieManager.getInstance().removeAllCookies(null);
                mWeb.setWebChromeClient(null);
                mWeb.setWebViewClient(null);
                // true also deletes the disk cache. destroy() comes last, after the clients are
                // set to null.
                mWeb.clearCache(true);
                mWeb.removeAllViews();
                mWeb.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // Matches the 0 to 100 range that onProgressChanged passes to setProgress.
        mPageLoadingProgressBar.setMax(100);
    }

    /**
     * Steps the WebView one history entry back; does nothing when mWeb is null.
     */
    public void goback() {
        if (mWeb != null) {
            mWeb.goBack();
        }
    }

    /**
     * 启动摄像头
     */
    private void take() {
        // The camera output goes to a "MyApp" folder under the public Pictures directory. The
        // result of mkdirs is not checked.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // The millisecond timestamp makes each capture file name new, for example
        // IMG_1700000000000.jpg. Its path is kept in cameraFielPath for the fallback in
        // onActivityResult.
        File file = new File(imageStorageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraFielPath = file.getAbsolutePath();
        Uri imageUri = Uri.fromFile(file);
        final List cameraIntents = new ArrayList();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each installed camera activity gets an explicit capture intent that writes to the same
        // output Uri. With no camera apps the list is empty and only the image picker is offered.
        for (Object aListCam : listCam) {
            ResolveInfo res = (ResolveInfo) aListCam;
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(i, "选择模式");
        // The chooser lists the openable-image picker plus the camera intents as extra choices.
        // The result returns under FILE_CAMERA_RESULT_CODE.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share SDK gets every result first, whichever flow started the activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // A successful scan loads the coupon page built from mid, the scanned "codedContent" and
        // the stored credentials. A scan with no data does nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (intent != null) {
                String mContent = intent.getStringExtra("codedContent");
                String url = "https://coupon.example/mer-coupon-info/" + mid + "/" + mContent + "/1" + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
                mWeb.loadUrl(url);
            }
        } else {
            // A cancelled scan also falls through to here, and if a file request is pending it is
            // answered with null below.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // Any non-OK result answers the pending callbacks with null, so the page's file
            // request finishes rather than staying open.
            if (resultCode != RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                return;
            }
            if (requestCode == FILE_CAMERA_RESULT_CODE) {
                Uri result = null;
                // The picker returns the chosen image as data. A camera writing to EXTRA_OUTPUT
                // may return no data, so the saved capture path is used instead.
                if (intent != null && intent.getData() != null) {
                    result = intent.getData();
                }
                if (result == null) {
                    result = Uri.fromFile(new File(cameraFielPath));
                }
                // Only one callback is answered, and the array form comes first. Nulling it
                // afterwards stops a later result from reaching a callback that was already used.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * UnifyPayListener result callback; the body is empty, so payment results are not acted on
     * here.
     */
    @Override
    public void onResult(String s, String s1) {

    }

    /**
     * BaseActivity hook, left empty; the click listeners are attached in initTitle.
     */
    @Override
    protected void setListener() {

    }
}
