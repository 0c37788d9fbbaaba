/*
 * Hosts a Taobao authorization page, started by an intent carrying "url" plus the optional "title"
 * and "isShare". init reads these extras, builds the title bar, configures the WVJBWebView and
 * hands it to AlibcTrade.openByUrl to load url. An authorization code reaches Aliblishow.tbAuth by
 * two paths. One is myClient parsing it out of a redirect URL containing "tb-mobile-auth?code=".
 * The other is page script calling inf.nativeFunc(code), which is honored only while the shown
 * page's host matches url or its redirect_uri. The back key and the close button both route to
 * Aliblishow.LogOut, and a static field exposes the live instance.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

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
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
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

import java.util.HashMap;

/**
 * 手机淘宝授权页面
 */
public class TbUnAuthorizedWebViewActivity extends BaseActivity{
    /**
     * Last URL a code was taken from. onPageFinished compares against it, so a URL already handled
     * by shouldOverrideUrlLoading or by an earlier finish is not authorized twice.
     */
    private String TbCordurl;//接收授权成功的code的页面的url地址
    private String pageTitle = "淘宝";//网页标题
    private WVJBWebView mWeb;
    private boolean isShow = true;
    /**
     * Launch URL from the "url" extra. Besides being loaded, it supplies the allowed hosts for
     * isAuthPage and is what the share popup passes on.
     */
    private String url;
    private String goodsUrl;
    private boolean isShare = false;
    private String jumpTitle;
    private TextView tv_title;
    private RelativeLayout bar_rl_right;
    private TextView tv_wb_seek;
    private LinearLayout ll_wb_tkl;
    private LinearLayout ll_wb_seek;
    private LinearLayout ll_gwc;
    private TextView tv_earnedgold;
    private TextView tv_couponprice;
    private TextView tv_right;
    /**
     * Static handle to the current instance. It is set in init and cleared in onDestroy only while
     * it still points at this instance, so destroying an older instance does not clear a newer
     * one's reference.
     */
    public static TbUnAuthorizedWebViewActivity  authorizedWebViewActivity;
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计时长
    }
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_un_authorized_x5_webview;
    }

    protected void init() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A failure to parse Build.VERSION.SDK is swallowed, leaving the window without the
        // hardware-acceleration flag.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        authorizedWebViewActivity=this;
        // isShare must be read before initTitle, which uses it to decide whether to show the
        // right-hand share area.
        isShare = getIntent().getBooleanExtra("isShare", false);
        initTitle();
        url = getIntent().getStringExtra("url");
        jumpTitle = getIntent().getStringExtra("title");
        // tv_title is only assigned inside initTitle, so this step depends on that call coming
        // first. Later, onReceivedTitle replaces this text with the page's own title.
        if (!StringUtils.isNull(jumpTitle)) {
            tv_title.setText("" + jumpTitle);
        }
        tv_wb_seek = (TextView) this.findViewById(R.id.tv_wb_seek);
        ll_wb_tkl = (LinearLayout) this.findViewById(R.id.ll_wb_tkl);
        ll_wb_seek = (LinearLayout) this.findViewById(R.id.ll_wb_seek);
        ll_gwc = (LinearLayout) this.findViewById(R.id.ll_gwc);

        ll_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_earnedgold = (TextView) this.findViewById(R.id.tv_earnedgold);
        tv_couponprice = (TextView) this.findViewById(R.id.tv_couponprice);
        mWeb = (WVJBWebView) findViewById(R.id.third_service_main_web);
        WebSettings ws = mWeb.getSettings();
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(true);//设置是否可以缩放
        ws.setBuiltInZoomControls(true);//设置内置缩放控件。若为false，则该WebView不可缩放
        ws.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        ws.setSupportMultipleWindows(false);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        // App cache, web databases and geolocation data are kept in app-private directories
        // created by getDir.
        ws.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        ws.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        ws.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setJavaScriptEnabled(true);//设置js可用。
        NativeFuncsForHtml nativeFuncs = new NativeFuncsForHtml();
        // Exposes NativeFuncsForHtml to page script as window.inf, so a page can call
        // inf.nativeFunc(code).
        mWeb.addJavascriptInterface(nativeFuncs, "inf");//将本地方法类添加到webview中
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Cookies are synced through the X5 CookieSyncManager before the page is loaded.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        mWeb.setWebChromeClient(new MixBaiCWebViewClient());
        mWeb.setWebViewClient(new myClient());
        // These show parameters, empty Taoke parameters and an empty tracking map are passed with
        // mWeb and a fresh client pair to AlibcTrade.openByUrl, which loads url.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);//自动判断手淘、H5、小程序
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setProxyWebview(true);//使用Tae容器打开识别优惠券和返利链接
        AlibcTaokeParams alibcTaokeParams=new AlibcTaokeParams("", "", "");
        HashMap<String, String> trackParams = new HashMap<>();
        AlibcTrade.openByUrl(TbUnAuthorizedWebViewActivity.this, "",url, mWeb, new myClient(), new MixBaiCWebViewClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                AlibcLogger.i(TAG, "request success" + tradeResult.resultType);
            }
            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e(TAG, "code=" + code + ", msg=" + msg);
                // Only failure code -1 is shown to the user as a toast; every failure is logged.
                if (code == -1) {
                    Toast.makeText(TbUnAuthorizedWebViewActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void setListener() {

    }

    /**
     * Builds the title bar. The left close button calls Aliblishow.LogOut, and the right "分享" text
     * opens MPopWindow's share popup for url. bar_rl_right is made visible only when isShare is
     * true.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        if(isShare){
            bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
            bar_rl_right.setVisibility(View.VISIBLE);
        }
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军生活")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("分享")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Aliblishow.LogOut(TbUnAuthorizedWebViewActivity.this);
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() { //分享
                    @Override
                    public void onClick(View view) {
                        MPopWindow mPopWindow=new MPopWindow();
                        mPopWindow.showSharePopupWindow(TbUnAuthorizedWebViewActivity.this,titleBarRL,url);
                    }
                }).build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so the WebView's history is not walked
        // back; leaving goes through Aliblishow.LogOut.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//处理返回
            Aliblishow.LogOut(TbUnAuthorizedWebViewActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            getHtmlContent(html);
        }
    }

    /**
     * Only logs the HTML it is given.
     */
    private void getHtmlContent(String html) {
        Log.e("LOGCAT", "TB网页内容:" + html);
    }

    /**
     * 页面是否为授权页或其回调页（redirect_uri）：只有它们可调用授权
     */
    private boolean isAuthPage(String pageUrl) {
        // The page host must equal, ignoring case, either the host of url or the host of url's
        // redirect_uri. If url is on host A with a redirect_uri on host B, pages on A or B pass.
        // With no redirect_uri, String.valueOf turns null into "null", which parses to a null host
        // and never matches. A null pageUrl gives false.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        Uri auth = Uri.parse(url);
        return host != null && (host.equalsIgnoreCase(auth.getHost()) || host.equalsIgnoreCase(Uri.parse(String.valueOf(auth.getQueryParameter("redirect_uri"))).getHost()));
    }

    /**
     * 供js调用的本地方法
     */
    class NativeFuncsForHtml {
        @JavascriptInterface
        public void inf(String strFromJs) {
            Log.e("String", "可以做一些因方法被调用后而发生改变的事情:");
        }

        @JavascriptInterface
        public void nativeFunc() {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            // Only logs, both on the calling thread and on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                }

            });
        }

        @JavascriptInterface
        public void nativeFunc(String code) {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            // JavaScript interface methods run off the UI thread, so the check and the
            // authorization are posted to the UI thread, where mWeb.getUrl() can be read.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                    // mWeb is null after onDestroy, so a late call just returns. The code from
                    // script goes to Aliblishow.tbAuth only when the page currently shown is the
                    // auth page or its callback.
                    if (mWeb == null || !isAuthPage(mWeb.getUrl())) {
                        return;
                    }
                        //授权
                        Aliblishow.tbAuth(TbUnAuthorizedWebViewActivity.this, code);
                }
            });
        }
    }

    /**
     * Watches navigation for the code redirect, manages the loading dialog, and decides which URL
     * schemes stay inside the WebView.
     */
    public class myClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("=url onPageStarted=", TbUnAuthorizedWebViewActivity.this.url);
            // Each page start opens a loading dialog, which LoadDialogUtils.onAfter closes in
            // onPageFinished.
            LoadDialogUtils.initDialog(TbUnAuthorizedWebViewActivity.this, "");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("=url onReceivedError=", "" + request.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.e("=url SslError=", "" + error.getUrl());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("=url onPageFinished=", "" + url);
            // For a URL ending in "tb-mobile-auth?code=abc&state=1", start lands just past the
            // first "code=" and end is the next '&', giving "abc". With no '&', the code runs to
            // the end of the string. An empty code is not sent.
            if (url.contains("tb-mobile-auth?code=") && !url.equals(TbCordurl)) {
                    TbCordurl = url;
                    int start = TbCordurl.indexOf("code") + 5;
                    int end = TbCordurl.indexOf("&", start);
                    if (end < 0) {
                        end = TbCordurl.length();
                    }
                    String s = TbCordurl.substring(start, end);
                    if (!StringUtils.isNull(s)) {
                        Aliblishow.tbAuth(TbUnAuthorizedWebViewActivity.this, s);
                    }
            }
            // Closes the loading dialog on every finish, including one that produced a code.
            LoadDialogUtils.onAfter();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Accepts both the "tb-mobile-auth/?code=" and "tb-mobile-auth?code=" forms. It
            // records TbCordurl, so the later onPageFinished for the same URL skips it; this path
            // itself has no duplicate check.
            if (url.contains("tb-mobile-auth/?code=") || url.contains("tb-mobile-auth?code=")) {
                TbCordurl = url;
                int start = TbCordurl.indexOf("code") + 5;
                int end = TbCordurl.indexOf("&", start);
                if (end < 0) {
                    end = TbCordurl.length();
                }
                String s = TbCordurl.substring(start, end);
                if (!StringUtils.isNull(s)) {
                    Aliblishow.tbAuth(TbUnAuthorizedWebViewActivity.this, s);
                }
            }
            Log.e("=url shouldOverrideU=", "" + url);
            // Web schemes return false so the WebView loads them itself. URLs starting with
            // tbopen, tmall or taobao return true and are dropped without opening anything.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                return false;
            }
            if (url.startsWith("tbopen") || url.startsWith("tmall") || url.startsWith("taobao")) {
                return true;
            }
            // Any other scheme is handed to the system as an ACTION_VIEW intent in a new task. If
            // no activity can handle it, the exception is swallowed and false lets the WebView try
            // the URL.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(content_url);
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only logs the request and returns the default response.
            Log.e("=url shouldIntercept=", "" + request.getUrl().toString());
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Copies each received page title into pageTitle and the title bar, replacing the "title"
     * extra shown at start.
     */
    public class MixBaiCWebViewClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("=pageTitle=", "" + title);
            pageTitle = title;
            tv_title.setText(pageTitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authorizedWebViewActivity == this) {
            authorizedWebViewActivity = null;
        }
        // Child views are removed before destroy, and mWeb is set to null so a nativeFunc runnable
        // that runs afterwards sees null and does nothing.
        if (mWeb != null) {
            mWeb.removeAllViews();
            mWeb.destroy();
            mWeb = null;
        }
    }

}
