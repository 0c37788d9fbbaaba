/*
 * Loads a fixed OAuth authorization page in a bridge web view and looks for an authorization code
 * in finished page URLs and in navigations, passing any code found to Aliblishow.tbAuth. A script
 * interface named "inf" can also pass a string to tbAuth and close the activity, but only while
 * the current page's host matches the authorization URL or its redirect_uri. The back key and the
 * left title button both call Aliblishow.LogOut instead of closing directly. Page starts show a
 * loading dialog that page finishes dismiss, and page titles replace the title bar text. A static
 * field holds the live instance from init until onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.DsBridge.WVJBWebView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

public class ZfbAuthorizedWebViewActivity extends BaseActivity
{
    /**
     * Set to the full URL each time a code is pulled out of it, by either onPageFinished or
     * shouldOverrideUrlLoading.
     */
    private String TbCordurl;
    private android.widget.RelativeLayout bar_rl_right;
    private String goodsUrl;
    private TextView tv_title;
    private WVJBWebView mWeb;
    private String jumpTitle;
    private String pageTitle = "淘宝";
    private String url;
    /**
     * Assigned in init and cleared in onDestroy only if it still points to the instance being
     * destroyed, so a newer instance is not wiped by an older one.
     */
    public static ZfbAuthorizedWebViewActivity authorizedWebViewActivity;
    private boolean isShare= false;
    private TextView tv_wb_seek;
    private LinearLayout ll_wb_tkl;
    private LinearLayout ll_wb_seek;
    private TextView tv_earnedgold;
    private LinearLayout ll_gwc;
    private TextView tv_right;
    private TextView tv_couponprice;
    private boolean isShow = true;
    //支付宝授权页，授权后回到 redirect_uri
    private static final String AUTH_URL = "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&redirect_uri=https://h5.app.example/getWXGZHCode.html";
    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_un_authorized_x5_webview;
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the analytics agent sees each visible period of
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @SuppressLint("JavascriptInterface")
    @Override
    protected void init() {
        getWindow().setFormat( PixelFormat.TRANSLUCENT);
            try {
                // The SDK string is parsed inside a try; if parsing fails the exception is ignored
                // and hardware acceleration is simply not requested.
                int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
                if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                }
            } catch (Exception e) {
            }
        authorizedWebViewActivity = this;
        //接收自定义分享按钮
        isShare = getIntent().getBooleanExtra("isShare",false);
        // isShare has to be read first, because initTitle shows the share area only when it is
        // true; initTitle also binds tv_title, which is used just below.
        initTitle();
        //淘宝链接
        url = getIntent().getStringExtra("url");
        //商品标题
        jumpTitle = getIntent().getStringExtra("title");
        // The intent title shows only until the first page title arrives in onReceivedTitle, which
        // overwrites it.
        if (!StringUtils.isNull(jumpTitle)){
            tv_title.setText(""+jumpTitle);}
      //底部功能
        tv_wb_seek = (TextView) findViewById(R.id.tv_wb_seek);
        ll_wb_tkl = (LinearLayout) findViewById(R.id.ll_wb_tkl);
        ll_wb_seek = (LinearLayout) findViewById(R.id.ll_wb_seek);
        ll_gwc= (LinearLayout) findViewById(R.id.ll_gwc);
        ll_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_earnedgold = (TextView) findViewById(R.id.tv_earnedgold);//预计可赚
        tv_couponprice = (TextView) findViewById(R.id.tv_couponprice);//已享优惠购
        mWeb= (WVJBWebView) findViewById(R.id.third_service_main_web);
        WebSettings webSettings= mWeb.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptEnabled(true);
        // Registered under the name "inf" before any page loads, so scripts on the first page can
        // already call it.
        NativeFuncsForHtml jinterface = new NativeFuncsForHtml();

        //与JS交互
        mWeb.addJavascriptInterface(jinterface,
                "inf");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Cookies are synced before the first load so the authorization page sees any stored
        // session.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        mWeb.setWebChromeClient(new MixBaiCWebViewClient());
        mWeb.setWebViewClient(new myClient());
        // The fixed authorization URL is loaded, not the "url" extra; that extra is only passed to
        // the share popup.
        mWeb.loadUrl(AUTH_URL);
    }
    public  void initTitle(){
        titleBarRL= (RelativeLayout)findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        if (isShare){
            // Looked up only when isShare is true, so bar_rl_right stays null otherwise.
            bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
            bar_rl_right.setVisibility(View.VISIBLE);
        }
        new TitleBarBuilder(titleBarRL)
                .setTitleText("示例商城")//标题
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("分享")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Calls the same logout path as the back key.
                        Aliblishow.LogOut(ZfbAuthorizedWebViewActivity.this);
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享
                        MPopWindow mPopWindow = new MPopWindow();
                        mPopWindow.showSharePopupWindow(ZfbAuthorizedWebViewActivity.this, titleBarRL, url);
                    }
                })
                .build();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {//switch back event

            Aliblishow.LogOut(this);
        }
            // Returns true for the back key so the default finish never runs; the screen closes
            // only through whatever LogOut does. Other keys go to the default handling.
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    /**
     * 输出网页内容日志
     */
    private void getHtmlContent(String str) {
        Log.e("LOGCAT", "TB网页内容:" + str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if it still points to this instance.
        if (authorizedWebViewActivity == this) {
            authorizedWebViewActivity = null;
        }

        if (mWeb != null) {
            // Child views are removed before destroy, and the field is nulled so that a posted
            // nativeFunc runnable sees null and returns early.
            mWeb.removeAllViews();
            mWeb.destroy();
            mWeb = null;
        }
    }

    /**
     * 页面是否为授权页或其回调页（redirect_uri）：只有它们可调用授权
     */
    private boolean isAuthPage(String pageUrl) {
        // Compares only hosts, ignoring case. If redirect_uri were absent, String.valueOf would
        // give "null", whose parsed host is null, so only the authorization host itself would
        // match. A null page URL or a URL with no host returns false.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        Uri auth = Uri.parse(AUTH_URL);
        return host != null && (host.equalsIgnoreCase(auth.getHost()) || host.equalsIgnoreCase(Uri.parse(String.valueOf(auth.getQueryParameter("redirect_uri"))).getHost()));
    }

    /**
     * JS回调类用于JS调用和回调.
     */
    class NativeFuncsForHtml {
        @JavascriptInterface
        public void inf(String str) {
            Log.e("String", "可以做一些因方法被调用后而发生改变的事情:");

        }

        @JavascriptInterface
        public void nativeFunc() {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            // Script interface methods are called off the main thread, and the runnable is posted
            // to the UI thread so that it runs there.
            ZfbAuthorizedWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");

                }
            });
        }

        @JavascriptInterface
        public void nativeFunc(final String str) {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            ZfbAuthorizedWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                    // mWeb.getUrl is read on the UI thread. The call is ignored if the view was
                    // destroyed or if the current page is not the authorization page or its
                    // redirect target.
                    if (mWeb == null || !isAuthPage(mWeb.getUrl())) {
                        return;
                    }
                    Aliblishow.tbAuth(ZfbAuthorizedWebViewActivity.this, str);
                    // The activity closes right after the string is handed over, so it accepts at
                    // most one call.
                    finish();

                }
            });
        }
    }
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            getHtmlContent(html);
        }
    }
    public class MixBaiCWebViewClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String titile) {
            super.onReceivedTitle(webView, titile);
            Log.e("=pageTitle=", titile);
            // Each new page title replaces both the stored pageTitle and the visible title,
            // including any title taken from the intent.
            pageTitle = titile;
            tv_title.setText(titile);
        }
    }
    public class myClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            Log.e("=url onPageStarted=", s);
            // A loading dialog is opened at every page start and closed in onPageFinished by
            // LoadDialogUtils.onAfter.
            LoadDialogUtils.initDialog(ZfbAuthorizedWebViewActivity.this,"");

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            Log.e("=url onReceivedError=", webResourceRequest.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            super.onReceivedSslError(webView, handler, sslError);
            Log.e("=url SslError=", sslError.getUrl());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            Log.e("=url shouldIntercept=", "" + webResourceRequest.getUrl().toString() );
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.e("=url onPageFinished=", s);
            if (s.contains("https://dev.service.example/tb-mobile-auth?code=")){
                TbCordurl = s;
                // Takes the text after "code=" up to the next "&" or the end of the URL. For
                // example, "...auth?code=ab12&state=x" gives "ab12", and "...auth?code=ab12" gives
                // "ab12" by running to the end. Unlike the navigation check, an empty code is
                // still passed on here.
                int startIndex = s.indexOf("code");
                // 授权码到下一个参数或链接结尾为止
                int endIndex = s.indexOf("&", startIndex);
                if (endIndex < 0) {
                    endIndex = s.length();
                }
                String code = s.substring(startIndex + 5, endIndex);
                Aliblishow.tbAuth(ZfbAuthorizedWebViewActivity.this, code);
            }
            LoadDialogUtils.onAfter();
        }
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // The match here requires "/?code=" with a slash, which differs from the substring
            // onPageFinished checks, and tbAuth is called only for a non-empty code.
            if (url.contains("tb-mobile-auth/?code=")){
                TbCordurl = url;
                int startIndex = url.indexOf("code");
                // 授权码到下一个参数或链接结尾为止
                int endIndex = url.indexOf("&", startIndex);
                if (endIndex < 0) {
                    endIndex = url.length();
                }
                String code = url.substring(startIndex + 5, endIndex);
                if (!StringUtils.isNull(code)){
                    Aliblishow.tbAuth(ZfbAuthorizedWebViewActivity.this, code);
                }
            }
            Log.e("=url shouldOverrideU=", url);
            // Returning false lets the web view load http, https and ftp URLs itself.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                return false;
            } else if(url.startsWith("tbopen")  || url.startsWith("tmall") || url.startsWith("taobao")){
                // The three listed app schemes are swallowed: true stops the load and nothing else
                // is opened.
                return true;
            }
            try {
                // Any other scheme is handed to the system as an ACTION_VIEW intent in a new task,
                // since the web view cannot load it.
                Intent intent = new Intent();

                intent.setAction("android.intent.action.VIEW");

                 Uri content_url = Uri.parse(url);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                 intent.setData(content_url);

                 startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {

                // When no app can handle the scheme, false lets the web view try to load the URL
                // itself.
                return false;
            }
        }
    }

}
