/*
 * Shows a web page in an X5 WebView, wires it to native code, and handles the results the page
 * asks for. init reads the url, title and share flag from the launching Intent, registers a
 * JavaScript bridge, loads the page, then builds the title bar and installs the chrome and view
 * clients. File-chooser requests from the page store a pending callback and open an image chooser
 * through take(); onActivityResult later answers that callback or, for a scan result, loads a
 * coupon page. getShareInfo rewrites url into a share link carrying the user's invite code and
 * opens the share popup. The static activity field exposes the live instance and is cleared in
 * onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.ShareInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also registered as a UnifyPayListener, but its onResult is empty, so payment results do nothing
 * on this screen.
 */
public class ShareGoodsX5WebViewActivity extends BaseActivity implements UnifyPayListener {
    /**
     * Public, static and not final, so other code can compare against it; onActivityResult treats
     * a matching OK result as a scan whose "codedContent" extra goes into the coupon URL.
     */
    public static int REQUEST_CODE_SCAN = 111;
    /**
     * Set to the newest instance in init; onDestroy clears it only if it still points at that
     * instance, so a newer screen is not wiped.
     */
    public static ShareGoodsX5WebViewActivity activity;
    /**
     * Becomes the first path segment of the scan-result URL; if it is still null, string
     * concatenation puts the text "null" there.
     */
    public static String mid;
    /**
     * Request code for the chooser launched by take(); onActivityResult hands back an image only
     * when this code comes back with RESULT_OK.
     */
    private final static int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * From the "isShare" extra, default false; only the default title-bar branch uses it, to show
     * or hide the right-hand area.
     */
    private boolean isShare = false;
    private TextView tv_right;
    private WebView mWeb;
    private ImageView iv_load;
    /**
     * At most one of these two callbacks is pending per chooser request: this one for the
     * single-Uri openFileChooser overloads, the next for onShowFileChooser's array form. Each is
     * answered once and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private RelativeLayout bar_rl_right;
    /**
     * Starts as the page URL from the Intent; getShareInfo overwrites it with the built share
     * link, so later urlPrefix calls work on that rewritten value.
     */
    private String url;
    IWXAPI api;

    private TextView tv_title;
    private LinearLayout ll_title;
    private String jumpTitle;
    /**
     * Target file path created by take() and passed to camera apps; used as the result when the
     * camera returns no data Uri.
     */
    private String cameraFielPath;
    ShareBean bean;
    /**
     * Holds the URL of the last page that finished loading.
     */
    private String Share_url;
    private String ip;
    private String pddLogin = "";

    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

    /**
     * Each pause and resume is reported to MobclickAgent alongside the base class call, so the
     * analytics agent sees matching pairs.
     */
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
    protected void setListener() {
    }

    /**
     * Order matters: the bridge and settings are applied before loadUrl, and initTitle runs before
     * voidSetWebView because the client callbacks use the progress bar and right-hand view that
     * initTitle looks up. All of this runs in one main-thread pass, so no callback can fire before
     * the clients are set.
     */
    @Override
    protected void init() {
        activity = this;
        // Build.VERSION.SDK is the API level as a string; the surrounding catch means any failure
        // here only skips the hardware-acceleration flag and does not abort init.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // The "url" extra is required: initTitle calls url.contains, so a missing extra stops init
        // with a NullPointerException.
        isShare = getIntent().getBooleanExtra("isShare", false);
        url = getIntent().getStringExtra("url");
        jumpTitle = getIntent().getStringExtra("title");
        tv_title = findViewById(R.id.bar_tv_title);
        // The Intent title is only a placeholder; onReceivedTitle replaces it with the page's own
        // title once that arrives.
        if (!StringUtils.isNull(jumpTitle)) {
            tv_title.setText("" + jumpTitle);
        }

        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        iv_load.setVisibility(View.VISIBLE);
        ll_title = findViewById(R.id.ll_title);
        // The bridge is exposed to page scripts under the name "activity" and also holds the
        // WebView, so it can call back into the page.
        GoodsNativeFuncsForHtml html = new GoodsNativeFuncsForHtml(ShareGoodsX5WebViewActivity.this, mWeb);
        mWeb.addJavascriptInterface(html, "activity");
        SettingsUtils.setWebUtils(mWeb, ShareGoodsX5WebViewActivity.this, getApplicationContext());
        mWeb.loadUrl(url);
        // Creates the cookie sync manager and flushes cookies right after the first load is
        // requested.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        initTitle();
        voidSetWebView();
    }

