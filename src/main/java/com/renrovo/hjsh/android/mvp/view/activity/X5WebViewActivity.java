/*
 * Hosts an X5 WebView that loads the URL from the launching Intent and keeps the title bar and
 * share button in step with the page. Page scripts can call native payment, ordering, dialing and
 * share hooks through a bridge object named "activity". init sets up the window, web settings,
 * bridge, web clients and the WeChat API, then starts an asynchronous fetch of the client IP that
 * later payment requests read from the ip field. Bridge calls move onto the UI thread, and the
 * payment, ordering and dialing calls go ahead only when isAppPage accepts the current page; they
 * then post orders and hand the returned parameters to the WeChat SDK or UnifyPayPlugin. A WeChat
 * order id saved on success is posted to invalidateOrder on the next onResume, and onDestroy wipes
 * cookies and cache and destroys the WebView.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.ShareInfoBean;
import com.renrovo.hjsh.android.model.bean.StorePlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.pay.IpBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.bean.wx.CardCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.InvalidateOrderReuest;
import com.renrovo.hjsh.android.model.request.StorePlaceOrderRequest;
import com.renrovo.hjsh.android.model.request.pay.GtWeChantPayRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.X5PhonePayUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Lifecycle callbacks, the two web clients, the JS bridge and the network observers all share the
 * fields below. Several of them are written in one of these places and read in another.
 */
public class X5WebViewActivity extends BaseActivity{

    private WebView mWeb;
    private String url;
    private String jumpTitle;
    /**
     * Created in initWeChatPay and null until init runs. weChantPay and the "native.h5" branch of
     * storePlaceOrder send PayReq through it, and phonePay passes it on to X5PhonePayUtils.
     */
    IWXAPI api;
    /**
     * Share data pushed by the page through nativeFunc(String). When it is non-null, the share
     * button shares Share_url with it directly instead of calling getShareInfo, and a page with
     * the fixed phone top-up title hides the button.
     */
    ShareBean bean;
    private RelativeLayout bar_rl_right;
    /**
     * Client IP filled in by getIP. It stays null until that request succeeds with code "0", and
     * weChantPay and phonePay copy whatever value it holds at the moment they run.
     */
    private String ip;
    /**
     * Set from a successful WeChat pay response in weChantPay. onResume posts it to
     * invalidateOrder and then clears it, so each id is submitted from here at most once.
     */
    private String CommissionOrderId;
    /**
     * Static handle to the live instance, set in init. onDestroy clears it only while it still
     * points at this instance, so destroying an older instance after a newer one has started
     * leaves the newer reference in place.
     */
    public static X5WebViewActivity activity;
    private TextView tv_right;
    private TextView tv_title;
    /**
     * URL of the last page whose load finished. The share button rewrites this field in place,
     * adding invite and share codes, before it opens the popup.
     */
    private String Share_url;
    /**
     * Read from the "isShare" extra. initTitle uses it to decide whether the share button is
     * visible from the start.
     */
    private boolean isShare = false;
    private boolean isInstallApp = false;
    /**
     * Most recent login-page URL seen by shouldInterceptRequest or shouldOverrideUrlLoading. It is
     * the replacement target when the page tries to open the store app's custom scheme.
     */
    private String pddLogin = "";

    @Override
    protected int getLayoutId() {
        // The layout must contain every view looked up by id in init and initTitle, including the
        // web view, the title bar, the title text and the close icon.
        return R.layout.a_x5_webview;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so the analytics library sees the span during
        // which this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // After a WeChat pay request has been sent, the next onResume (for example on return from
        // the payment app) posts the saved id to invalidateOrder. That method reads the field when
        // it builds its request, so the field must be cleared only after the call.
        if(!StringUtils.isNull(CommissionOrderId)){
            invalidateOrder();
            CommissionOrderId = null;
        }
    }

