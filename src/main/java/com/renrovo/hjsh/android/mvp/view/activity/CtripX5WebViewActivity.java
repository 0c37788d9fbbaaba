/*
 * Hosts an X5 WebView that loads the URL passed as the "url" extra. The title bar shows the page's
 * own title, and back navigation walks the web history before closing. Cookies form a loop: each
 * finished page's cookies are saved to shared preferences, and the next launch replays that saved
 * string into the cookie manager before loading. Links whose scheme is not http, https or ftp are
 * handed to the system as VIEW intents. init must call initTitle before voidSetWebView, because
 * the title callback writes to tv_title.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class CtripX5WebViewActivity extends BaseActivity{

    private WebView mWeb;
    private String url;
    private TextView tv_title;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void init() {

        // Translucent format and hardware acceleration are set on the window before the web view
        // is configured. The version check parses the legacy string field, and any exception from
        // it is swallowed so setup continues.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception unused) {

        }
        initTitle();
        url = getIntent().getStringExtra("url");
        Log.e("==url url==",url);
        mWeb = findViewById(R.id.third_service_main_web_view);
        // Records a page-view event for the current user with a fixed label.
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(this),"pv","携程");
        // JavaScript, DOM storage, databases, app cache and geolocation are enabled, with each
        // store in its own private app directory. Zoom and a wide viewport let pages built for
        // wide screens be scaled down to fit.
        WebSettings settings = mWeb.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size effectively unbounded.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE)
                .getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setAllowFileAccess(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE lets some insecure subresources load on an HTTPS page.
        // The constant exists from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With no saved cookie string, only the sync manager is initialised. Otherwise the saved
        // cookies are applied to this URL before loadUrl, so the first request already carries
        // them.
        if (StringUtils.isNull(SharedPreferenceUtil.getCtripCookie(this))){
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }else {
            syncCookie(url,SharedPreferenceUtil.getCtripCookie(this));
        }
        mWeb.loadUrl(url);
        voidSetWebView();

    }

    /**
     * Installs the chrome and page clients only when url is non-empty; any exception while doing
     * so is swallowed. It then calls loadUrl again, so that load runs with both clients in place.
     */
    private void voidSetWebView(){
        try {
            if (!TextUtils.isEmpty(url)){
                mWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView webView, String pageTitle) {
                        super.onReceivedTitle(webView, pageTitle);
                        Log.e("==pageTitle==",pageTitle);
                        // Replaces the fixed title-bar text with each title the page reports.
                        tv_title.setText(pageTitle);
                    }

                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }

                    @Override
                    public boolean onJsConfirm(WebView webView, String origin, String message, JsResult result) {
                        return super.onJsConfirm(webView, origin, message, result);
                    }

                    View myVideoView;

                    @Override
                    public void onHideCustomView() {
                        if (myVideoView != null) {
                            ((ViewGroup) myVideoView.getParent()).removeView(myVideoView);
                        }
                    }

                    @Override
                    public boolean onJsAlert(WebView webView, String origin, String message, JsResult result) {
                        return super.onJsAlert(null, origin, message, result);
                    }

                    @Override
                    public void onShowCustomView(View customView, IX5WebChromeClient.CustomViewCallback callback) {
                    }
                });
                mWeb.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        Log.e("==url onPageFinished==",url);
                        // Reads the cookies the manager now holds for the finished URL and saves
                        // them only when non-empty. Each save overwrites the previous string, so
                        // the next launch restores the latest session.
                        String CookieStr = CookieManager.getInstance().getCookie(url);
                        if (!StringUtils.isNull(CookieStr)){
                            SharedPreferenceUtil.saveCtripCookie(CtripX5WebViewActivity.this,CookieStr);
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                        // Cancelling the handler stops any page whose certificate fails validation
                        // from loading.
                        handler.cancel();
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        Log.e("==url shouldIntercept==",url);
                        return super.shouldInterceptRequest(view, url);
                    }

                    // Returning true means the URL went to another app; false lets the WebView
                    // load it itself. The "http" prefix test also covers https, so a mailto: link
                    // goes to an intent while an https link stays here. If no app accepts the
                    // intent, false makes the WebView attempt the URL.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e("==url shouldOverrideU==",url);
                        // 非 http/https/ftp 链接交给系统打开
                        if (!(url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp"))   ){
                            try{
                                final Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(content_url);
                                startActivity(intent);
                                return true;
                            }catch (ActivityNotFoundException e) {
                                return false;
                            }
                        }
                        return false;
                    }
                });
                mWeb.loadUrl(url);
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Wires two close routes: the extra close icon always finishes, while the builder's left
     * button first steps back through the web history.
     */
    public void initTitle(){
        titleBarRL = findViewById(R.id.rl_title_bar);
        tv_title = findViewById(R.id.bar_tv_title);
        ImageView iv = findViewById(R.id.bar_iv_right);
        ImageView iv1 = findViewById(R.id.bar_iv_left_close);
        iv1.setVisibility(View.VISIBLE);
        iv1.setOnClickListener(view -> {
            finish();//处理关闭按钮事件
        });
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军生活")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(view -> {
                    if (mWeb.canGoBack()){
                        mWeb.goBack();
                    }else {
                        finish();
                    }
                })
                .build();
    }

    /**
     * The back key mirrors the left title button: it goes one history step back if possible,
     * otherwise it finishes. The key is consumed in both cases, so the base class never receives
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                return true;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Splits the saved header-style string on semicolons and sets each trimmed name=value pair
     * separately, since setCookie takes one cookie per call. For example, "a=1; b=2" becomes
     * setCookie(url,"a=1") then setCookie(url,"b=2"). Cookie acceptance is switched on first, and
     * the sync manager is created before getInstance().sync() so the sync call has an instance to
     * use.
     */
    public void syncCookie(String url,String cookie) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        //获取cookiemanager对象
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String pair : cookie.split(";")) {
            cookieManager.setCookie(url, pair.trim());
        }
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

}
