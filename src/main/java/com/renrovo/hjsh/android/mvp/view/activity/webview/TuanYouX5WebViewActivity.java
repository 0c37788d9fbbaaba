/*
 * Shows a web page in an X5 WebView under a title bar that displays the page title, with
 * geolocation turned on and every location request granted. The "url" extra is loaded once in
 * init, after the bridges, shared settings, title bar and clients are set up. Links whose scheme
 * is not http, https or ftp go to the system, and a toast appears when no app handles them. The
 * back key and the left title-bar button walk the web history first; the close icon and
 * Android.closeWebView() end the screen, and onDestroy tears down the WebView and clears cookies.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 团油（加油）WebView（ActivityJumpUtils.jumpTuanYouX5Webview，extra: url，已带登录参数和经纬度）
 * 网页内的导航、微信、支付宝等协议交给对应的 App 打开
 */
public class TuanYouX5WebViewActivity extends BaseActivity {

    /**
     * Assigned in init; onKeyDown uses it without a null check.
     */
    private WebView mWeb;
    private String url;
    private TextView tv_title;
    private RelativeLayout bar_rl_right;
    private ProgressBar mPageLoadingProgressBar = null;
    private ImageView iv_load;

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
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Portrait is requested again on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        url = getIntent().getStringExtra("url");
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        // Made visible before loading starts; it is hidden by the first progress callback that
        // reports 100.
        iv_load.setVisibility(View.VISIBLE);

        // The page reaches NativeFuncsForHtml as window.activity and WebAppInterface as
        // window.Android; both are added before loadUrl.
        NativeFuncsForHtml sysFuncs = new NativeFuncsForHtml(this, mWeb);
        mWeb.addJavascriptInterface(sysFuncs, "activity");
        mWeb.addJavascriptInterface(new WebAppInterface(), "Android");

        WebSettings webSettings = mWeb.getSettings();
        SettingsUtils.setNoLoadImageebUtils(mWeb, webSettings, this, this.getApplicationContext());
        // 加油站列表按位置排序
        webSettings.setGeolocationEnabled(true);
        // With a max of 100, progress values from 0 to 100 pass straight through.
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        // initTitle runs before setWebView, because onReceivedTitle writes to tv_title.
        initTitle();
        setWebView();
        if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void setWebView() {
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("=pageTitle=", "" + title);
                // The label is updated on every title; a null title shows as the text "null".
                tv_title.setText("" + title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Every origin is allowed without asking the user, and retain is false, so the
                // grant is not remembered and the next request comes back here.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the image and the bar are hidden; later loads bring back only the bar.
                if (newProgress == 100) {
                    iv_load.setVisibility(View.GONE);
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
            }
        });
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                XLog.e("=url onPageFinished=", pageUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate reports an error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                Log.e("=url shouldOverrideU=", pageUrl);
                // Prefix checks, so "https" also loads in place, while map, payment and other app
                // schemes fall through to an ACTION_VIEW intent.
                if (pageUrl.startsWith("http") || pageUrl.startsWith("ftp")) {
                    return false;
                }
                // 导航（高德、百度、腾讯地图）、微信、支付宝等协议交给对应的 App
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Unlike the other web screens, a missing handler app is reported to the user
                    // with a toast; true is still returned, so the WebView does not load the
                    // address.
                    ToastUtil.toast(mContext, "未安装对应的应用");
                }
                return true;
            }
        });
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
        bar_iv_left_close.setVisibility(View.VISIBLE);
        // The close icon ends the screen at once and also asks ActivityManager to finish by this
        // class.
        bar_iv_left_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().finishActivity(TuanYouX5WebViewActivity.class);
                finish();
            }
        });
        // Only a left button is set; it steps back in web history before finishing.
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWeb != null && mWeb.canGoBack()) {
                            mWeb.goBack();
                        } else {
                            finish();
                        }
                    }
                })
                .build();
        // INVISIBLE keeps the right area's space in the bar while showing nothing.
        bar_rl_right.setVisibility(View.INVISIBLE);
    }

    /**
     * 网页通过 Android.closeWebView() 关闭页面
     */
    private class WebAppInterface {
        @JavascriptInterface
        public void closeWebView() {
            // Bridge calls come on a WebView background thread, so finish is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back in web history while possible, otherwise
        // it finishes.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mWeb != null) {
                // Detach, blank, clear history and every cookie in the CookieManager, drop the
                // clients and destroy; any exception is only logged.
                ViewGroup parent = (ViewGroup) mWeb.getParent();
                if (parent != null) {
                    parent.removeView(mWeb);
                }
                mWeb.loadUrl("about:blank");
                mWeb.clearHistory();
                CookieManager.getInstance().removeAllCookies(null);
                mWeb.setWebChromeClient(null);
                mWeb.setWebViewClient(null);
                mWeb.removeAllViews();
                mWeb.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