    @Override
    protected void init() {
        // Published before anything else, so the static field refers to this screen for as long as
        // it is alive.
        activity = this;
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is the API level as a string. The surrounding catch ignores a
            // parse failure and leaves the window flags at their defaults; on API 11 (HONEYCOMB)
            // and above the window is flagged as hardware accelerated.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        // Must be read before initTitle runs, because initTitle checks isShare to show the share
        // button.
        isShare = getIntent().getBooleanExtra("isShare",false);
        initTitle();
        url = getIntent().getStringExtra("url");
        // A non-empty title extra fixes the bar text here, and onReceivedTitle then leaves the
        // text alone; with no title extra, the page's own title fills the bar.
        jumpTitle = getIntent().getStringExtra("title");
        if(!StringUtils.isNull(jumpTitle)){
            tv_title.setText(""+jumpTitle);
        }
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        // JavaScript has to be enabled, or page scripts cannot reach the bridge registered below.
        // Zoom, wide viewport, DOM storage and geolocation are switched on as well.
        WebSettings webSetting = mWeb.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        // With multiple windows turned off, links that target a new window open in this same view.
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // The database path, the app-cache path and the cache size are set again further down, and
        // those later calls are the ones in effect.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // allow only passive mixed content
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposed to page scripts as window.activity. Every annotated method on this object can be
        // called by any page the view loads, so the payment, ordering and dialing methods check
        // isAppPage before they act.
        NativeFuncsForHtml javascriptInterface = new NativeFuncsForHtml();
        mWeb.addJavascriptInterface(javascriptInterface, "activity");
        //缓存

        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        // 开启 DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSetting.setDatabaseEnabled(true);
        // Replaces the database path set above with the application-level "db" directory.
        String dir = getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath();
        //设置数据库缓存路径
        webSetting.setDatabasePath(dir);
        //开启 Application Caches 功能
        webSetting.setAppCacheEnabled(true);
        //设置 Application Caches 缓存目录
        String appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // The app cache ends up in the "cache" directory, capped at 1024 * 1024 * 5 = 5,242,880
        // bytes. This replaces the earlier Long.MAX_VALUE size and the "appcache" path.
        webSetting.setAppCachePath(appCacheDir);
        //设置 Application Caches 缓存大小
        webSetting.setAppCacheMaxSize(1024 * 1024 * 5);
        //缓存结束
        mWeb.loadUrl(url);
        // createInstance is called before getInstance, which needs an instance to exist; onDestroy
        // repeats the same pairing.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        voidSetWebView();
        // Registers the WeChat API and starts the IP fetch, since later payment calls read both
        // api and ip.
        initWeChatPay();

    }

