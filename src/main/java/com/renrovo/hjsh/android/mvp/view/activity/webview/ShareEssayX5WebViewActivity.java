/*
 * Shows an article in an X5 WebView under a title bar that displays the page title and a share
 * button. While no token is stored, each finished page on the starting URL's host is remembered in
 * loginUrl; once a token exists, the next onResume reloads that page with token, invite code and
 * user id appended. A login event from EventBus also passes the token and user id to the page
 * through JavaScript, but only while the page is still on that host. Sharing builds a link without
 * the login parameters plus the user's invite code, and onActivityResult forwards results to the
 * share SDK.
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

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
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
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章详情 WebView（ActivityJumpUtils.jumpArticleX5Webview，extras: url, name = "wz"）
 * 标题取网页标题，右上角分享文章
 */
public class ShareEssayX5WebViewActivity extends BaseActivity {

    /**
     * Assigned in init and read by the clients, the title bar, the share action, the login event
     * and onDestroy.
     */
    private WebView mWeb;
    private String url;
    /**
     * Read only by shareEssay: "wz" selects the article description, while any other value or null
     * gets the plain one.
     */
    private String name;
    private TextView tv_title;
    private RelativeLayout bar_rl_right;
    private ProgressBar mPageLoadingProgressBar = null;
    private ImageView iv_load;
    // 文章标题，分享时使用
    private String pageTitle = "";
    // 未登录时记录的页面地址，登录后带上登录参数重新加载
    private String loginUrl = "";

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

    /**
     * This runs after init, so mWeb is already set when the stored page is reloaded below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Portrait is requested again on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both conditions are needed: loginUrl is only set while logged out, and the reload waits
        // until a token exists, so a resume without a login does nothing.
        if (!StringUtils.isNull(loginUrl) && !StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            if (loginUrl.contains("?")) {
                loginUrl = loginUrl.trim() + "&token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
            } else {
                loginUrl = loginUrl.trim() + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
            }
            if (!loginUrl.contains("&fromDef=hjshApp")) {
                loginUrl = loginUrl + "&fromDef=hjshApp";
            }
            mWeb.loadUrl(loginUrl);
            // Clearing it makes the reload happen once; the reloaded page finishes with a token
            // stored, so onPageFinished does not set it again.
            loginUrl = "";
        }
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //注册事件总线
        EventBus.getDefault().register(this);
        // The starting address; its host is the reference that onPageFinished and the login event
        // compare against.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        iv_load.setVisibility(View.VISIBLE);

        NativeFuncsForHtml sysFuncs = new NativeFuncsForHtml(this, mWeb);
        mWeb.addJavascriptInterface(sysFuncs, "activity");
        mWeb.addJavascriptInterface(new WebAppInterface(), "Android");

        WebSettings webSettings = mWeb.getSettings();
        SettingsUtils.setNoLoadImageebUtils(mWeb, webSettings, this, this.getApplicationContext());
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        // initTitle must run before setWebView and loadUrl, because onReceivedTitle writes to
        // tv_title, which initTitle looks up.
        initTitle();
        setWebView();
        if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
        //同步cookie
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void setWebView() {
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("=pageTitle=", "" + title);
                // The label is updated on every title, while pageTitle keeps the last non-empty
                // one for sharing.
                if (!StringUtils.isNull(title)) {
                    pageTitle = title;
                }
                tv_title.setText("" + title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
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
                String pageHost = Uri.parse(pageUrl).getHost();
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)) && !TextUtils.isEmpty(url)
                        && pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    loginUrl = pageUrl;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                // The same scheme rule as the other web screens: only http, https and ftp load
                // inside the WebView, and true is returned for the rest whether or not an app
                // opened them.
                if (pageUrl.startsWith("http") || pageUrl.startsWith("ftp")) {
                    return false;
                }
                // 其它协议交给系统（微信、支付宝等）
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    XLog.e("=url no app=", pageUrl);
                }
                return true;
            }
        });
    }

    public void initTitle() {
        // titleBarRL is not declared in this class; it is inherited and also serves as the anchor
        // for the share popup.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
        bar_iv_left_close.setVisibility(View.VISIBLE);
        // The close icon ends the screen at once, ignoring web history, and also asks
        // ActivityManager to finish by this class.
        bar_iv_left_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().finishActivity(ShareEssayX5WebViewActivity.class);
                finish();
            }
        });
        // The left button walks web history like the back key, and the right button opens sharing.
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightOneImage(R.mipmap.icon_share_btn_logo)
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
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareEssay();
                    }
                })
                .build();
        bar_rl_right.setVisibility(View.VISIBLE);
    }

    /**
     * 分享当前文章：链接去掉登录参数，带上邀请码
     */
    private void shareEssay() {
        // The current WebView address is used, falling back to the starting url; if both are
        // empty, nothing is shared.
        String link = mWeb.getUrl();
        if (StringUtils.isNull(link)) {
            link = url;
        }
        if (StringUtils.isNull(link)) {
            return;
        }
        if (link.contains("?")) {
            Uri linkUri = Uri.parse(link);
            Uri.Builder builder = linkUri.buildUpon().clearQuery();
            for (String key : linkUri.getQueryParameterNames()) {
                if (!"token".equals(key) && !"userId".equals(key) && !"inviteCode".equals(key) && !"fromDef".equals(key)) {
                    for (String value : linkUri.getQueryParameters(key)) {
                        builder.appendQueryParameter(key, value);
                    }
                }
            }
            builder.appendQueryParameter("inviteCode", SharedPreferenceUtil.getInviteCode(mContext));
            link = builder.build().toString();
        } else {
            link = link + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setLinkUrl(link);
        // Falls back to a fixed title when no non-empty page title has arrived.
        shareBean.setTitle(StringUtils.isNull(pageTitle) ? "惠军生活" : pageTitle);
        shareBean.setDesc("wz".equals(name) ? "惠军生活 · 文章" : "惠军生活");
        // The popup is anchored to the title bar and receives the link both directly and inside
        // the bean.
        new MPopWindow().showSharePopupWindow(this, titleBarRL, link, shareBean);
    }

    /**
     * 网页通过 Android.closeWebView() 关闭页面
     */
    private class WebAppInterface {
        @JavascriptInterface
        public void closeWebView() {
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
        // The back key is always consumed: it steps back in web history while possible and
        // finishes otherwise.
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

    //登录成功后通知网页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WkLoginSuccessEntity entity) {
        // Events arrive on the main thread; the work is posted to the WebView's queue, and it is
        // skipped when the current page has no host or is on a different host from the starting
        // url.
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                String pageHost = mWeb.getUrl() == null ? null : Uri.parse(mWeb.getUrl()).getHost();
                if (pageHost == null || TextUtils.isEmpty(url) || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) return;
                // The script calls the page's wkLoginSuccess with the stored token and user id as
                // two quoted strings; the returned value is only logged.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded so the share SDK can finish flows that returned through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册事件总线
        EventBus.getDefault().unregister(this);
        // The teardown matches the other web screens: detach, blank, clear history and all
        // cookies, drop the clients, then destroy, with any exception only logged.
        try {
            if (mWeb != null) {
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
