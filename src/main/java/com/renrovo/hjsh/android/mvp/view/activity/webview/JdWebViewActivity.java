/*
 * Shows a shopping product page in the Tencent X5 WebView and overlays it with a bar of coupon,
 * reward and share data fetched from the backend. init binds views, takes the start URL from an
 * intent bean or a "url" extra, cuts a numeric goods id out of the recognised product URL forms
 * and passes it to getGoodsDetail. It then configures and loads the WebView. voidSetWebView's
 * clients repeat the id extraction each time a page finishes loading. Only one detail request runs
 * at a time, guarded by the shared isload flag. A successful response fills the bottom bar and the
 * share_url, shareTitle, shareContent and shareImageUrl fields that both share buttons send to
 * ShopPopWindow.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.jd.MYQGoodsDetailRequest;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.ui.personal.webview.PersonalCollect;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity whose fields are written both by the WebView callbacks and by the asynchronous
 * detail-response observer, so views must be bound before those callbacks can fire.
 */
public class JdWebViewActivity extends BaseActivity {


    /**
     * Page container; init configures and loads it, and onDestroy destroys it, so it is null only
     * before init runs.
     */
    private WebView mWeb;
    private LinearLayout ll_wb_seek;
    private LinearLayout ll_wb_tkl;
    /**
     * Click URL from the last successful detail response; it is written but not read within this
     * class.
     */
    private String goodsUrl;
    private String goodsUrl_id;
    private RelativeLayout rl_no_gold, rl_02;
    private TextView tv_wb_seek;
    /**
     * While this is empty, onReceivedTitle copies page titles into the title bar and applies the
     * cart and redirect rules; once it is set, those title rules are skipped.
     */
    private String jumpTitle;
    private LinearLayout ll_gwc;
    ImageView iv_qi;
    private TextView tv_earnedgold, tv_couponprice, tv_recommended_reward;
    private LinearLayout ll_share;
    /**
     * The four share fields stay null until a successful detail response fills them, so a share
     * tapped earlier passes nulls to ShopPopWindow.
     */
    private String shareTitle;
    private String shareContent;
    private String share_url;
    private String shareImageUrl;
    PersonalCollect personalCollect;
    private TextView tv_hint1;
    private TextView tv_title;

    private RelativeLayout bar_rl_right;
    /**
     * Bean passed in the "data" extra; when present, its goods URL takes priority over the "url"
     * string extra.
     */
    RecommendGoodsBean recommendGoodsBean;
    /**
     * Last successful detail payload, handed to HomePresenter.getWxZlj by the ll_wb_tkl click; it
     * is null until a response arrives.
     */
    TKlBean bean;
    /**
     * Start URL that init parses and loads; onFailure resets it to an empty string.
     */
    private String url;
    private TextView tv_amount;