    /**
     * Installs the chrome and view clients and then loads url, but only when url is non-empty. Any
     * exception thrown along the way is swallowed, and the view is then left without these
     * clients.
     */
    private void voidSetWebView() {
        try {
            if (!TextUtils.isEmpty(url)) {
                // The chrome client handles the page title, JS dialogs and custom views; the view
                // client further down handles loading, SSL errors and URL routing.
                mWeb.setWebChromeClient(new WebChromeClient() {

                    //该方法用于将返回的html的标题，在webview执行完成之后，填入然后显示出来
                    @Override
                    public void onReceivedTitle(WebView webView, String pageTitle) {
                        super.onReceivedTitle(webView, pageTitle);
                        Log.e("==pageTitle==",pageTitle);
                        // The page title replaces the bar text only when no title extra was given,
                        // so a caller-supplied title always wins.
                        if(StringUtils.isNull(jumpTitle)) {
                            tv_title.setText(pageTitle);
                        }
                        // bar_rl_right cannot be null here: bean is set only in
                        // nativeFunc(String), and that method also looks the view up.
                        if(bean != null && pageTitle.equals("手机充值")){
                            bar_rl_right.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onJsConfirm(WebView webView, String pageUrl, String message, JsResult result) {
                        return super.onJsConfirm(webView, pageUrl, message, result);
                    }

                    View myVideoView;

                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                    }

                    @Override
                    public void onHideCustomView() {
                        if (myVideoView != null) {
                            ((ViewGroup) myVideoView.getParent()).removeView(myVideoView);
                        }
                    }

                    @Override
                    public boolean onJsAlert(WebView webView, String pageUrl, String message, JsResult result) {


                        return super.onJsAlert(null, pageUrl, message, result);
                    }


                });

                mWeb.setWebViewClient(new WebViewClient() {

                    // 网页开始加载
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        // Opens the loading dialog, which onPageFinished closes with
                        // LoadDialogUtils.onAfter.
                        LoadDialogUtils.initDialog(X5WebViewActivity.this);

                    }

                    //页面加载完成
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        LoadDialogUtils.onAfter();
                        Log.e("==url onPageFinished==",s);
                        // Because this tracks the last finished page, sharing uses whatever page
                        // the user has navigated to, not the launch url.
                        Share_url = s;
                        // Pages matching these download prefixes are stepped back from as soon as
                        // they finish, so the user stays on the previous page. A page on the
                        // custom app scheme instead steps back and then loads the saved pddLogin
                        // URL.
                        if(s.startsWith("http://s1.mi.com/m/appdownload")){
                            mWeb.goBack();
                        }
                        if(s.startsWith("pingduoduo")){
                            mWeb.goBack();//返回上一页面
                            webView.loadUrl(pddLogin);//加载url
                        }
                        if(s.startsWith("https://mobile.yangkeduo.com/download.html") || s.startsWith("https://at.pinduoduo.com/") || s.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")){
                            mWeb.goBack();//返回上一页面
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                        // Any SSL certificate error cancels the load, so the page is not shown.
                        handler.cancel();
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(final WebView webView, String url) {
                        // Remembers the login-page URL. A request on the custom app scheme is
                        // passed to the superclass with pddLogin in place of its own URL.
                        if(url.startsWith("https://mobile.yangkeduo.com/login.html")){
                            pddLogin = url;
                        }
                        if(url.startsWith("pinduoduo")){
                            return super.shouldInterceptRequest(webView, pddLogin);
                        }
                        return super.shouldInterceptRequest(webView, url);
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // Returning false lets the WebView load the URL itself; returning true
                        // means this method has handled or dropped it.
                        if(url.startsWith("https://mobile.yangkeduo.com/login.html")){
                            pddLogin = url;
                        }
                        Log.e("==url shouldOverrideU==",url);

                        //首先判断拦截当前url 加载请求 如果是正常url则执行加载逻辑
                        //否则强制拉起app，当然拉起前先判断是否安装了app
                        if(url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")){
                            return false;
                        }else{

                            // For the custom store scheme, the external app is opened and this
                            // screen finished only when the package is installed. true is returned
                            // in both cases, so the scheme URL is never loaded in the view.
                            if(url.startsWith("pinduoduo")){
                                if(CommonUtils.isInstallApp(mContext,"com.xunmeng.pinduoduo")){
                                    ActivityJumpUtils.jumpThirdApp(X5WebViewActivity.this,url);
                                    finish();
                                }
                                return true;
                            }else if(url.startsWith("https://mobile.yangkeduo.com/download.html") || url.startsWith("https://at.pinduoduo.com/") || url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")){
                                mWeb.goBack();//返回上一页面
                                return true;
                            }else if (url.startsWith("weixin")) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(url);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(uri);
                                    X5WebViewActivity.this.startActivity(intent);
                                }
                                catch (ActivityNotFoundException e) {
                                    return false;
                                }
                                return true;
                            }
                            // Any other non-web scheme is dropped: true is returned and nothing
                            // else happens.
                            return true;
                        }
                    }
                });
                mWeb.loadUrl(url);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the title views and builds the bar. The share button is visible from the start only
     * when isShare is set; otherwise it appears later, once nativeFunc(String) receives share
     * data.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        if(isShare) {
            bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
            bar_rl_right.setVisibility(View.VISIBLE);
        }
        ImageView iv_finish = (ImageView) findViewById(R.id.bar_iv_left_close);
        // The close icon always finishes the screen, whereas the builder's left listener below
        // walks back through web history first.
        iv_finish.setVisibility(View.VISIBLE);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                X5WebViewActivity.this.finish();
            }
        });
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军生活")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Left button: goes back in web history while that is possible and
                        // finishes otherwise; a null mWeb also finishes.
                        if (null != mWeb) {
                            if (mWeb.canGoBack()) {
                                mWeb.goBack();
                            } else
                                finish();
                        }else{
                            finish();
                        }
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With share data from the page, everything after the first '?' in
                        // Share_url is replaced by inviteCode, or "?inviteCode=" is appended when
                        // there is no '?'. "&shareCode=" plus the "id" extra follows when that
                        // extra is non-empty, so "/item?a=1" with invite code ABC and id 7 becomes
                        // "/item?inviteCode=ABC&shareCode=7". The old query is dropped each time,
                        // so repeated taps rebuild the same link instead of stacking parameters.
                        // Without share data, getShareInfo builds the link instead.
                        if(bean != null){
                            MPopWindow popWindow = new MPopWindow();
                            if(Share_url.contains("?")){
                                Share_url = Share_url.substring(0,Share_url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
                            }else{
                                Share_url = Share_url+"?inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
                            }
                            if(!StringUtils.isNull(getIntent().getStringExtra("id"))){
                                Share_url = Share_url+"&shareCode="+getIntent().getStringExtra("id");
                            }
                            popWindow.showSharePopupWindow(X5WebViewActivity.this,titleBarRL,Share_url,bean);
                        }else{
                            getShareInfo();
                        }

                    }
                })
                .build();
    }

    /**
     * 当前页面是否为应用自己的网页：只有它们可调用支付、下单和拨号
     */
    private boolean isAppPage() {
        // Reads mWeb.getUrl(), which is why every caller runs it inside a UI-thread runnable. The
        // host decision itself is made by ActivityJumpUtils.isAppHost.
        return mWeb != null && ActivityJumpUtils.isAppHost(mContext, mWeb.getUrl());
    }

    /**
     * Bridge object registered as "activity". Its methods may be invoked off the UI thread, so
     * each one posts its work with runOnUiThread before it touches views, fields or mWeb.
     */
    class NativeFuncsForHtml {
        @JavascriptInterface
        public void inf(String str) {

            // Only logs; the argument is never read.
            Log.e("String", "可以做一些因方法被调用后而发生改变的事情:");

        }

        @JavascriptInterface
        public void nativeFunc() {
            // Only logs, once directly and once from the UI thread.
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                                Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                }
            });

        }

        @JavascriptInterface
        public void nativeFunc(final String str) {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        // Parses the page's share JSON into the bean field. A non-null result
                        // reveals the share button, which is looked up here because initTitle
                        // skips that lookup when isShare is false. Gson returns null for an empty
                        // string, which clears bean and leaves the button as it was.
                        Gson gson = new Gson();
                        bean = gson.fromJson(str, ShareBean.class);
                        if(bean != null){
                            bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
                            bar_rl_right.setVisibility(View.VISIBLE);
                        }
                        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:"+str);
                }
            });

        }

        @JavascriptInterface
        public void oilPay(final String cardCode){
            Log.e("cardCode","cardCode:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The JSON string is passed unchanged to weChantPay, which reads cardCode and
                    // userAddressId from it.
                    if (!isAppPage()) {
                        return;
                    }
                    Log.e("cardCode","cardCode:"+cardCode);
                    weChantPay(cardCode);

                }
            });

        }

        @JavascriptInterface
        public void phonePay(final String phonePay){
            Log.e("phonePay",phonePay);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }
                    Log.e("cardCode","cardCode:"+phonePay);
                    // Building and sending the payment is left to X5PhonePayUtils, which receives
                    // the ip and api held at this moment.
                    X5PhonePayUtils.phoneWeChantPay(phonePay,ip,X5WebViewActivity.this,api);

                }
            });

        }

        @JavascriptInterface
        public void callPhone(final String phoneData) {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }
                    // Expects a JSON object with a "phone" member, and does nothing when parsing
                    // yields null or the member is missing. For {"phone":"123"} the dialer opens
                    // with tel:123 filled in; ACTION_DIAL does not place the call.
                    JsonObject js = new Gson().fromJson(phoneData, JsonObject.class);
                    if (js == null || !js.has("phone")) {
                        return;
                    }
                    String phone = js.get("phone").getAsString();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
            });

        }

        @JavascriptInterface
        public void goodPay(final String phonePay){
            Log.e("phonePay",phonePay);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }
                    // Parses the order JSON and hands it to storePlaceOrder, which picks the
                    // payment route from payType.
                    StorePlaceOrderBean bean = new Gson().fromJson(phonePay, StorePlaceOrderBean.class);
                    storePlaceOrder(bean);
                    if(bean.getParams().getPayType().equals("native.h5")){
                    }else{
                    }

                }
            });

        }



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks through web history first and finishes only when there is none left.
        // Returning true consumes the key, so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWeb.canGoBack()) {
                mWeb.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (mWeb != null) {
            // Removes every cookie in the cookie store, not just this page's, and syncs. The
            // clients are detached before destroy so that no callback reaches this finishing
            // activity, and clearCache(true) also removes the disk cache.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            mWeb.setWebChromeClient(null);
            mWeb.setWebViewClient(null);
            mWeb.clearCache(true);
            mWeb.destroy();
        }
    }

    @Override
    protected void setListener() {

    }

    public void initWeChatPay(){
        // createWXAPI is given no app id here; registerApp supplies it. getIP then starts the IP
        // fetch that the payment requests depend on.
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        getIP();
    }

    /**
     * Builds the share link by rewriting the url field in place, then opens the share popup.
     * Without an "id" extra it shares straight away with no share data. With one, it fetches share
     * info first and, on success, adds a title, description and icon and uses the server's share
     * code.
     */
    public void getShareInfo(){
        try {
            String id = getIntent().getStringExtra("id");
            if(StringUtils.isNull(id)){
                // Keeps url up to and including the first '?', or appends '?' when there is none,
                // then adds inviteCode. For example, "/page" with code ABC becomes
                // "/page?inviteCode=ABC".
                url = (url.contains("?") ? url.substring(0,url.indexOf("?")+1) : url+"?")+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
                MPopWindow popWindow = new MPopWindow();
                popWindow.showSharePopupWindow(X5WebViewActivity.this,titleBarRL,url);
            }else{
                LoadDialogUtils.initDialog(this);
                Http.post(Http.createService(API.class).getShareInfo(id), new DefaultResponseObserver<BaseResponse<ShareInfoBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // The popup still opens on failure, with the "id" extra as shareCode. This
                        // branch takes the prefix up to the first '?' without appending one, so
                        // url must already contain '?'; without it, indexOf returns -1, the prefix
                        // becomes empty, and only the query part remains.
                        LoadDialogUtils.onAfter();
                        if(!StringUtils.isNull(getIntent().getStringExtra("id"))){
                            url = url.substring(0,url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)+"&shareCode="+getIntent().getStringExtra("id");
                        }else{
                            url = url.substring(0,url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        MPopWindow popWindow = new MPopWindow();
                        popWindow.showSharePopupWindow(X5WebViewActivity.this,titleBarRL,url);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShareInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Fills a new local ShareBean, leaving the bean field untouched, and
                        // copies only non-empty title, content and icon. The shareCode comes from
                        // the response rather than from the extra.
                        ShareBean bean = new ShareBean();
                        if(!StringUtils.isNull(response.getData().getTitle())){
                            bean.setTitle(response.getData().getTitle());
                        }
                        if(!StringUtils.isNull(response.getData().getContent())){
                            bean.setDesc(response.getData().getContent());
                        }
                        if(!StringUtils.isNull(response.getData().getIcon())){
                            bean.setImgUrl(response.getData().getIcon());
                        }
                        url = url.substring(0,url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)+"&shareCode="+response.getData().getShareCode();
                        MPopWindow popWindow = new MPopWindow();
                        popWindow.showSharePopupWindow(X5WebViewActivity.this,titleBarRL,url,bean);
                    }
                });
            }
        }catch (Exception e){
            // Any exception while building or posting the request still ends in a popup, built by
            // the same link rules as onFailure.
            LoadDialogUtils.onAfter();
            if(!StringUtils.isNull(getIntent().getStringExtra("id"))){
                url = url.substring(0,url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)+"&shareCode="+getIntent().getStringExtra("id");
            }else{
                url = url.substring(0,url.indexOf("?")+1)+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
            }

            MPopWindow popWindow = new MPopWindow();
            popWindow.showSharePopupWindow(X5WebViewActivity.this,titleBarRL,url);
        }
    }

    /**
     * Shows the loading dialog and posts the IP request. Only a response code of "0" stores ip and
     * closes the dialog.
     */
    public void getIP(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getIP(), new DefaultResponseObserver<BaseResponse<IpBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<IpBean> response) {
                super.onSuccess(response);
                if(response.getCode().equals("0")){
                    LoadDialogUtils.onAfter();
                    ip = response.getData().getClientIP();
                }else{
                    ToastUtil.toast(mContext,"2");
                }
            }
        });
    }

    /**
     * Parses the card JSON and posts GtweChantPay with the card code, address id, current ip and
     * stored user id. On code "0" it keeps CommissionOrderId for onResume and forwards the
     * server's pay parameters to WeChat through api.sendReq.
     */
    public void weChantPay(String cardCode){
        CardCodeBean bean = new Gson().fromJson(cardCode, CardCodeBean.class);
        GtWeChantPayRequest request = new GtWeChantPayRequest();
        request.setCardCode(bean.getCardCode());
        request.setUserAddressId(bean.getUserAddressId());
        request.setIp(ip);
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).GtweChantPay(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<WxPayBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // Failure code "12" opens a two-button dialog whose second button goes to
                // SoldierBankActivity; any other code shows a short toast.
                if(code.equals("12")){
                    DialogUtil.showTwoButtonDialog(mContext, "提示", message
                            , "取消", "前往认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                                }
                            });
                }else {
                    ToastUtil.toast(mContext, "3");
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<WxPayBean> response) {
                super.onSuccess(response);
                if(response.getCode().equals("0")){
                    LoadDialogUtils.onAfter();
                    // Saved before sendReq, so the next onResume, such as the one on return from
                    // the payment app, posts it to invalidateOrder.
                    CommissionOrderId = response.getData().getCommissionOrderId();
                    // Every PayReq field is copied unchanged from the server response; the client
                    // computes no signature of its own.
                    PayReq request = new PayReq();
                    request.appId = response.getData().getAppId();
                    request.partnerId = response.getData().getPartnerId();
                    request.prepayId = response.getData().getPrepayId();
                    request.packageValue = response.getData().getPackageValue();
                    request.nonceStr = response.getData().getNonceStr();
                    request.timeStamp = response.getData().getTimeStamp();
                    request.sign = response.getData().getSign();
                    api.sendReq(request);
                }else{
                    ToastUtil.toast(mContext,"4");
                }
            }
        });
    }

    /**
     * Copies every params field into a StorePlaceOrderRequest, then picks a route by payType,
     * which must be non-null because equals is called on it. "native.h5" posts storePlaceOrder and
     * pays through WeChat with the returned parameters; any other value posts
     * YinlianStorePlaceOrder and passes appPayRequest to payWX. Unlike weChantPay, no order id is
     * saved, so onResume invalidates nothing for these orders.
     */
    public void storePlaceOrder(StorePlaceOrderBean bean){
        StorePlaceOrderRequest request = new StorePlaceOrderRequest();
        request.setSkuId(bean.getParams().getSkuId());
        request.setNumber(bean.getParams().getNumber());
        request.setReceiver(bean.getParams().getReceiver());
        request.setRealName(bean.getParams().getRealName());
        request.setIdCardNo(bean.getParams().getIdCardNo());
        request.setPhone(bean.getParams().getPhone());
        request.setProvinceCode(bean.getParams().getProvinceCode());
        request.setCityCode(bean.getParams().getCityCode());
        request.setAreaCode(bean.getParams().getAreaCode());
        request.setProvinceName(bean.getParams().getProvinceName());
        request.setCityName(bean.getParams().getCityName());
        request.setAreaName(bean.getParams().getAreaName());
        request.setDetailAddress(bean.getParams().getDetailAddress());
        request.setPayType(bean.getParams().getPayType());
        if(bean.getParams().getPayType().equals("native.h5")) {
            Http.post(Http.createService(API.class).storePlaceOrder(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<WxPayBean>>() {
                @Override
                public String onFailure(String code, String message) {
                    LoadDialogUtils.onAfter();
                    // Same failure handling as weChantPay, used in both routes: code "12" offers
                    // the way to SoldierBankActivity, and other codes show a toast.
                    if (code.equals("12")) {
                        DialogUtil.showTwoButtonDialog(mContext, "提示", message
                                , "取消", "前往认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                                    }
                                });
                    } else {
                        ToastUtil.toast(mContext, "5");
                    }
                    return super.onFailure(code, message);
                }

                @Override
                public void onSuccess(BaseResponse<WxPayBean> response) {
                    super.onSuccess(response);
                    if (response.getCode().equals("0")) {
                        LoadDialogUtils.onAfter();
                        PayReq request = new PayReq();
                        request.appId = response.getData().getAppId();
                        request.partnerId = response.getData().getPartnerId();
                        request.prepayId = response.getData().getPrepayId();
                        request.packageValue = response.getData().getPackageValue();
                        request.nonceStr = response.getData().getNonceStr();
                        request.timeStamp = response.getData().getTimeStamp();
                        request.sign = response.getData().getSign();
                        api.sendReq(request);
                    } else {
                        ToastUtil.toast(mContext, "6");
                    }
                }
            });
        }else{
            Http.post(Http.createService(API.class).YinlianStorePlaceOrder(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<UnionPayPlaceOrderBean>>() {
                @Override
                public String onFailure(String code, String message) {
                    LoadDialogUtils.onAfter();
                    if (code.equals("12")) {
                        DialogUtil.showTwoButtonDialog(mContext, "提示", message
                                , "取消", "前往认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                                    }
                                });
                    } else {
                        ToastUtil.toast(mContext, "7");
                    }
                    return super.onFailure(code, message);
                }

                @Override
                public void onSuccess(BaseResponse<UnionPayPlaceOrderBean> response) {
                    super.onSuccess(response);
                    if(response.getCode().equals("0")){
                        // appPayRequest is serialized back to JSON because UnifyPayRequest.payData
                        // holds a string.
                        String payJson = new Gson().toJson(response.getData().getAppPayRequest());
                        payWX(payJson);
                    }else{
                        ToastUtil.toast(mContext,"8");
                    }
                }
            });
        }
    }

    /**
     * Sends payData through UnifyPayPlugin on channel "01". The listener is empty, so this class
     * does not act on the payment result.
     */
    private void payWX(String payData) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;
        UnifyPayListener listener = new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultMessage) {

            }
        };
        UnifyPayPlugin.getInstance(this).setListener(listener).sendPayRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Posts the saved CommissionOrderId together with the stored user id and the user org type
     * from preferences. It reads the field at call time, which is why onResume clears it only
     * after this call. Success needs nothing beyond the base observer; failure only closes the
     * loading dialog.
     */
    public void invalidateOrder(){
        InvalidateOrderReuest request = new InvalidateOrderReuest();
        request.setCommissionOrderId(CommissionOrderId);
        request.setUserId(SharedPreferenceUtil.getUserID(X5WebViewActivity.this));
        request.setUserOrgType(SharedPreferenceUtil.getInvalidateOrderV1(X5WebViewActivity.this));
        Http.post(Http.createService(API.class).invalidateOrder(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
            }
        });
    }
}
