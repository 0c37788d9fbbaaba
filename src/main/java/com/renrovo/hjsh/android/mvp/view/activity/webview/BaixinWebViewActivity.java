/*
 * init() wires everything in a fixed order: window flags, the url extra, the views, a JavaScript
 * bridge, page settings, the title bar, and then the chrome and page clients, with the first load
 * last of all. The chrome client writes the page title into tv_title and drives the progress bar
 * and the loading image. The page client decides which links stay in the WebView. Back presses and
 * the left title-bar image share goBackOrFinish(), and onDestroy() detaches and destroys the
 * WebView.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;

/**
 * 百信银行 page opened from the wallet's cash-out screen (WithdrawActivity): shows the page of the
 * "url" extra in the X5 WebView with the page title in the title bar. Back steps back in the
 * page history first; the close icon leaves at once. Links that are not http(s)/ftp are handed to
 * the system.
 */
public class BaixinWebViewActivity extends BaseActivity {

    private WebView mWeb;
    /**
     * Read once from the "url" extra; when it is null or empty nothing is loaded and the page
     * stays blank.
     */
    private String url;
    private TextView tv_title;
    private ImageView iv_load;
    private ProgressBar mPageLoadingProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locks portrait each time the screen comes back to the front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        url = getIntent().getStringExtra("url");
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        // The loading image shows from the start and is hidden only when progress reaches 100.
        iv_load.setVisibility(View.VISIBLE);
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);

        NativeFuncsForHtml sysFuncs = new NativeFuncsForHtml(this, mWeb);
        // Exposes sysFuncs to page scripts as the global activity.
        mWeb.addJavascriptInterface(sysFuncs, "activity");
        WebSettings webSettings = mWeb.getSettings();
        SettingsUtils.setNoLoadImageebUtils(mWeb, webSettings, this, this.getApplicationContext());
        // initTitle() must run before setWebView() and loadUrl(), since onReceivedTitle writes to
        // tv_title and would hit a null field if a title arrived first.
        initTitle();
        setWebView();
        if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
    }

    private void setWebView() {
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_title.setText(title == null ? "" : title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 both the image and the bar are hidden; any lower value, for example 40 on
                // a later link, shows the bar again at that fraction of its max of 100.
                if (newProgress == 100) {
                    iv_load.setVisibility(View.GONE);
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
            }
        });
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such pages are never
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                // Returning false lets the WebView load the link itself; the "http" prefix also
                // covers https.
                if (pageUrl.startsWith("http") || pageUrl.startsWith("ftp")) {
                    return false;
                }
                try {
                    // Other schemes, for example tel:123, go to the system as an ACTION_VIEW
                    // intent, and FLAG_ACTIVITY_NEW_TASK starts the receiving app in its own task.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    XLog.e("=url no app=", pageUrl);
                }
                // True even when no app could open the link, so the WebView never tries to load
                // the unsupported scheme itself.
                return true;
            }
        });
    }

    private void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
        bar_iv_left_close.setVisibility(View.VISIBLE);
        bar_iv_left_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The blank title is replaced once onReceivedTitle supplies the page's title.
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBackOrFinish();
                    }
                })
                .build();
    }

    private void goBackOrFinish() {
        // With no page history, for example on the first page, back leaves the activity.
        if (mWeb != null && mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            // Back is always consumed here, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // The WebView is removed from its parent before destroy(), and the field is nulled so
            // that goBackOrFinish() skips it afterwards.
            ViewGroup parent = (ViewGroup) mWeb.getParent();
            if (parent != null) {
                parent.removeView(mWeb);
            }
            mWeb.destroy();
            mWeb = null;
        }
        super.onDestroy();
    }
}