    /**
     * Clients are installed only when url is non-empty. Every exception is swallowed, so a failure
     * leaves the WebView with its default clients.
     */
    private void voidSetWebView() {
        try {
            if (!TextUtils.isEmpty(url)) {
                mWeb.setWebChromeClient(new WebChromeClient() {
                    View myVideoView;

                    // The three openFileChooser overloads cover the single-Uri callback
                    // signatures. Each one stores the callback in uploadMessage and opens the same
                    // chooser.
                    public void openFileChooser(ValueCallback<Uri> valueCallback) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                        uploadMessage = valueCallback;
                        take();

                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView,
                                                     ValueCallback<Uri[]> filePathCallback,
                                                     FileChooserParams fileChooserParams) {
                        // Returning true tells the WebView the app will answer filePathCallback
                        // itself; onActivityResult does that later, with the chosen Uri or with
                        // null.
                        uploadMessageAboveL = filePathCallback;
                        take();
                        return true;
                    }

                    @Override
                    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                                String acceptType, String capture) {
                        uploadMessage = valueCallback;
                        take();
                    }

                    @Override
                    public void onReceivedTitle(WebView webView, String s) {
                        super.onReceivedTitle(webView, s);
                        Log.e("=pageTitle=", s);
                        // The right-hand area is hidden for one fixed page title, and only when
                        // bean is non-null. Every title still replaces the bar text.
                        if (bean != null) {
                            if (s.equals("手机充值")) {
                                bar_rl_right.setVisibility(View.GONE);
                            }
                        }
                        tv_title.setText(s + "");
                    }

                    @Override
                    public boolean onJsConfirm(WebView arg0, String arg1,
                                               String arg2, JsResult arg3) {
                        return super.onJsConfirm(arg0, arg1, arg2, arg3);
                    }

                    //弹出一个全屏video
                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                    }


                    //全屏video结束了
                    @Override
                    public void onHideCustomView() {
                        if (myVideoView != null) {
                            ((ViewGroup) myVideoView.getParent()).removeView(myVideoView);
                        }
                    }


                    @Override
                    public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                             JsResult arg3) {
                        return super.onJsAlert(null, arg1, arg2, arg3);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // At 100 both the placeholder image and the bar are hidden. Any lower
                        // value shows the bar again if it was hidden, so a later navigation brings
                        // it back.
                        if (newProgress == 100) {
                            //网页加载完成
                            iv_load.setVisibility(View.GONE);
                            mPageLoadingProgressBar.setVisibility(View.GONE);
                        } else {
                            // 加载中
                            if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                            }
                            mPageLoadingProgressBar.setProgress(newProgress);
                        }
                    }
                });
                mWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        // Each page start opens a loading dialog and each finish closes it, so
                        // redirects open and close it once per page.
                        LoadDialogUtils.initDialog(ShareGoodsX5WebViewActivity.this);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        LoadDialogUtils.onAfter();
                        Log.e("=url onPageFinished=", s);
                        Share_url = s;
                    }

                    @Override
                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                        // Pages with an invalid certificate are not loaded
                        handler.cancel();
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                        return super.shouldInterceptRequest(webView, s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        Log.e("=url shouldOverrideU=", s);
                        if (s.startsWith("http") || s.startsWith("https") || s.startsWith("ftp")) {
                            return false;
                        } else if (s.startsWith("pinduoduo")) {
                            if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                                ActivityJumpUtils.jumpThirdApp(ShareGoodsX5WebViewActivity.this, s);
                                ShareGoodsX5WebViewActivity.this.finish();
                            }
                            return true;
                        } else if (s.startsWith("weixin")) {
                            // The third scheme is sent to any app that handles ACTION_VIEW, in a
                            // new task. If none exists, the exception leads to false, so the
                            // WebView tries the URL itself.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(s);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(content_url);
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException e) {
                                return false;
                            }
                        } else {
                            return true;                            // 找不到可以打开该页面的应用的话就不打开
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs mWeb assigned first, because the back listeners check it. It also sets up the progress
     * bar before any page progress arrives.
     */
    public void initTitle() //初始化titlebar
    {
        initProgressBar();
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = findViewById(R.id.bar_tv_title);
        bar_rl_right = findViewById(R.id.bar_rl_right);

        // Two URL markers switch to a red bar with a text label. If a URL contains both, the
        // second assignment wins and the second label is shown. This branch never changes
        // bar_rl_right's visibility.
        if (url.contains("newGiftBag") || url.contains("luckyBag")) { // 自定义标题（新人礼包&一个福袋）
            String leftText = null;
            if (url.contains("newGiftBag")) {
                leftText = "新人礼包";
            }
            if (url.contains("luckyBag")) {
                leftText = "一个福袋";
            }

            ll_title.setBackgroundColor(UIUtils.getColor(R.color.color_FF98121A));
            titleBarRL.setBackgroundColor(UIUtils.getColor(R.color.color_FF98121A));
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_v3_back_fff).setLeftText(leftText).setLeftTextColor(UIUtils.getColor(R.color.white)).setDividerHide(true)
                    .setRightOneImage(R.mipmap.icon_v3_shop_gwc)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Back steps through the WebView history first and closes the screen
                            // only when there is nothing left to go back to.
                            if (mWeb != null) {
                                if (mWeb.canGoBack()) {
                                    mWeb.goBack();
                                } else {
                                    ShareGoodsX5WebViewActivity.this.finish();
                                }
                            } else {
                                ShareGoodsX5WebViewActivity.this.finish();
                            }
                        }
                    })
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                        }
                    })
                    .build();
        } else { // 默认标题
            // In the default bar, the extra close icon always finishes at once, while the left
            // button still walks back through the page history.
            ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
            bar_iv_left_close.setVisibility(View.VISIBLE);
            bar_iv_left_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareGoodsX5WebViewActivity.this.finish();
                }
            });
            new TitleBarBuilder(titleBarRL)
                    .setTitleText(" ")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setRightOneImage(R.mipmap.icon_v3_shop_gwc)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mWeb != null) {
                                if (mWeb.canGoBack()) {
                                    mWeb.goBack();
                                } else {
                                    ShareGoodsX5WebViewActivity.this.finish();
                                }
                            } else {
                                ShareGoodsX5WebViewActivity.this.finish();
                            }
                        }
                    })
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                        }
                    })
                    .build();

            // Only in the default bar does isShare decide whether the right-hand area shows; in
            // the custom bar its layout default stays.
            if (isShare) {
                bar_rl_right.setVisibility(View.VISIBLE);
            } else {
                bar_rl_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 监听返回键,如果可以返回,就返回上一级界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back in page history when possible, otherwise
        // it finishes, and never reaches the default handling.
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

    /**
     * The WebView is detached from its parent before destroy, and its clients are nulled so no
     * page callback reaches the finished activity. removeAllCookie clears the WebView cookie
     * store, so cookies from pages shown here do not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (mWeb != null) {
            ViewGroup parent = (ViewGroup) mWeb.getParent();
            if (parent != null) {
                parent.removeView(mWeb);
            }
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            mWeb.setWebChromeClient(null);
            mWeb.setWebViewClient(null);
            mWeb.clearCache(true);
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    private String urlPrefix() {
        int index = url.indexOf("?");
        return index < 0 ? url + "?" : url.substring(0, index + 1);
    }

    /**
     * An empty shareCode builds a link with the invite code only and shows the popup without a
     * ShareBean. Otherwise it asks the server for share info behind a loading dialog. Success uses
     * the server's shareCode and its non-empty title, content and icon; failure or an exception
     * falls back to the caller's shareCode with no ShareBean.
     */
    public void getShareInfo(final String shareCode) {
        try {
            if (StringUtils.isNull(shareCode)) {
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                new MPopWindow().showSharePopupWindow(this, titleBarRL, url);
            } else {
                LoadDialogUtils.initDialog(this);
                DefaultResponseObserver<BaseResponse<ShareInfoBean>> observer = new DefaultResponseObserver<BaseResponse<ShareInfoBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();

                        if (!StringUtils.isNull(shareCode)) {
                            String inviteCode = SharedPreferenceUtil.getInviteCode(mContext);

                            url = urlPrefix() + "inviteCode=" + inviteCode + "&shareCode=" + shareCode;
                        } else {
                            url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        new MPopWindow().showSharePopupWindow(ShareGoodsX5WebViewActivity.this, titleBarRL, url);

                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShareInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();

                        ShareBean shareBean = new ShareBean();
                        if (!StringUtils.isNull(response.getData().getTitle())) {
                            shareBean.setTitle(response.getData().getTitle());
                        }
                        if (!StringUtils.isNull(response.getData().getContent())) {
                            shareBean.setDesc(response.getData().getContent());
                        }
                        if (!StringUtils.isNull(response.getData().getIcon())) {
                            shareBean.setImgUrl(response.getData().getIcon());
                        }
                        url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&shareCode=" + response.getData().getShareCode();
                        new MPopWindow().showSharePopupWindow(ShareGoodsX5WebViewActivity.this, titleBarRL, url, shareBean);
                    }
                };
                Http.post(Http.createService(API.class).getShareInfo(shareCode), observer);
            }

        } catch (Exception e) {
            LoadDialogUtils.onAfter();

            if (!StringUtils.isNull(shareCode)) {
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&shareCode=" + shareCode;
            } else {
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
            }
            new MPopWindow().showSharePopupWindow(this, titleBarRL, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share SDK gets every result first, whatever the request code, so its own callbacks
        // are served before this screen's handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // A successful scan loads a coupon page in the same WebView. The path holds mid, the
        // scanned content and a fixed 1, and the query holds the stored token, invite code and
        // user id.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (intent != null) {
                String codedContent = intent.getStringExtra("codedContent");
                String qrcodeUrl = "https://h5.mall.example/mer-coupon-info/" + mid + "/" + codedContent + "/" + 1
                        + "?token=" + SharedPreferenceUtil.getToken(mContext)
                        + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)
                        + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
                mWeb.loadUrl(qrcodeUrl);
            }
        } else {
            // 如果都为null，return
            if (uploadMessage == null && uploadMessageAboveL == null) return;

            // Any non-OK result answers both pending callbacks with null and clears them, even a
            // cancelled scan, so the page's chooser request always ends.
            if (resultCode != RESULT_OK) {
                // 必须要调用这一句代码，否则就会无限转圈圈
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
            // A gallery pick returns its Uri in the Intent's data. A camera that wrote to
            // EXTRA_OUTPUT may return no data, so the file take() prepared is used instead. The
            // array callback is preferred when both are set.
            if (requestCode == FILE_CAMERA_RESULT_CODE) {
                Uri mUri = null;
                if ((intent != null) && (intent.getData() != null)) {
                    mUri = intent.getData();
                }
                if (mUri == null) { //intent 没有值时
                    File cameraFile = new File(cameraFielPath);
                    mUri = Uri.fromFile(cameraFile);
                }

                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{mUri});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(mUri);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Max 100 matches the 0–100 values passed to onProgressChanged.
     */
    public void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
    }

    /**
     * Declared after its uses, but assigned in initProgressBar before any client callback can read
     * it.
     */
    private ProgressBar mPageLoadingProgressBar = null;

    /**
     * Calls goBack without checking canGoBack; with no history the WebView stays on the current
     * page.
     */
    public void goback() {
        if (mWeb != null) {
            mWeb.goBack();
        }
    }

    /**
     * Builds one chooser: the gallery's ACTION_GET_CONTENT for images is the main option, and each
     * camera activity is added as an initial intent. All cameras get the same output file under
     * Pictures/MyApp, for example "IMG_1700000000000.jpg" from the current millisecond time.
     * mkdirs' result is ignored.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        cameraFielPath = imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(cameraFielPath);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "选择模式");
        // EXTRA_INITIAL_INTENTS puts the camera apps beside the gallery choices. The result
        // returns under FILE_CAMERA_RESULT_CODE, which onActivityResult matches.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Required by UnifyPayListener. Left empty, so payment results reported through it cause no
     * action here.
     */
    @Override
    public void onResult(String s, String s1) {

    }
}