    @Override
    protected void onPause() {
        // LoadDialogUtils.onAfter is the same call the detail callbacks make after initDialog, so
        // a pending loading dialog does not outlive the visible screen.
        super.onPause();
        LoadDialogUtils.onAfter();
        // MobclickAgent.onPause is paired with onResume so Umeng analytics can time each visit to
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void init() {
        // Translucent window format and hardware acceleration are requested before any view is
        // drawn. The version check reads the legacy string SDK field inside a try, and any parse
        // failure only skips the flag.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        tv_wb_seek = (TextView) findViewById(R.id.tv_wb_seek);
        // The "search" hint starts hidden; only a backend error code in the detail response shows
        // it.
        tv_wb_seek.setVisibility(View.GONE);
        ll_wb_tkl = (LinearLayout) findViewById(R.id.ll_wb_tkl);
        ll_wb_seek = (LinearLayout) findViewById(R.id.ll_wb_seek);
        ll_gwc = (LinearLayout) findViewById(R.id.ll_gwc);
        ll_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
         iv_qi = (ImageView) findViewById(R.id.iv_fqi);
        tv_earnedgold = (TextView) findViewById(R.id.tv_earnedgold);
        tv_couponprice = (TextView) findViewById(R.id.tv_couponprice);
        tv_recommended_reward = (TextView) findViewById(R.id.tv_recommended_reward);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_hint1 = (TextView) findViewById(R.id.tv_hint1);

        // initTitle must run before the URL is parsed, because the detail response and
        // onPageFinished both change bar_rl_right, which initTitle binds.
        initTitle();


        //获取京东的id
        recommendGoodsBean = (RecommendGoodsBean) getIntent().getSerializableExtra("data");

        // Source priority: the serialized bean's goods URL first, then the "url" string extra. If
        // neither is present, url stays null, no id is requested and voidSetWebView attaches no
        // clients.
        if (recommendGoodsBean != null) {
            url = recommendGoodsBean.getGoodsUrl();
        } else if (!StringUtils.isNull(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        if (!StringUtils.isNull(url)) {

            // Recognised start URLs are the product path on either scheme and the desktop item
            // host; other URLs load without a detail request.
            if (url.contains("https://item.m.jd.com/product/") || url.contains("http://item.m.jd.com/product/") || url.contains("https://item.jd.com/")) {
                // "product/" is 8 characters, so s starts right after it. Example:
                // ".../product/100012.html" gives s "100012.html". That is not all digits, so the
                // \d+ search takes "100012". If the URL has no "product/" segment (desktop item
                // host), indexOf returns -1, the cut starts at offset 7 inside the scheme, and the
                // first run of digits after that is used.
                int index = url.indexOf("product/");
                String s = url.substring(index + 8, url.length());
                // isNumeric accepts the empty string, so a URL ending exactly in "product/" sends
                // an empty id to getGoodsDetail.
                if (isNumeric(s)) {
                    getGoodsDetail(s);
                } else {
                    String quStr = "\\d+";
                    Pattern p = Pattern.compile(quStr);
                    Matcher m = p.matcher(s);
                    String temStr = "";
                    // Only the first run of digits is taken. When s has no digits at all, the
                    // whole of s is sent unchanged as the id.
                    if (m.find()) {
                        temStr = m.group(0);
                    } else {
                        temStr = s;
                    }
                    getGoodsDetail(temStr);
                }
            } else if (url.contains("https://item.m.jd.com/ware/view.action") || url.contains("http://item.m.jd.com/ware/view.action")) {
                // The ware/view.action page carries its id either as a "wareId/" path segment or
                // as a "wareId=" query parameter. A URL with neither form gets no detail request.
                if (url.contains("wareId/")) {
                    // "wareId/" is 7 characters, so s begins at the id's first character.
                    int index = url.indexOf("wareId/");
                    String s = url.substring(index + 7, url.length());
                    if (isNumeric(s)) {
                        getGoodsDetail(s);
                    } else {
                        String quStr = "\\d+";
                        Pattern p = Pattern.compile(quStr);
                        Matcher m = p.matcher(s);
                        String temStr = "";
                        if (m.find()) {
                            temStr = m.group(0);
                        } else {
                            temStr = s;
                        }
                        getGoodsDetail(temStr);
                    }
                } else if (url.contains("wareId=")) {
                    int index = url.indexOf("wareId=");
                    // "wareId=" is 7 characters, so s starts at the id's first digit, whether the
                    // parameter follows "?" or "&".
                    String s = url.substring(index + 7, url.length());
                    if (isNumeric(s)) {
                        getGoodsDetail(s);
                    } else {
                        String quStr = "\\d+";
                        Pattern p = Pattern.compile(quStr);
                        Matcher m = p.matcher(s);
                        String temStr = "";
                        if (m.find()) {
                            temStr = m.group(0);
                        } else {
                            temStr = s;
                        }
                        getGoodsDetail(temStr);
                    }
                }
            }
        }
        rl_no_gold = (RelativeLayout) findViewById(R.id.rl_no_gold);
        rl_02 = (RelativeLayout) findViewById(R.id.rl_02);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        WebSettings webSettings = mWeb.getSettings();
        // File access is disabled, so file: URLs cannot be read through this view.
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        // Later calls in this method set the app-cache path, database path and cache size again.
        // Each setter keeps its last value, so the final database path is the "db" directory, the
        // app cache is the "cache" directory, and the size limit is 5 MB, replacing
        // Long.MAX_VALUE.
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 只允许图片等被动混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        String cacheDirPath = getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath();
        // 设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);
        // 开启Application Cache功能
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // 设置Application Caches缓存目录
        webSettings.setAppCachePath(appCachePath);
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);


    //加载需要显示的网页
        mWeb.loadUrl(url);


        // createInstance must come before getInstance, and sync asks the SDK to persist the
        // current cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();


        voidSetWebView();
        // This replaces the PersonalCollect that initTitle created with a new one on the same
        // title bar; detail responses update this later instance.
        personalCollect = new PersonalCollect(this, titleBarRL);
    }

    /**
     * Attaches the chrome and page clients, then reloads url, but only when url is non-empty. Any
     * exception thrown during setup is caught and ignored, leaving the view with whatever clients
     * were set before the failure.
     */
    private void voidSetWebView() {
        try {
                    if (!TextUtils.isEmpty(url)) {
                        mWeb.setWebChromeClient(new WebChromeClient() {
                            View myVideoView;
                            @Override
                            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                            }
                            @Override
                            public void onHideCustomView() {
                                // myVideoView is removed from its parent only when it has been
                                // set; otherwise hiding the custom view does nothing here.
                                if (myVideoView != null) {
                                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                                    viewGroup.removeView(myVideoView);
                                }
                            }

                            @Override
                            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                                // The alert goes to the base implementation with a null WebView,
                                // while confirm dialogs pass the real view through.
                                return super.onJsAlert(null, arg1, arg2, arg3);
                            }

                            @Override
                            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                                return super.onJsConfirm(arg0, arg1, arg2, arg3);
                            }

                            @Override
                            public void onReceivedTitle(WebView view, String title) {// 接收网站标题
                                super.onReceivedTitle(view, title);
                                Log.e("=pageTitle=", title);
                                // pageTitle is shared with onPageFinished, which checks it after
                                // each load.
                                pageTitle = title;
                                if(StringUtils.isNull(jumpTitle)){
                                    // Cart-page titles show the ll_gwc bar and leave the title bar
                                    // unchanged. Every other title hides that bar and is copied
                                    // into the title bar.
                                    if (pageTitle.equals("购物车") || pageTitle.equals("天猫超市购物车")) {
                                        ll_gwc.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_gwc.setVisibility(View.GONE);
                                        tv_title.setText(title);
                                    }
                                    // Order-confirmation and app-download page titles cause an
                                    // immediate step back in history, so the user stays on the
                                    // earlier page.
                                    if (pageTitle.equals("确认订单") || pageTitle.equals("天猫通用下载页") || pageTitle.equals("随时随地 想淘就淘")) {
                                        mWeb.goBack();
                                    }
                                }
                            }
                        });



                        mWeb.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                                super.onPageStarted(arg0, arg1, arg2);

                            }

                            @Override

                            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

                                Log.e("=url shouldIntercept=", url);

                                return super.shouldInterceptRequest(webView, url);

                            }

