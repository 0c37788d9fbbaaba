/*
 * Shows one web page in a full-screen X5 WebView, with no status bar and no title bar, loading the
 * address passed in the "url" intent extra. init hides the window chrome and registers two
 * JavaScript bridges. It then applies the shared settings, installs the progress and navigation
 * clients through setWebView, and loads the page; the progress callback hides the loading image
 * and bar once the page reaches 100. The back key walks the page history before finishing, the
 * page can end the screen through Android.closeWebView(), and onDestroy detaches and destroys the
 * WebView.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;

/**
 * 全屏 WebView（ActivityJumpUtils.jumpX5FullWebview，extra: url）
 * 没有标题栏，不显示状态栏；返回键先在网页内后退，网页可调 Android.closeWebView() 关闭
 */
public class FullScreenActivity extends BaseActivity {

    /**
     * Assigned in init; onKeyDown dereferences it without a null check, so key handling assumes
     * init has run.
     */
    private WebView mWeb;
    private String url;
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
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 全屏：隐藏状态栏和标题栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is the one the other web screens use with a title bar, so both title
        // containers are hidden here; the null checks keep this working if the layout lacks either
        // id.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View titleBar = findViewById(R.id.rl_title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        View llTitle = findViewById(R.id.ll_title);
        if (llTitle != null) {
            llTitle.setVisibility(View.GONE);
        }

        // May be null or empty, in which case nothing is loaded below and the WebView stays blank.
        url = getIntent().getStringExtra("url");
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        // Made visible before any loading starts; only a progress callback of 100 hides it, and
        // nothing shows it again.
        iv_load.setVisibility(View.VISIBLE);

        // The page reaches NativeFuncsForHtml as window.activity and the inner WebAppInterface as
        // window.Android; both are added before loadUrl so the first page already sees them.
        NativeFuncsForHtml sysFuncs = new NativeFuncsForHtml(this, mWeb);
        mWeb.addJavascriptInterface(sysFuncs, "activity");
        mWeb.addJavascriptInterface(new WebAppInterface(), "Android");

        WebSettings webSettings = mWeb.getSettings();
        // Settings are applied before the clients are set and before loadUrl, so the first request
        // already uses them.
        SettingsUtils.setNoLoadImageebUtils(mWeb, webSettings, this, this.getApplicationContext());
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // WebView progress runs from 0 to 100, so with a max of 100 each newProgress value can be
        // passed straight to setProgress.
        mPageLoadingProgressBar.setMax(100);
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
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 both the loading image and the bar are hidden; a later navigation
                // reporting, say, 30 makes the bar visible again, but the loading image stays
                // hidden.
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
                // Cancelling the handler stops the load of any page whose certificate reports an
                // error, so such a page never shows.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                // These are prefix checks, so "https" passes as well; returning false lets the
                // WebView load the address itself, and any other scheme such as "tel:" is handed
                // to the system as an ACTION_VIEW intent.
                if (pageUrl.startsWith("http") || pageUrl.startsWith("ftp")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                    // startActivity with NEW_TASK opens the handling app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    XLog.e("=url no app=", pageUrl);
                }
                // True is returned whether or not an app was found, so the WebView never tries to
                // load a non-http, non-ftp address itself.
                return true;
            }
        });
    }

    /**
     * 网页通过 Android.closeWebView() 关闭页面
     */
    private class WebAppInterface {
        @JavascriptInterface
        public void closeWebView() {
            // JavaScript bridge methods run on a background thread of the WebView, so finish is
            // posted to the UI thread.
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
        // The back key is always consumed here: it steps back in web history while possible and
        // finishes otherwise, and all other keys keep the default handling.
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
                // The WebView is detached from its parent before it is blanked and destroyed; the
                // surrounding catch logs any exception, so a failing step never crashes onDestroy.
                ViewGroup parent = (ViewGroup) mWeb.getParent();
                if (parent != null) {
                    parent.removeView(mWeb);
                }
                mWeb.loadUrl("about:blank");
                mWeb.clearHistory();
                // Removes every cookie held by the CookieManager, not only this page's.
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
