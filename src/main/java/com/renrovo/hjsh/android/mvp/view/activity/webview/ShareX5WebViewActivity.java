/*
 * Shows a web page in an X5 WebView and connects that page to native features. The page comes from
 * the "url" intent extra, and the "isShare" and "isCart" extras shape the title bar. init binds
 * the JavaScript interfaces, applies the settings, prepares the progress bar, loads the start URL
 * and builds the title bar. voidSetWebView then installs the chrome and navigation clients, but
 * only when that URL is non-empty. A page on the start host that finishes loading while no token
 * is stored is remembered in loginUrl, and onResume reloads it with token, inviteCode and userId
 * once a token exists. File pickers and scan results come back through onActivityResult, and a
 * login event from EventBus pushes the new credentials into the page.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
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
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UnifyPayListener only through the empty onResult at the end, so payment results get
 * no handling in this class.
 */
public class ShareX5WebViewActivity extends BaseActivity implements UnifyPayListener {
    private RelativeLayout bar_rl_right;
    private WebView mWeb;
    private ImageView iv_load;
    private LinearLayout ll_title;
    private TextView tv_title;
    private TextView tv_right;
    /**
     * isShare starts from the intent extra and is forced to true by some start URLs in initTitle.
     * Together with isCart it decides whether the right title-bar area is shown.
     */
    private boolean isShare = false, isCart = false;
    /**
     * Start URL from the intent. isSameHostAsStartUrl compares every later page host against the
     * host of this URL.
     */
    private String url;

    /**
     * Non-null while a fullscreen view from onShowCustomView is attached. While it is set, a
     * second fullscreen request is turned down at once.
     */
    View mCustomView;
    IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    //获取当前扫描的解码数据
    public static int REQUEST_CODE_SCAN = 111;
    /**
     * Set in initProgressBar. onProgressChanged uses it without a null check, so the bar has to be
     * found before the chrome client gets progress.
     */
    private ProgressBar mPageLoadingProgressBar = null;

    // 未登录时记录的页面地址，登录后带上登录参数重新加载
    private String loginUrl = "";

    /**
     * Static and shared by all instances. It is placed as plain text into the coupon path built
     * from a scan result, so an unset value shows up as "null".
     */
    public static String mid;


    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page statistics need onPause and onResume called in pairs, which is why both
        // lifecycle methods forward here.
        MobclickAgent.onPause(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs only when onPageFinished remembered a page while the user was logged out and a
        // token is now stored. Returning to this screen after logging in is what sets off the
        // reload.
        if(!StringUtils.isNull(loginUrl) && !StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){

            if(loginUrl.contains("?")){
                if(!loginUrl.contains("token")){
                    loginUrl = loginUrl.trim()
                            +"&token="+ SharedPreferenceUtil.getToken(mContext)  +"&inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)
                            +"&userId="+ SharedPreferenceUtil.getUserID(mContext) ;
                }else {
                    loginUrl = putParam(putParam(putParam(loginUrl.trim(), "token", SharedPreferenceUtil.getToken(mContext)), "inviteCode", SharedPreferenceUtil.getInviteCode(mContext)), "userId", SharedPreferenceUtil.getUserID(mContext));
                }
            }else {
                loginUrl = loginUrl.trim()
                        +"?token="+ SharedPreferenceUtil.getToken(mContext)  +"&inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)
                        +"&userId="+ SharedPreferenceUtil.getUserID(mContext) ;
            }


            // Joining with "&" is always valid here, because every branch above has left a "?" in
            // the URL.
            if (!loginUrl.contains("&fromDef=hjshApp")){
                loginUrl = loginUrl+"&fromDef=hjshApp";
            }
            mWeb.loadUrl(loginUrl);
            // Clearing loginUrl makes the reload happen only once. It is set again only by a later
            // logged-out page finish.
            loginUrl="";

        }


    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Build.VERSION.SDK is a string and has to be parsed. Any parse or window error is
        // swallowed so that init goes on.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // Paired with unregister in onDestroy. Without it, onEventMainThread would never get login
        // events.
        EventBus.getDefault().register(this);

        isShare = this.getIntent().getBooleanExtra("isShare", false);
        isCart = this.getIntent().getBooleanExtra("isCart", false);
        // May be null or empty. In that case voidSetWebView installs no clients and the WebView
        // keeps its default behaviour.
        url = this.getIntent().getStringExtra("url");
        mWeb = (WebView) this.findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) this.findViewById(R.id.iv_load);
        iv_load.setVisibility(View.VISIBLE);
        ll_title = findViewById(R.id.ll_title);