                            @Override

                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                Log.e("=url shouldOverrideU=", url);
                                // Return values follow the WebViewClient contract: true means the
                                // WebView does not load the URL, false means it does. App-scheme
                                // links and any URL containing "downloadApp" are swallowed with
                                // nothing opened. Web schemes load in place; the "http" prefix
                                // test already covers https.
                                if (url.startsWith("tbopen") || url.startsWith("tmall") || url.startsWith("taobao") || url.startsWith("pinduoduo://com.xunmeng.pinduoduo/goods.html") || url.contains("downloadApp") || url.startsWith("openapp.jdmobile")) {
                                    return true;
                                } else if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                                    return false;
                                }
                                try {
                                    // Any other scheme goes to the system as a browsable VIEW
                                    // intent in a new task. If no app can handle it, the method
                                    // falls through and returns false, so the WebView tries to
                                    // load the URL itself.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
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
                            public void onPageFinished(WebView arg0, String arg1) {
                                super.onPageFinished(arg0, arg1);
                                // pageTitle starts as the default shop title, so this check has a
                                // value even before the first title arrives. A download-promotion
                                // title sends the view back one step.
                                if (pageTitle.equals("下载天猫APP参与享福利")) {
                                    mWeb.goBack();
                                }


                                // Each finished page is checked again for a goods id, using the
                                // same rules as init without the desktop item host. Because
                                // getGoodsDetail drops calls while isload is false, a page that
                                // finishes during a pending request gets no detail request of its
                                // own.
                                String url = arg1;
                                if (url.contains("https://item.m.jd.com/product/") || url.contains("http://item.m.jd.com/product/")) {
                                    int index = url.indexOf("product/");
                                    String s = url.substring(index + 8, url.length());
                                    if (isNumeric(s)) {
                                        getGoodsDetail(s);
                                    } else {
                                        String quStr = "\\d+";
                                        Pattern p = Pattern.compile(quStr);
                                        Matcher m = p.matcher(s);
                                        String temStr = "";
                                        if (m.find()) {
                                            temStr = m.group(0);
                                        } else {
                                            temStr = s;
                                        }
                                        getGoodsDetail(temStr);
                                    }
                                } else if (url.contains("https://item.m.jd.com/ware/view.action") || url.contains("http://item.m.jd.com/ware/view.action")) {
                                    if (url.contains("wareId/")) {
                                        int index = url.indexOf("wareId/");
                                        String s = url.substring(index + 7, url.length());
                                        if (isNumeric(s)) {
                                            getGoodsDetail(s);
                                        } else {
                                            String quStr = "\\d+";
                                            Pattern p = Pattern.compile(quStr);
                                            Matcher m = p.matcher(s);
                                            String temStr = "";
                                            if (m.find()) {
                                                temStr = m.group(0);
                                            } else {
                                                temStr = s;
                                            }
                                            getGoodsDetail(temStr);
                                        }
                                    } else if (url.contains("wareId=")) {
                                        int index = url.indexOf("wareId=");
                                        String s = url.substring(index + 7, url.length());
                                        if (isNumeric(s)) {
                                            getGoodsDetail(s);
                                        } else {
                                            String quStr = "\\d+";
                                            Pattern p = Pattern.compile(quStr);
                                            Matcher m = p.matcher(s);
                                            String temStr = "";
                                            if (m.find()) {
                                                temStr = m.group(0);
                                            } else {
                                                temStr = s;
                                            }
                                            getGoodsDetail(temStr);
                                        }
                                    }
                                } else {
                                    // On a non-product page the bottom bar becomes INVISIBLE, so
                                    // it keeps its layout space, and the share button in the title
                                    // bar is removed.
                                    ll_wb_seek.setVisibility(View.INVISIBLE);
                                    bar_rl_right.setVisibility(View.GONE);
                                }
                                Log.e("=url onPageFinished=", arg1);
                            }

                            @Override
                            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                                // 证书校验失败时不继续加载
                                sslErrorHandler.cancel();
                            }
                        });

                    mWeb.loadUrl(url);

                }
        }catch (Exception e){

        }
    }

    /**
     * Binds the title bar and its buttons. The left close icon always finishes the activity. The
     * back icon walks the web history first, and the right icon opens the share popup.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        ImageView iv_dhu = (ImageView) findViewById(R.id.bar_iv_right);
        ImageView iv_left = (ImageView) findViewById(R.id.bar_iv_left_close);

        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView iv_browe_highback = (ImageView) findViewById(R.id.bar_iv_left);
             iv_browe_highback.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // goBack is used while the WebView has history; the activity finishes only
                     // from the first page.
                     if (mWeb.canGoBack()) {
                         mWeb.goBack();
                     } else {
                         finish();
                     }
                 }
             });

        iv_dhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only when ClickUtils.isFastClick returns true; otherwise the tap
                // is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                ShopPopWindow shopPopWindow=new ShopPopWindow();
                shopPopWindow.showSharePopupWindow(JdWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);

            }
        });

        personalCollect = new PersonalCollect(this, titleBarRL);
        // The share button is shown here only when isShare is set. A successful detail response
        // also makes it visible.
        if (isShare) {
            bar_rl_right.setVisibility(View.VISIBLE);
        }
        // The builder applies the default title text and the close and share icons. Page titles
        // received later replace this text.
        new TitleBarBuilder(titleBarRL).setTitleText("好物商城").setLeftImage(R.mipmap.icon_left_close).setRightImage(R.mipmap.icon_share_btn_logo).build();
    }

    /**
     * Default title, read by onPageFinished until onReceivedTitle supplies a real one.
     */
    private String pageTitle = "好物商城";

    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_x5_webview;
    }

    @Override
    protected void setListener() {
        ll_wb_seek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ll_wb_tkl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is null until a detail request succeeds, so a tap before then passes null.
                HomePresenter.getWxZlj(JdWebViewActivity.this, bean);
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                ShopPopWindow shopPopWindow=new ShopPopWindow();
                shopPopWindow.showSharePopupWindow(JdWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
            }
        });

        tv_hint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the hint dismisses the whole bottom bar for the current page. A later
                // successful response shows it again.
                ll_wb_seek.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It navigates the web history first and finishes only
        // when there is no page to return to.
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
     * Checks whether the whole string is digits. The pattern uses *, so the empty string also
     * counts as numeric: "123" and "" return true, while "123.html" returns false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    // 防止商品详情请求重复发出
    public boolean isload = true;
    private boolean isShare = false;

    /**
     * Sends one goods-detail request for id with the stored user id and shows the loading dialog.
     * While a request is pending, isload is false and further calls return without doing anything,
     * so ids seen in that window are dropped, not queued. Both callbacks set isload back to true.
     */
    public void getGoodsDetail(String id) {
        XLog.e("id==" + id);
        if (isload) {
            isload = false;
            MYQGoodsDetailRequest qGoodsDetailRequest = new MYQGoodsDetailRequest();
            qGoodsDetailRequest.setGoodsId(id);
            qGoodsDetailRequest.setUserId(SharedPreferenceUtil.getUserID(this));
            LoadDialogUtils.initDialog(this);
            Http.post(Http.createService(CpsAPi.class).getMYQGoodsDetail(RequestJsonBody.getInstance().getRequest(qGoodsDetailRequest)),
                    new DefaultResponseObserver<BaseResponse<TKlBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<TKlBean> baseResponse) {
                            super.onSuccess(baseResponse);
                            LoadDialogUtils.onAfter();
                            isload = true;
                            try {
                                // A backend code of "0" means success. A "0" response with null
                                // data changes no views, apart from closing the dialog and
                                // resetting isload.
                                if (baseResponse.getCode().equals("0")) {
                                    if (baseResponse.getData() != null) {
                                        ll_wb_seek.setVisibility(View.VISIBLE);
                                        ll_wb_tkl.setVisibility(View.VISIBLE);
                                        bar_rl_right.setVisibility(View.VISIBLE);
                                        goodsUrl_id = baseResponse.getData().getGoodsId();
                                        personalCollect.updata(baseResponse.getData());
                                        goodsUrl = baseResponse.getData().getClickUrl();
                                        bean = baseResponse.getData();
                                        personalCollect.updata(baseResponse.getData());
                                        // When both couponPrice and earnedGold are empty, the
                                        // coupon layout is replaced by the no-gold layout, and the
                                        // share fields keep their earlier values.
                                        if (StringUtils.isNull(baseResponse.getData().getCouponPrice())
                                                && StringUtils.isNull(baseResponse.getData().getEarnedGold())) {
                                            ll_wb_tkl.setVisibility(View.GONE);
                                            tv_wb_seek.setVisibility(View.GONE);
                                            rl_02.setVisibility(View.GONE);
                                            rl_no_gold.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_wb_tkl.setVisibility(View.VISIBLE);
                                            rl_02.setVisibility(View.VISIBLE);
                                            rl_no_gold.setVisibility(View.GONE);
                                            tv_wb_seek.setVisibility(View.GONE);
                                            String couponPrice = "无优惠券";
                                            // An empty coupon or one that parses to zero shows the
                                            // no-coupon label. A non-numeric coupon makes
                                            // Double.parseDouble throw, and the outer catch then
                                            // skips every later update in this branch. Example:
                                            // couponPrice "5" shows "优惠券:5" and builds the share
                                            // fragment "优惠券:券5元".
                                            if (StringUtils.isNull(baseResponse.getData().getCouponPrice())) {
                                                tv_couponprice.setText("无优惠券");
                                            } else if (Double.parseDouble(baseResponse.getData().getCouponPrice()) == 0) {
                                                tv_couponprice.setText("无优惠券");
                                            } else {
                                                couponPrice = "优惠券:券" + baseResponse.getData().getCouponPrice() + "元";
                                                tv_couponprice.setText("优惠券:" + baseResponse.getData().getCouponPrice());
                                            }
                                            String jieJin = "赠金:暂无赠金";
                                            // dispProfit is the reward shown on screen, while
                                            // normalProfit, below, feeds only the share title.
                                            if (StringUtils.isNull(baseResponse.getData().getDispProfit())) {
                                                tv_earnedgold.setVisibility(View.VISIBLE);
                                                tv_earnedgold.setText("暂无赠金");
                                            } else {
                                                tv_earnedgold.setVisibility(View.VISIBLE);
                                                tv_earnedgold.setText(baseResponse.getData().getDispProfit());
                                            }
                                            if (StringUtils.isNull(baseResponse.getData().getNormalProfit())) {
                                                jieJin = "赠金:暂无赠金";
                                            } else {
                                                jieJin = "赠金:" + baseResponse.getData().getNormalProfit();
                                            }
                                            // userOrgType "2" and "1" select two different badge
                                            // icons, and any other non-empty value hides the
                                            // badge. An empty value leaves the badge as it was.
                                            if (!StringUtils.isNull(baseResponse.getData().getUserOrgType())) {
                                                if (baseResponse.getData().getUserOrgType().equals("2")) {
                                                    iv_qi.setVisibility(View.VISIBLE);
                                                    iv_qi.setBackgroundResource(R.mipmap.icon_huijun);
                                                } else if (baseResponse.getData().getUserOrgType().equals("1")) {
                                                    iv_qi.setVisibility(View.VISIBLE);
                                                    iv_qi.setBackgroundResource(R.mipmap.icon_fff_qi);
                                                } else {
                                                    iv_qi.setVisibility(View.GONE);
                                                }
                                            }
                                            if (!StringUtils.isNull(baseResponse.getData().getRecommendedReward())) {
                                                tv_recommended_reward.setText("赚 " + baseResponse.getData().getRecommendedReward());
                                            }
                                            ll_wb_tkl.setVisibility(View.VISIBLE);
                                            tv_wb_seek.setVisibility(View.GONE);
                                            tv_amount.setText("¥" + baseResponse.getData().getAfterCouponPrice());
                                            // The share link is built from the goods id and the
                                            // user's stored invite code.
                                            share_url = "https://h5.shop.example/jd-info/" + baseResponse.getData().getGoodsId() + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(JdWebViewActivity.this);
                                            // Example: normalProfit "1.2", coupon "5" and
                                            // afterCouponPrice "39.9" give
                                            // "赠金:1.2,优惠券:券5元,券后价39.9元".
                                            shareTitle = jieJin + "," + couponPrice + ",券后价" + baseResponse.getData().getAfterCouponPrice() + "元";
                                            shareContent = baseResponse.getData().getGoodsName();
                                            shareImageUrl = baseResponse.getData().getGoodsImgUrl();
                                            // Assigned again only when clickUrl is non-empty, so
                                            // an empty value keeps the earlier assignment above.
                                            if (!StringUtils.isNull(baseResponse.getData().getClickUrl())) {
                                                goodsUrl = baseResponse.getData().getClickUrl();
                                            }
                                        }
                                    }
                                } else {
                                    // A non-zero code shows the backend message, hides the coupon
                                    // button and the share button, and reveals the search hint
                                    // instead.
                                    ToastUtil.toast(JdWebViewActivity.this, baseResponse.getMessage());
                                    ll_wb_tkl.setVisibility(View.GONE);
                                    bar_rl_right.setVisibility(View.GONE);
                                 tv_wb_seek.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }


                        }

                        @Override
                        public String onFailure(String code, String msg) {
                            // On failure the bar falls back to the no-gold layout and the share
                            // button is hidden.
                            LoadDialogUtils.onAfter();
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            ll_wb_tkl.setVisibility(View.GONE);
                           tv_wb_seek.setVisibility(View.GONE);
                            rl_02.setVisibility(View.GONE);
                            rl_no_gold.setVisibility(View.VISIBLE);
                            bar_rl_right.setVisibility(View.GONE);
                            url = "";
                            // The message is toasted only when ClickUtils.isFastClick returns
                            // true, which limits repeated failure toasts.
                            if (ClickUtils.isFastClick()) {
                                ToastUtil.toast(mContext, msg);
                            }
                            // isload is reset last, so a new request can start on the next page
                            // load or call.
                            isload = true;
                            return super.onFailure(code, msg);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed and the WebView is destroyed here. mWeb is null only if
        // init never ran.
        LoadDialogUtils.onAfter();
        if (mWeb != null) {
            mWeb.destroy();
        }
    }

}
