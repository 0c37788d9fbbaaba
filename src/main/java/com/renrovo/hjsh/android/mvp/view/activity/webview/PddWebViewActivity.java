/*
 * Shows a goods page in a Tencent X5 WebView and lays coupon, reward and share controls over it,
 * filled from a goods-detail request. init finds the views and reads the "data" extra for the page
 * address and goods sign. It then starts getGoodsDetail, configures the WebView and calls
 * voidSetWebView, which installs the clients and loads the page. The clients steer navigation by
 * page title, URL and scheme, and toggle the search and share areas. The request callbacks fill
 * the share fields that both share buttons read, and the isLoad flag blocks a second request while
 * one is running.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.PddGoodsDetail;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.ui.personal.webview.PersonalCollect;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtils;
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

import java.util.regex.Pattern;

public class PddWebViewActivity extends BaseActivity {
    // 开始加载时的全局锁
    public boolean isLoad = true;
    // 商品链接地址
    private String url;
    // 页面标题
    private String pageTitle = "优品商城";
    // 处理搜索与购物车按钮布局
    private LinearLayout ll_wb_tkl, ll_wb_seek, ll_share, ll_gwc;
    // 获取webview
    private WebView mWeb;
    // 获取文本
    private TextView tv_wb_seek, tv_earnedgold, tv_couponprice, tv_recommended_reward, tv_amount, tv_title;
    private RelativeLayout rl_no_gold, bar_rl_right;
    private TextView tv_right;
    private boolean isShare = false;
    PersonalCollect personalCollect;
    // 转链后的id
    private String goodsUrl_id;
    private String jumpTitle;
    /**
     * Filled only on a successful detail response that has a coupon or a reward; until then both
     * share buttons pass null values to the popup.
     */
    private String share_url, shareTitle, shareContent, shareImageUrl;


    ImageView iv_qi;

    /**
     * Comes from the Serializable extra "data"; when it is absent, url stays null and
     * voidSetWebView installs no clients.
     */
    RecommendGoodsBean recommendGoodsBean;


    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_x5_webview;
    }

    @Override
    protected void onPause() {
        // Closes the loading dialog when the screen leaves the foreground, so a dialog opened in
        // onPageStarted or getGoodsDetail does not outlive it.
        super.onPause();
        LoadDialogUtils.onAfter();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void init() {
        // The window is switched to a translucent pixel format before any views are found or the
        // WebView is set up.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //开启硬件加速
        try {
            // Build.VERSION.SDK is the API level as a string; any parse failure is swallowed and
            // the window is left without the hardware-acceleration flag.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        tv_wb_seek = findViewById(R.id.tv_wb_seek);
        ll_wb_tkl = findViewById(R.id.ll_wb_tkl);
        ll_wb_seek = findViewById(R.id.ll_wb_seek);
        ll_gwc = findViewById(R.id.ll_gwc);
        ll_gwc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        iv_qi = findViewById(R.id.iv_fqi);//用户机构类型标识
        rl_no_gold = findViewById(R.id.rl_no_gold);
        tv_earnedgold = findViewById(R.id.tv_earnedgold);//赠金
        tv_couponprice = findViewById(R.id.tv_couponprice);//优惠券

        tv_recommended_reward = findViewById(R.id.tv_recommended_reward);//赚

        initTitle();
        // The detail request is started before the WebView is configured, but its callbacks arrive
        // asynchronously and touch only views found earlier in init or in initTitle.
        recommendGoodsBean = (RecommendGoodsBean) getIntent().getSerializableExtra("data");

        if (recommendGoodsBean != null) {
            url = recommendGoodsBean.getGoodsUrl(); // the page shown, as JdWebViewActivity takes it
            getGoodsDetail(recommendGoodsBean.getPddGoodsSign());//传入商品标识
        }
        ll_share = findViewById(R.id.ll_share);

        tv_amount = findViewById(R.id.tv_amount);
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);
        WebSettings mWebSettings = mWeb.getSettings();
        // Several of the settings below are set twice. The later calls win, so the database path
        // ends as the "db" directory, the app cache path as "cache", and the cache size as 5 *
        // 1024 * 1024 = 5,242,880 bytes instead of Long.MAX_VALUE.
        mWebSettings.setAllowFileAccess(true);//设置可以访问文件
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true); //支持缩放
        mWebSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setSupportMultipleWindows(false);//多窗口

        mWebSettings.setAppCacheEnabled(true);//是否使用缓存
        mWebSettings.setDomStorageEnabled(true);//DOM Storage  设置是否支持 HTML5 的 sessionStorage 属性的
        mWebSettings.setJavaScriptEnabled(true); //开启javascript
        mWebSettings.setGeolocationEnabled(true);//开启定位
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        mWebSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        mWebSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The mixed-content mode API exists only from Lollipop, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings settings = mWeb.getSettings();
            // 允许加载混合内容
            settings.setMixedContentMode(0);
        }

        // 设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        mWebSettings.setDomStorageEnabled(true);
        //开启database storage API功能
        mWebSettings.setDatabaseEnabled(true);
        String cacheDirPath = getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath();
        //设置数据库缓存路径
        mWebSettings.setDatabasePath(cacheDirPath);
        // 开启Application Cache功能
        mWebSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // 设置Application Caches缓存目录
        mWebSettings.setAppCachePath(appCachePath);
        // 设置Application Caches缓存大小
        mWebSettings.setAppCacheMaxSize(5 * 1024 * 1024);

        // This first load runs before any client is installed; voidSetWebView loads url again once
        // the clients are in place.
        mWeb.loadUrl(url);
        // createInstance has to run before getInstance, so that cookies shared with the WebView
        // can be synced.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
        voidSetWebView();
        // Replaces the PersonalCollect made in initTitle; onSuccess updates only this later
        // instance.
        personalCollect = new PersonalCollect(this, titleBarRL);
    }

    /**
     * Installs the chrome and view clients and reloads url, only when url is non-empty; any
     * exception during setup is swallowed, and the page may then be left with only the first load.
     */
    private void voidSetWebView() {
        try {
            if (!TextUtils.isEmpty(url)) {
                mWeb.setWebChromeClient(new WebChromeClient() {
                    View myVideoView;

                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                        return super.onJsAlert(null, url, message, result);
                    }

                    @Override
                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        return super.onJsConfirm(view, url, message, result);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        Log.e("=pageTitle=", title);
                        pageTitle = title;
                        if (StringUtils.isNull(jumpTitle)) {
                            if (pageTitle.equals("购物车") || pageTitle.equals("天猫超市购物车")) {
                                ll_gwc.setVisibility(View.VISIBLE);
                            } else {
                                ll_gwc.setVisibility(View.GONE);
                                tv_title.setText(title);
                            }
                            if (pageTitle.equals("确认订单") || pageTitle.equals("天猫通用下载页") || pageTitle.equals("随时随地 想淘就淘")) {
                                mWeb.goBack();
                            }
                        }

                    }

                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                    }

                    @Override
                    public void onHideCustomView() {
                        // 移除
                        if (myVideoView != null) {
                            ViewGroup parent = (ViewGroup) myVideoView.getParent();
                            parent.removeView(myVideoView);
                        }
                    }
                });
                mWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // A certificate error aborts the load instead of proceeding, so the page
                        // stays blank for that request.
                        sslErrorHandler.cancel();   //证书错误时取消加载
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Each page start opens the loading dialog, and onPageFinished closes it
                        // again.
                        LoadDialogUtils.initDialog(PddWebViewActivity.this);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LoadDialogUtils.onAfter();
                        // Cookies are accepted and logged for the finished URL; the title check
                        // uses pageTitle, which holds the last title reported before the page
                        // finished.
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        XLog.e("=cookieManager=", cookieManager.getCookie(url));
                        if (pageTitle.equals("下载天猫APP参与享福利")) {
                            mWeb.goBack();
                        }

                        // Finishing on the https store listing page for the package named here
                        // steps back to the previous page, just as the http form of the same
                        // address does in shouldOverrideUrlLoading.
                        if (url.equals("https://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {
                            mWeb.goBack();
                        }

                        // The search layout is shown only on the two goods-page URL forms. Any
                        // other page hides it and also the share area, even when onSuccess had
                        // made that area visible.
                        if (url.contains("https://mobile.yangkeduo.com/goods2.html") || url.contains("https://mobile.yangkeduo.com/goods.html?")) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                        } else {
                            ll_wb_seek.setVisibility(View.GONE);
                            bar_rl_right.setVisibility(View.GONE);
                        }
                        Log.e("=url onPageFinished=", url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 控制网页点击跳转（当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
                        // 返回true，意味着主程序接管网页加载，如果返回false，让webview自己处理。）
                        Log.e("=url shouldOverrideU=", url);
                        if (url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {
                            mWeb.goBack();
                        } else if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                            return false;
                        } else {
                            if (url.startsWith("tbopen") || url.startsWith("tmall") || url.startsWith("taobao") || url.startsWith("pinduoduo://com.xunmeng.pinduoduo/goods.html") || url.startsWith("pinduoduo://")) {
                                return true;
                            } else {
                                try {
                                    // A browsable VIEW intent with no component or selector lets
                                    // the system choose the handling app; FLAG_ACTIVITY_NEW_TASK
                                    // starts it in its own task.
                                    Intent intent = new Intent();
                                    intent.setAction(android.content.Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    Uri uri = Uri.parse(url);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(uri);
                                    PddWebViewActivity.this.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                        Log.e("=url shouldIntercept=", s);
                        return super.shouldInterceptRequest(webView, s);
                    }
                });
                mWeb.loadUrl(url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the title-bar views and sets their click handlers; it has to run before
     * getGoodsDetail, because the callbacks use bar_rl_right and tv_title.
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        tv_title = findViewById(R.id.bar_tv_title);
        bar_rl_right = findViewById(R.id.bar_rl_right);
        ImageView bar_iv_right = findViewById(R.id.bar_iv_right);
        ImageView bar_iv_left_close = (ImageView) findViewById(R.id.bar_iv_left_close);
        bar_iv_left_close.setVisibility(View.VISIBLE);
        // The close button finishes at once, while the left arrow first steps back through WebView
        // history.
        bar_iv_left_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView bar_iv_left = (ImageView) findViewById(R.id.bar_iv_left);
        bar_iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    finish();
                }
            }
        });
        bar_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickUtils.isFastClick gates the popup so that repeated taps do not open several
                // share windows.
                if (ClickUtils.isFastClick()) {
                    ShopPopWindow shopPopWindow = new ShopPopWindow();
                    shopPopWindow.showSharePopupWindow(PddWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                }
            }
        });
        personalCollect = new PersonalCollect(this, titleBarRL);
        // isShare is false at this point, so the share area is shown later, by onSuccess, not
        // here.
        if (isShare) {
            bar_rl_right.setVisibility(View.VISIBLE);
        }
        TitleBarBuilder builder = new TitleBarBuilder(titleBarRL)
                .setTitleText("优品商城")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightImage(R.mipmap.icon_share_btn_logo);
        builder.build();
    }

    @Override
    protected void setListener() {
        ll_wb_seek.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ll_wb_tkl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // goodsUrl_id is null until a successful detail response sets it, so taps before
                // then pass null to HomePresenter.
                boolean isInstall = CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo");
                HomePresenter.getGoodsZsUnitUrl(PddWebViewActivity.this, goodsUrl_id, isInstall);
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    ShopPopWindow shopPopWindow = new ShopPopWindow();
                    shopPopWindow.showSharePopupWindow(PddWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                }
            }
        });
    }

    /**
     * Back steps through WebView history and closes the screen only when nothing is left;
     * returning true consumes the key so the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
     * The pattern allows zero or more digits, so "123" and the empty string both match, "12.5" and
     * "-1" do not, and a null argument throws.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }


    /**
     * 获取拼多多商品详情
     *
     * @param goods_sign
     */
    public void getGoodsDetail(String goods_sign) {
        // When a request is still pending, the call returns without doing anything.
        if (isLoad) {
            isLoad = false;
            XLog.e("id==" + goods_sign);

            PddGoodsDetail request = new PddGoodsDetail();
            request.setGoodsSign(goods_sign);
            // The request carries the goods sign from the extra and the stored user id, and is
            // posted as a JSON body.
            request.setUserId(SharedPreferenceUtil.getUserID(this));
            LoadDialogUtils.initDialog(this);
            Http.post(Http.createService(CpsAPi.class).getPddGoodsDetail(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<TKlBean>>() {

                @Override
                public String onFailure(String code, String result) {
                    LoadDialogUtils.onAfter();
                    ll_wb_tkl.setVisibility(View.GONE);
                    tv_wb_seek.setVisibility(View.VISIBLE);
                    tv_wb_seek.setText("此商品无优惠券及赠金");
                    bar_rl_right.setVisibility(View.GONE);
                    url = "";
                    if (ClickUtils.isFastClick()) {
                        ToastUtil.toast(mContext, result);
                    }
                    isLoad = true;
                    return super.onFailure(code, result);
                }

                @Override
                public void onSuccess(BaseResponse<TKlBean> data) {
                    // isLoad is reset before the body is parsed, so a parsing exception, which the
                    // catch below swallows, still lets a later request through.
                    super.onSuccess(data);
                    LoadDialogUtils.onAfter();
                    isLoad = true;
                    try {
                        if (data.getData() != null) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            ll_wb_tkl.setVisibility(View.VISIBLE);
                            goodsUrl_id = data.getData().getGoodsId();
                            personalCollect.updata(data.getData());
                            bar_rl_right.setVisibility(View.VISIBLE);
                            // When both coupon price and earned gold are empty, only the no-gold
                            // layout is shown and the share fields are left unset.
                            if (StringUtils.isNull(data.getData().getCouponPrice()) && StringUtils.isNull(data.getData().getEarnedGold())) {
                                ll_wb_tkl.setVisibility(View.GONE);
                                tv_wb_seek.setVisibility(View.GONE);
                                rl_no_gold.setVisibility(View.VISIBLE);
                            } else {
                                ll_wb_tkl.setVisibility(View.VISIBLE);
                                rl_no_gold.setVisibility(View.GONE);
                                tv_wb_seek.setVisibility(View.GONE);
                                rl_no_gold.setVisibility(View.GONE);
                                String share_normalProfit = null;
                                if (StringUtils.isNull(data.getData().getNormalProfit())) {
                                    share_normalProfit = "赠金:暂无赠金";
                                } else {
                                    share_normalProfit = "赠金:" + data.getData().getNormalProfit();
                                }
                                String couponPrice = null;
                                if (StringUtils.isNull(data.getData().getCouponPrice())) {
                                    tv_couponprice.setText("无优惠券");
                                    couponPrice = "无优惠券";
                                } else {
                                    // A coupon price that parses to zero, e.g. "0.00", is treated
                                    // the same as a missing one; a non-numeric value throws, and
                                    // the catch then skips every step after this one.
                                    if (Double.parseDouble(data.getData().getCouponPrice()) == 0) {
                                        couponPrice = "无优惠券";
                                        tv_couponprice.setText("无优惠券");

                                    } else {
                                        couponPrice = "优惠券:券" + data.getData().getCouponPrice() + "元";
                                        tv_couponprice.setText("优惠券" + data.getData().getCouponPrice());

                                    }
                                }
                                if (StringUtils.isNull(data.getData().getDispProfit())) {
                                    tv_earnedgold.setVisibility(View.VISIBLE);
                                    tv_earnedgold.setText("暂无赠金");
                                } else {
                                    tv_earnedgold.setVisibility(View.VISIBLE);
                                    tv_earnedgold.setText(data.getData().getDispProfit());
                                }

                                // Org type "2" and "1" each pick a badge and any other value hides
                                // it; an empty value leaves the badge as it was.
                                if (!StringUtils.isNull(data.getData().getUserOrgType())) {
                                    if (data.getData().getUserOrgType().equals("2")) {
                                        iv_qi.setVisibility(View.VISIBLE);
                                        iv_qi.setBackgroundResource(R.mipmap.icon_huijun);
                                    } else if (data.getData().getUserOrgType().equals("1")) {
                                        iv_qi.setVisibility(View.VISIBLE);
                                        iv_qi.setBackgroundResource(R.mipmap.icon_fff_qi);
                                    } else {
                                        iv_qi.setVisibility(View.GONE);
                                    }
                                }
                                if (!StringUtils.isNull(data.getData().getRecommendedReward())) {
                                    tv_recommended_reward.setText("赚 " + data.getData().getRecommendedReward());
                                }
                                // A null after-coupon price would show as "¥null" here and in the
                                // share title.
                                tv_amount.setText("¥" + data.getData().getAfterCouponPrice());

                                share_url = "https://h5.shop.example/pdd-info/" + data.getData().getGoodsId() + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(PddWebViewActivity.this);
                                // For example, normal profit 1.5, coupon 3 and after-coupon price
                                // 9.9 give the title "赠金:1.5,优惠券:券3元,券后价:9.9元".
                                shareTitle = share_normalProfit + "," + couponPrice + ",券后价:" + data.getData().getAfterCouponPrice() + "元";
                                shareContent = data.getData().getGoodsName();
                                shareImageUrl = data.getData().getGoodsImgUrl();
                            }

                        }

                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before the WebView is destroyed, and the dialog is closed after the
        // base teardown so none stays open after the screen is gone.
        if (mWeb != null) {
            mWeb.stopLoading();
            mWeb.destroy();
        }
        super.onDestroy();
        LoadDialogUtils.onAfter();
    }

}