        // Page scripts can reach this object as "activity", and WebAppInterface below as
        // "Android". Both interfaces are added before the first loadUrl, so the first page can see
        // them.
        NativeFuncsForHtml js2java = new NativeFuncsForHtml(this,mWeb);
        mWeb.addJavascriptInterface(js2java, "activity");

        WebSettings settings = mWeb.getSettings();

        settings.setJavaScriptEnabled(true); //设置支持Javascript
        //注册Java对象给JavaScript调用，并命名为Android
        mWeb.addJavascriptInterface(new WebAppInterface(), "Android");



        // Further WebView settings are applied by the shared SettingsUtils helper before any load
        // starts.
        SettingsUtils.setNoLoadImageebUtils(mWeb, settings, this, getApplicationContext());
        initProgressBar();
        //加载需要显示的网页
        mWeb.loadUrl(url);


        // A cookie sync manager has to exist before sync is called, so the instance is created
        // first.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // initTitle finds tv_title. It must run before voidSetWebView installs the chrome client,
        // because onReceivedTitle writes into that view.
        initTitle();

        voidSetWebView(settings);

    }




    /**
     * Installs the chrome client, which handles titles, file choosers, geolocation, fullscreen
     * video and progress, and the navigation client. Nothing is installed when url is empty. Any
     * exception during setup is swallowed, so the page still shows with default handling.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void voidSetWebView(WebSettings settings) {
        try {

            if (!TextUtils.isEmpty(url)) {
                mWeb.setWebChromeClient(new WebChromeClient() {
                    View myVideoView;

                    @Override
                    public void onReceivedTitle(WebView webView, String title) {
                        super.onReceivedTitle(webView, title);
                        Log.e("=pageTitle=", title);
                        tv_title.setText("" + title);
                    }

                    //扩展支持alert事件
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                        return super.onJsAlert(null, url, message, result);
                    }

                    // These openFileChooser overloads deliver a single Uri. Each one stores the
                    // callback in uploadMessage and opens the picker from take. The picked file is
                    // delivered later in onActivityResult.
                    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                        // Location access is granted only when the requesting origin has the same
                        // host as the start URL. The false third argument keeps the decision from
                        // being remembered, so it is checked again on each prompt.
                        callback.invoke(origin, isSameHostAsStartUrl(origin), false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }

                    // callback  拍照 + 图库
                    public void openFileChooser(ValueCallback<Uri> valueCallback) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        uploadMessageAboveL = filePathCallback;
                        take();
                        return true;
                    }

                    @Override
                    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                        return super.onJsConfirm(view, url, message, result);
                    }

                    @Override
                    public void onHideCustomView() {
                        if (mCustomView != null) {
                            if (mCustomViewCallback != null) {
                                mCustomViewCallback.onCustomViewHidden();
                                mCustomViewCallback = null;
                            }

                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            if (mCustomView != null && mCustomView.getParent() != null) {
                                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);

                                if (mWeb.getParent().getParent() != null) {
                                    ((ViewGroup) mWeb.getParent().getParent()).setVisibility(View.VISIBLE);
                                }
                            }

                            mCustomView = null;
                        }

                        if (myVideoView != null) {
                            ((ViewGroup) myVideoView.getParent()).removeView(myVideoView);
                        }
                    }

                    //重写回调接口 进入全屏
                    @Override
                    public void onShowCustomView(View paramView, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
                        // When fullscreen is already active, the new request is dismissed at once
                        // through its own callback. Otherwise the callback is kept, the window
                        // goes fullscreen, the WebView's grandparent is hidden and the video view
                        // is added at full size to that grandparent's parent. This assumes three
                        // levels of ViewGroup above the WebView.
                        if (mCustomView != null) {
                            if (paramCustomViewCallback != null) paramCustomViewCallback.onCustomViewHidden();
                        } else {
                            mCustomViewCallback = paramCustomViewCallback;
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

                            ViewGroup parent = (ViewGroup) mWeb.getParent().getParent();

                            parent.setVisibility(View.GONE);
                            ((ViewGroup) parent.getParent()).addView(paramView,
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            mCustomView = paramView;
                        }
                    }

                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);

                        // At 100 both the placeholder image and the bar are hidden. Any lower
                        // value shows the bar again, so each new navigation reuses it.
                        if (progress == 100) {
                            iv_load.setVisibility(View.GONE);
                            mPageLoadingProgressBar.setVisibility(View.GONE);

                        } else {
                            if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                                mPageLoadingProgressBar.setVisibility(View.VISIBLE);

                            }
                            mPageLoadingProgressBar.setProgress(progress);
                        }

                    }
                });


                mWeb.setWebViewClient(new WebViewClient() {


                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                        super.onPageStarted(webView, url, bitmap);
                    }

                    @Override
                    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        XLog.e("=url onPageFinished=", url);
                        // A page is remembered only when no token is stored, the page is on the
                        // start URL's host, and ActivityJumpUtils.isAppHost accepts it. onResume
                        // then reloads it with credentials after login.
                        if(StringUtils. isNull(SharedPreferenceUtil.getToken(mContext)) && isSameHostAsStartUrl(url) && ActivityJumpUtils.isAppHost(mContext, url)){
                            loginUrl = url;
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                        return super.shouldInterceptRequest(webView, s);
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // 证书校验失败时不继续加载
                        sslErrorHandler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e("=url shouldOverrideU=", url);
                        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                            return false;
                        } else if (url.startsWith("pinduoduo")) {
                            if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                                ActivityJumpUtils.jumpThirdApp(ShareX5WebViewActivity.this, url);
                                finish();
                                return true;
                            }
                        } else if (url.startsWith("weixin") || url.startsWith("alipays")
                                || url.startsWith("vipshop") || url.startsWith("openapp.jdmobile")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(content_url);
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException e) {
                                return false;
                            }
                        }

                        return true;

                    }
                });
            }

        } catch (Exception e) {
        }
    }


    /**
     * Finds the title views and sets up the close button. It then builds one of three title bars,
     * chosen by substrings of the url extra. "mustJun=true" and "to-yijie" are checked separately,
     * so a URL with both builds the first share bar and then overwrites it with the second. A URL
     * with neither gets the cart bar.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = findViewById(R.id.bar_rl_right);


        ImageView iv_left_close = findViewById(R.id.bar_iv_left_close);
        iv_left_close.setVisibility(View.VISIBLE);
        iv_left_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes any open ShareEssayX5WebViewActivity, then all instances of
                // this class through ActivityManager, then this one. This leaves the whole web
                // flow in one tap.
                if(ActivityManager.getInstance().IsExistActivity(ShareEssayX5WebViewActivity.class)){
                    ActivityManager.getInstance().finishActivity(ShareEssayX5WebViewActivity.class);
                }
                ActivityManager.getInstance().finishActivity(ShareX5WebViewActivity.class);
                finish();
            }
        });


        // Share layout. isShare is forced to true so that the right share button becomes visible
        // below.
        if (this.getIntent().getStringExtra("url").contains("mustJun=true")) {
            isShare = true;
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_share_btn_logo)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left button goes back in the WebView history while it can. When
                            // there is no history, or no WebView, it closes the screen.
                            if (mWeb != null){


                                if(mWeb.canGoBack()) {
                                    mWeb.goBack();
                                }else {
                                    finish();
                                }
                            }else {
                                finish();
                            }

                        }
                    }).setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareBean shareBean = new ShareBean();

                    // The start URL is used only to choose "?&" or "?" as the joiner. The page
                    // actually shared is a fixed address plus the stored invite code, and the
                    // popup opens only when the start URL is non-empty.
                    shareBean.setLinkUrl(url);

                    shareBean.setTitle("免费领取中石油惠军加油卡 折上95折");
                    shareBean.setDesc("（现）退役军人和军属的福利，惠军中石油加油卡，全国通用，仅限江苏省内中石油加油站享受优惠");

                    String linkUrl = shareBean.getLinkUrl();

                    if(!StringUtils.isNull(linkUrl)){
                        MPopWindow mPopWindow = new MPopWindow();
                        String localUrl = "";
                        if(linkUrl.contains("?")){
                            localUrl = "https://h5.example/oil-page-wechat?&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }else {
                            localUrl = "https://h5.example/oil-page-wechat?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }



                        mPopWindow.showSharePopupWindow(ShareX5WebViewActivity.this,titleBarRL,localUrl,shareBean);

                    }


                }
            }).build();

        }

        if (this.getIntent().getStringExtra("url").contains("to-yijie")) {
            // Second share layout, set up like the first but with its own texts, image and shared
            // address.
            isShare = true;
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_share_btn_logo)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mWeb != null){


                                if(mWeb.canGoBack()) {
                                    mWeb.goBack();
                                }else {
                                    finish();
                                }
                            }else {
                                finish();
                            }

                        }
                    }).setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareBean shareBean = new ShareBean();

                    shareBean.setLinkUrl(url);

                    shareBean.setTitle("惠军生活携手易捷国际 为美好生活加油");
                    shareBean.setDesc("惠军生活");
                    shareBean.setImgUrl("https://images.example/banner/banner.png");

                    String linkUrl = shareBean.getLinkUrl();

                    if(!StringUtils.isNull(linkUrl)){
                        MPopWindow mPopWindow = new MPopWindow();
                        String localUrl = "";
                        if(linkUrl.contains("?")){
                            localUrl = "https://h5.example/to-yijie?&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }else {
                            localUrl = "https://h5.example/to-yijie?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }



                        mPopWindow.showSharePopupWindow(ShareX5WebViewActivity.this,titleBarRL,localUrl,shareBean);

                    }


                }
            }).build();

        } else if (!this.getIntent().getStringExtra("url").contains("mustJun=true")) {
            // Cart layout, used when the URL contains neither marker. It shows a cart button in
            // place of share.
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_v3_green_gwc)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mWeb != null){


                                if(mWeb.canGoBack()) {
                                    mWeb.goBack();
                                }else {
                                    finish();
                                }
                            }else {
                                finish();
                            }

                        }
                    }).setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored token opens the shopping cart. Without one the login screen opens
                    // instead.
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }
            }).build();

        }

        // The right area is shown only when isShare, from the extra or forced by the URL, or
        // isCart is true. INVISIBLE keeps its space in the layout, so the title stays centred.
        if(isShare || isCart){
            bar_rl_right.setVisibility(View.VISIBLE);
        }else {
            bar_rl_right.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history before closing the screen. The key is always
        // consumed here, and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮时
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound as "Android". Its methods run on a WebView thread, so goAppPage moves to the UI thread
     * before showing a toast. The JSON is parsed but not read, so bad input only prints a stack
     * trace and no toast is shown.
     */
    private class WebAppInterface {
        /**
         * 提示跳转到我的页面
         */
        @JavascriptInterface
        public void goAppPage(final String jsonParamObjStr) {
            runOnUiThread(() -> {
                try {
                    JSONObject jsonParamObj = new JSONObject(jsonParamObjStr);
                    ToastUtil.toast(mContext, "准备跳转到我的页面");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    //选择相机返回回调
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * uploadMessage is the single-Uri callback from openFileChooser, and uploadMessageAboveL is
     * the array callback from onShowFileChooser. Each is set to null after it gets a value, so the
     * page can open a picker again.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Path that the camera intents in take were told to write to. It is used as the result when
     * the returned intent carries no data.
     */
    private String cameraFielPath;
    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Umeng share results are forwarded first, whatever the request code. After that, scan
        // results are handled and return early, and file-picker results are handled last.
        super.onActivityResult(requestCode, resultCode, intent);


        //友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        /**
         * 点击扫描二维码返回时的回调
         */
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // The scanned text is taken from the "codedContent" extra. It goes into the coupon
            // path with mid, and the stored credentials are added as query parameters.
            if (intent != null) {
                //返回的文字信息
                String codedContent = intent.getStringExtra("codedContent");

                String loadUrl = "https://shop.example/mer-coupon-info/" + mid +"/" + codedContent + "/1?token="+ SharedPreferenceUtil.getToken(mContext)+"&inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext)+"&userId="+ SharedPreferenceUtil.getUserID(mContext);

                mWeb.loadUrl(loadUrl);
            }



            return;
        }


        /**
         * 相机返回的回调
         */
        if (uploadMessage == null && uploadMessageAboveL == null) return;
        // When neither callback is waiting, the early return just above leaves this result unused.
        Uri result = null;
        // On cancel or failure, each waiting callback gets null. This tells the page that no file
        // was chosen and releases the picker.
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
        } else {
            // A gallery pick comes back as intent data. A capture written to EXTRA_OUTPUT usually
            // has no data, so the file path from take is used instead. The array callback wins if
            // both are set, and only one of them gets the Uri.
            if (requestCode == FILE_CAMERA_RESULT_CODE) {
                if (intent != null) {
                    if (intent.getData() != null)
                        result = intent.getData();
                }
                if (result == null) {
                    File file = new File(cameraFielPath);
                    result = Uri.fromFile(file);
                }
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

    //登录成功后通知页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WkLoginSuccessEntity e) {
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                if (!isSameHostAsStartUrl(mWeb.getUrl()) || !ActivityJumpUtils.isAppHost(mContext, mWeb.getUrl())) return;
                String loadTypeCallFullPresult = "javascript:window:activity:wkLoginSuccess(" + "\"" + SharedPreferenceUtil.getToken(mContext) + "\",\"" + SharedPreferenceUtil.getUserID(mContext) + "\"" + ")";
                mWeb.evaluateJavascript(loadTypeCallFullPresult, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                XLog.e("javascript:" + value);
                            }
                        }
                );

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWeb != null) {
            ViewGroup parent = (ViewGroup) mWeb.getParent();
            if (parent != null) {
                parent.removeView(mWeb);
            }
            CookieManager cm = CookieManager.getInstance();
            cm.removeAllCookies(null);
            mWeb.setWebChromeClient(null);
            mWeb.setWebViewClient(null);
            mWeb.clearCache(true);
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    /**
     * Max is set to 100 to match the 0–100 range that onProgressChanged passes straight to
     * setProgress.
     */
    public void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);

        Drawable dw = getResources().getDrawable(R.drawable.color_progressbar);
        mPageLoadingProgressBar.setProgressDrawable(dw);

    }

    /**
     * Steps back one history entry when the WebView exists. Unlike the back-key handler, it never
     * closes the screen.
     */
    public void goback() {
        if (mWeb != null) {
            mWeb.goBack();
        }
    }

    private String putParam(String target, String name, Object value) {
        Matcher matcher = Pattern.compile("([?&]" + name + "=)[^&#]*").matcher(target);
        if (matcher.find()) {
            return matcher.replaceAll("$1" + Matcher.quoteReplacement(String.valueOf(value)));
        }
        return target + "&" + name + "=" + value;
    }

    private boolean isSameHostAsStartUrl(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String startHost = Uri.parse(url.trim()).getHost();
        String pageHost = Uri.parse(pageUrl.trim()).getHost();
        return startHost != null && startHost.equalsIgnoreCase(pageHost);
    }

    /**
     * Builds a timestamped JPEG path in the public Pictures folder under "MyApp". It makes one
     * explicit capture intent for each camera app, all writing to that file. These are offered as
     * extra entries in a chooser around an image GET_CONTENT intent. The result returns under
     * FILE_CAMERA_RESULT_CODE, and cameraFielPath must stay unchanged until then.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        cameraFielPath = imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(cameraFielPath);

        // Camera.
        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (final ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "选择模式");
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILE_CAMERA_RESULT_CODE);

    }

    /**
     * Payment results from UnifyPayListener arrive here and are ignored.
     */
    @Override
    public void onResult(String s, String s1) {

    }

}
