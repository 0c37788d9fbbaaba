/*
 * Hosts a shopping-site page in an X5 WebView and, when the loaded address is a recognised
 * item-detail URL, pulls the numeric goods id out of it and asks the backend for that item's
 * coupon, gift-money and share data. init configures the WebView, parses the starting URL and
 * loads it, then voidSetWebView installs clients whose onPageFinished repeats the same id parsing
 * for every later page. getCommissionUrlAndCreateTkl fills the bottom panels and the share/buy
 * fields (goodsUrl, share_url, shareTitle, shareContent, shareImageUrl), which the buy and share
 * buttons later hand on through getPids. The isload flag lets only one goods-info request run at a
 * time, and authCode keeps an OAuth-style code from being submitted twice.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.ActivityNotFoundException;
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
import android.webkit.JavascriptInterface;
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
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.request.CommissionUrlAndCreateTklRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.personal.webview.PersonalCollect;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.NetWorkUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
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
 * Activity whose layout, lifecycle hooks and listeners come from BaseActivity; the fields below
 * are shared between init, the WebView callbacks and the network callbacks.
 */
public class TBWebViewActivity extends BaseActivity {


    /**
     * Pairs with onResume so the analytics library can time this screen's session.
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

    /**
     * Right-hand title-bar area; it is shown or hidden depending on whether goods data could be
     * fetched for the current page.
     */
    private TextView tv_right;
    private TextView tv_title;
    private RelativeLayout bar_rl_right;
    ImageView iv_qi;
    private TextView tv_couponprice, tv_earnedgold, tv_recommended_reward;

    @Override
    protected void init() {


        // A translucent window format is set before the WebView is created.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Uses the legacy string SDK field; if parsing throws, the empty catch leaves hardware
            // acceleration unrequested instead of stopping setup.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // Read before initTitle, because initTitle decides from isShare whether the share area
        // starts visible.
        isShare = getIntent().getBooleanExtra("isShare", false);

        // Must run before the title text below, since it looks up tv_title and applies the default
        // title that jumpTitle then overrides.
        initTitle();

        url = getIntent().getStringExtra("url");
        Log.e("taobao", "=" + url);

        rl_02 = findViewById(R.id.rl_02);
        tv_recommended_reward = findViewById(R.id.tv_recommended_reward);
        jumpTitle = getIntent().getStringExtra("title");
        // A caller-supplied title wins; when it is present, onReceivedTitle also stops changing
        // the title and the cart panel.
        if (!StringUtils.isNull(jumpTitle)) {

            tv_title.setText(jumpTitle + "");
        }
        tv_wb_seek = findViewById(R.id.tv_wb_seek);
        ll_wb_tkl = findViewById(R.id.ll_wb_tkl);
        ll_wb_seek = findViewById(R.id.ll_wb_seek);
        ll_gwc = findViewById(R.id.ll_gwc);
        ll_gwc = findViewById(R.id.ll_gwc);
        ll_share = findViewById(R.id.ll_share);
        ll_buy = findViewById(R.id.ll_buy);
        rl_no_gold = findViewById(R.id.rl_no_gold);

        iv_qi = findViewById(R.id.iv_fqi);
        tv_amount = findViewById(R.id.tv_amount);
        tv_hint1 = findViewById(R.id.tv_hint1);
        tv_earnedgold = findViewById(R.id.tv_earnedgold);
        tv_couponprice = findViewById(R.id.tv_couponprice);
        mWeb = findViewById(R.id.third_service_main_web_view);
        // Several settings are applied twice in this method; the later call wins, so the database
        // path ends up in the db dir, the app cache in the cache dir, and the cache cap at 1024 *
        // 1024 * 5 = 5,242,880 bytes rather than Long.MAX_VALUE.
        WebSettings webSetting = mWeb.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = getDir("appcache", MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWeb.getSettings().setMixedContentMode(0);
        }
        WebSettings settings = mWeb.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("db", MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(this.getApplicationContext().getDir("cache", MODE_PRIVATE).getPath());

        settings.setAppCacheMaxSize(1024 * 1024 * 5);

        // Cookies are synced before the first load so the page sees stored login cookies.
        CookieSyncManager.createInstance(TBWebViewActivity.this);
        CookieSyncManager.getInstance().sync();


        webSetting.setJavaScriptEnabled(true);

        // Same URL classification as onPageFinished, run once for the starting URL; pageTitle is
        // still its default here because no page title has arrived yet.
        if (!StringUtils.isNull(url)) {
            if (url.contains("https://detail")) {
                ll_wb_seek.setVisibility(View.VISIBLE);
                // The &id test must come first, since any URL containing &id also contains id; +4
                // skips the four characters of &id=.
                if (url.contains("&id")) {
                    // Example: a query ending in &id=12345&spm=x leaves 12345&spm=x, which is not
                    // all digits, so the regex below narrows it to 12345.
                    String substring = url.substring(url.indexOf("&id") + 4, url.length());

                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        // Takes the first run of digits; if there is none, the unfiltered
                        // remainder is still sent as the id.
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);

                    }
                } else if (url.contains("id")) {
                    // Uses the first occurrence of id anywhere in the URL and skips id= with +3,
                    // e.g. ?id=678 gives 678.
                    String substring = url.substring(url.indexOf("id") + 3, url.length());
                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);


                    }

                }

            } else if (url.contains("https://ju.taobao.com/m/jusp/alone/detailwap/mtp.htm?")) {
                ll_wb_seek.setVisibility(View.VISIBLE);
                if (url.contains("item_id")) {
                    String substring = url.substring(url.indexOf("item_id") + 8, url.length());
                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    }
                }
            } else if (url.contains("https://h5.m.taobao.com/awp/core/detail")) {
                ll_wb_seek.setVisibility(View.VISIBLE);
                if (url.contains("&id")) {
                    String substring = url.substring(url.indexOf("&id") + 4, url.length());
                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    }
                } else if (url.contains("id")) {
                    String substring = url.substring(url.indexOf("id") + 3, url.length());
                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    }

                }
            } else if (url.contains("https://h5.m.taobao.com/trip/travel-detail/index/index.html?")) {
                ll_wb_seek.setVisibility(View.VISIBLE);
                if (url.contains("&id")) {
                    String substring = url.substring(url.indexOf("&id") + 4, url.length());

                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);

                    }
                } else if (url.contains("id")) {
                    String substring = url.substring(url.indexOf("id") + 3, url.length());
                    if (isNumeric(substring)) {
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    } else {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(substring);
                        if (matcher.find()) {
                            substring = matcher.group(0);
                        }
                        getCommissionUrlAndCreateTkl(substring, pageTitle);
                    }

                }
            }
        }
        // Loading starts after the goods-info request has already been fired, so both proceed in
        // parallel.
        mWeb.loadUrl(url);
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieSyncManager.getInstance().sync();
        // Installs the chrome and view clients; it does nothing when url is empty.
        voidSetWebView();

        if (NetWorkUtils.isUnknownByState(mContext)) {


        } else if (NetWorkUtils.isSuspendedByState(mContext)) {
        } else {

        }

    }

    private TextView tv_wb_seek;

    private LinearLayout ll_wb_tkl, ll_wb_seek, ll_gwc;

    private RelativeLayout ll_buy;
    private LinearLayout ll_share;
    private WebView mWeb;

    private RelativeLayout rl_no_gold;
    private TextView tv_amount, tv_hint1;

    /**
     * Wires the title-bar buttons: the close icon always finishes, while the back icon first walks
     * the WebView history.
     */
    public void initTitle() {

        titleBarRL = findViewById(R.id.rl_title_bar);
        tv_title = findViewById(R.id.bar_tv_title);
        bar_rl_right = findViewById(R.id.bar_rl_right);
        ImageView bar_iv_right = findViewById(R.id.bar_iv_right);
        ImageView bar_iv_left = findViewById(R.id.bar_iv_left_close);
        bar_iv_left.setVisibility(View.VISIBLE);
        bar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView bar_iv_left2 = findViewById(R.id.bar_iv_left);
        bar_iv_left2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mWeb is read at click time, after init has assigned it, so the lookup order in
                // init does not matter here.
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    finish();
                }
            }
        });
        //分享
        bar_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick gates the popup so repeated taps do not open several
                // share windows.
                if (ClickUtils.isFastClick()) {
                    //防止双击
                    final ShopPopWindow settingPopupWindow = new ShopPopWindow();
                    // Uses whatever share fields the last successful goods-info response set;
                    // before one arrives they are still null.
                    settingPopupWindow.showSharePopupWindow(TBWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                }
            }
        });
        // Created once per screen; each successful goods-info response is passed to its updata
        // method.
        personalCollect = new PersonalCollect(TBWebViewActivity.this, titleBarRL);
        if (isShare) {

            bar_rl_right.setVisibility(View.VISIBLE);
        }

        // Applies the default title and the close and share icons; init then replaces the title
        // text if a title extra was supplied.
        new TitleBarBuilder(titleBarRL)
                .setTitleText("示例商城")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightImage(R.mipmap.icon_share_btn_logo)
                .build();


    }


    /**
     * Relies on the views looked up in init being assigned already.
     */
    @Override
    protected void setListener() {

        ll_wb_seek.setOnClickListener(view -> {


        });
        ll_wb_tkl.setOnClickListener(view -> {


        });
        ll_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // Buy and share both go through getPids, whose boolean picks share popup
                    // (true) or opening goodsUrl (false).
                    getPids(false);
                }

            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    getPids(true);
                }

            }
        });
        rl_no_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored goodsUrl directly, without the pid check that the buy button
                // does.
                Aliblishow.AlibliShowUrl(TBWebViewActivity.this, goodsUrl);

            }
        });
        tv_hint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the goods panel for the rest of this page; the next recognised page shows
                // it again.
                ll_wb_seek.setVisibility(View.GONE);
            }
        });

    }


    /**
     * The hardware back key steps back through web history first and closes the screen only when
     * there is none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断webview是否可以退出
            if (mWeb.canGoBack()) {
                //回退当前的页面
                mWeb.goBack();
            } else {
                //退出当前界面
                finish();
            }
            // Returning true consumes the back key, so the default finish is not run a second
            // time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是不是数字
     *
     * @param str
     * @return
     */
    public boolean isNumeric(String str) {
        // The pattern allows zero digits, so an empty string also counts as numeric and is sent
        // unchanged as the id.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Checks with the backend whether the user has a stored pid before sharing or buying; a
     * loading dialog is shown until either callback runs.
     */
    public void getPids(boolean Share) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(CpsAPi.class).getPid(), new DefaultResponseObserver<BaseResponse<PidSBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(TBWebViewActivity.this, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<PidSBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();

                try {

                    // Only code "0" counts as success; any other code just shows the server
                    // message.
                    if (response.getCode().equals("0")) {

                        // A non-empty pid lets the action proceed; an empty one opens a two-button
                        // dialog whose second button calls Aliblishow.showLogin.
                        if (!StringUtils.isNull(response.getData().getCpsTbPid())) {
                            if (Share) {
                                final ShopPopWindow settingPopupWindow = new ShopPopWindow();
                                settingPopupWindow.showSharePopupWindow(TBWebViewActivity.this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                            } else {
                                Aliblishow.AlibliShowUrl(TBWebViewActivity.this, goodsUrl);
                            }
                        } else {
                            DialogUtil.showTwoButtonDialog(
                                    TBWebViewActivity.this, "尚未淘宝授权", "淘宝授权后才能获取和赠金", "不授权", "前往授权",
                                    new DialogInterface.OnClickListener() { // 第一个按钮
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() { // 第二个按钮
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Aliblishow.showLogin(TBWebViewActivity.this);
                                        }
                                    }
                            );
                        }


                    } else {
                        ToastUtil.toast(TBWebViewActivity.this, response.getMessage());
                    }
                } catch (Exception e) {
                }
            }

        });


    }

    /**
     * 是否可以加载数据
     */
    public boolean isload = true;
    /**
     * Set from the isShare extra; true shows the share area in the title bar from the start.
     */
    private boolean isShare = false;//是否是分享页面


    /**
     * Requests goods info for an id and updates the panels and share fields from the reply;
     * goodsId is stored even when the call is skipped.
     */
    public void getCommissionUrlAndCreateTkl(String id, String title) {
        XLog.e("id==" + id);
        goodsId = id;
        try {
            // isload is cleared before the request and set again in both callbacks, so calls made
            // while a request is in flight (e.g. from repeated onPageFinished events) are dropped,
            // not queued.
            if (isload) {
                isload = false;
                CommissionUrlAndCreateTklRequest request = new CommissionUrlAndCreateTklRequest();
                request.setGoodsId(id);
                request.setUserId(SharedPreferenceUtil.getUserID(this));
                LoadDialogUtils.initDialog(this);
                Http.post(Http.createService(CpsAPi.class).queryGooodsInfo(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<TKlBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        // On failure every goods panel is hidden, the no-gold area is shown and
                        // url is cleared.
                        LoadDialogUtils.onAfter();
                        ll_wb_tkl.setVisibility(View.GONE);
                        tv_wb_seek.setVisibility(View.GONE);
                        rl_02.setVisibility(View.GONE);
                        rl_no_gold.setVisibility(View.VISIBLE);
                        bar_rl_right.setVisibility(View.GONE);
                        url = "";
                        // The toast is shown only when ClickUtils.isFastClick returns true, the
                        // same check the buttons use.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        isload = true;
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TKlBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // isload is reset first so a later page can query again whatever branch
                        // follows.
                        isload = true;

                        if (response.getCode().equals("0")) {

                            // With data present, the panels and the share area are shown and the
                            // data is handed to personalCollect before the fields are checked.
                            if (response.getData() != null) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            ll_wb_tkl.setVisibility(View.VISIBLE);
                            bar_rl_right.setVisibility(View.VISIBLE);
                            personalCollect.updata(response.getData());

                            // Neither coupon nor gift money means nothing to show, so only the
                            // no-gold area stays visible.
                            if (StringUtils.isNull(response.getData().getCouponPrice()) && StringUtils.isNull(response.getData().getEarnedGold())) {

                                ll_wb_tkl.setVisibility(View.GONE);
                                rl_02.setVisibility(View.GONE);
                                tv_wb_seek.setVisibility(View.GONE);
                                rl_no_gold.setVisibility(View.VISIBLE);
                            } else {
                                ll_wb_tkl.setVisibility(View.VISIBLE);
                                rl_no_gold.setVisibility(View.GONE);
                                tv_wb_seek.setVisibility(View.GONE);

                                String coupon = "";
                                if (StringUtils.isNull(response.getData().getCouponPrice())) {
                                    coupon = "无优惠券";
                                    tv_couponprice.setText(coupon);

                                } else {

                                    // The coupon counts as absent when it parses to zero, so "0"
                                    // and "0.00" both give the no-coupon text; "5" shows 券 ¥5 and
                                    // adds 优惠券:券5元 to the share title.
                                    if (Double.parseDouble(response.getData().getCouponPrice()) == 0) {
                                        coupon = "无优惠券";
                                        tv_couponprice.setText(coupon);
                                    } else {
                                        coupon = "优惠券:券" + response.getData().getCouponPrice() + "元";
                                        tv_couponprice.setText("券 ¥" + response.getData().getCouponPrice());
                                    }
                                }
                                String mb = "";

                                // DispProfit is what the panel shows, while NormalProfit (below)
                                // goes into the share title; they are read separately.
                                if (StringUtils.isNull(response.getData().getDispProfit())) {
                                    tv_earnedgold.setVisibility(View.VISIBLE);
                                    tv_earnedgold.setText("暂无赠金");
                                } else {
                                    tv_earnedgold.setVisibility(View.VISIBLE);
                                    tv_earnedgold.setText(response.getData().getDispProfit());
                                }


                                if (StringUtils.isNull(response.getData().getNormalProfit())) {
                                    mb = "赠金:" + "暂无赠金";
                                } else {
                                    mb = "赠金:" + response.getData().getNormalProfit();
                                }

                                // Org type "2" and "1" pick the two badge images and any other
                                // value hides the badge; a missing type leaves the badge as it
                                // was.
                                if (!StringUtils.isNull(response.getData().getUserOrgType())) {


                                    if (response.getData().getUserOrgType().equals("2")) {
                                        iv_qi.setVisibility(View.VISIBLE);
                                        iv_qi.setBackgroundResource(R.mipmap.icon_huijun);
                                    } else if (response.getData().getUserOrgType().equals("1")) {
                                        iv_qi.setVisibility(View.VISIBLE);
                                        iv_qi.setBackgroundResource(R.mipmap.icon_fff_qi);
                                    } else {
                                        iv_qi.setVisibility(View.GONE);
                                    }
                                }
                                tv_amount.setText("¥" + response.getData().getAfterCouponPrice());
                                // Example: normal profit 1.2, coupon 5 and after-coupon price 10
                                // give 赠金:1.2,优惠券:券5元,券后价:10元.
                                shareTitle = mb + "," + coupon + "," + "券后价:" + response.getData().getAfterCouponPrice() + "元";
                                shareContent = response.getData().getGoodsName();
                                shareImageUrl = response.getData().getGoodsImgUrl();
                                // goodsUrl is the link the buy button and the no-gold area later
                                // open.
                                goodsUrl = response.getData().getClickUrl();
                                // The share link is built from the response goods id and the
                                // invite code stored in preferences.
                                share_url = "https://h5.shop.example/tb-info/" + response.getData().getGoodsId() + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(TBWebViewActivity.this) + "";
                                // Only a non-empty reward updates the label, so an earlier page's
                                // text stays otherwise.
                                if (!StringUtils.isNull(response.getData().getRecommendedReward())) {

                                    tv_recommended_reward.setText("赚 "+response.getData().getRecommendedReward());
                                }


                            }
                            }else {
                                // Code "0" with no data is handled like a failure: panels hidden,
                                // no-gold area shown, url cleared.
                                ll_wb_tkl.setVisibility(View.GONE);
                                tv_wb_seek.setVisibility(View.GONE);
                                rl_02.setVisibility(View.GONE);
                                rl_no_gold.setVisibility(View.VISIBLE);
                                bar_rl_right.setVisibility(View.GONE);
                                url = "";
                            }
                        } else {
                            // On a non-zero code url is replaced by the response click URL and
                            // tv_wb_seek is shown in place of the goods panel.
                            url = response.getData().getClickUrl();
                            ToastUtil.toast(TBWebViewActivity.this, response.getMessage());
                            ll_wb_tkl.setVisibility(View.GONE);
                            tv_wb_seek.setVisibility(View.VISIBLE);
                            bar_rl_right.setVisibility(View.GONE);
                        }
                        // Runs after every success response, whichever branch above was taken.
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "taobao");
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    PersonalCollect personalCollect;
    /**
     * Set only from a successful goods-info response; null until then.
     */
    private String goodsUrl;//去淘宝的链接
    /**
     * Last id passed to getCommissionUrlAndCreateTkl, even when that call was skipped by isload.
     */
    private String goodsId = "";
    private RelativeLayout rl_02;
    private String share_url;//分享的地址
    /**
     * Default used until onReceivedTitle delivers the real page title.
     */
    private String pageTitle = "淘宝";
    /**
     * Starting URL from the intent; the goods-info callbacks may clear it or replace it with the
     * click URL.
     */
    private String url;
    private String jumpTitle;
    private String shareImageUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * Last code passed to Aliblishow.tbAuth; both shouldOverrideUrlLoading and onPageFinished
     * compare against it so one redirect is submitted only once.
     */
    private String authCode;

    /**
     * Installs the chrome client (titles) and view client (navigation filtering, auth code
     * capture, per-page id parsing); any exception while doing so is swallowed.
     */
    private void voidSetWebView() {
        try {
            if (!TextUtils.isEmpty(url)) {
                mWeb.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                        return super.onJsConfirm(arg0, arg1, arg2, arg3);
                    }

                    View myVideoView;

                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

                    }

                    @Override
                    public void onHideCustomView() {
                        if (myVideoView != null) {
                            ViewGroup vg = (ViewGroup) myVideoView.getParent();
                            vg.removeView(myVideoView);
                        }

                    }

                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(null, url, message, result);
                    }

                    /**
                     * 当 WebView 加载之后，返回 HTML 页面的标题 Title
                     * @param view
                     * @param title
                     */
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Stored for onPageFinished, which both checks it and passes it on as the
                        // title argument.
                        pageTitle = title;

                        // Title-driven behaviour applies only when no title extra was supplied.
                        if (StringUtils.isNull(jumpTitle)) {
                            // Cart page titles show the cart panel and keep the current title
                            // text; every other title hides the panel and becomes the bar title.
                            if (pageTitle.equals("购物车") || pageTitle.equals("天猫超市购物车")) {

                                ll_gwc.setVisibility(View.VISIBLE);
                            } else {
                                ll_gwc.setVisibility(View.GONE);
                                tv_title.setText(title);
                            }

                            // Order-confirmation and app-download page titles are left at once by
                            // going back.
                            if (pageTitle.equals("确认订单") || pageTitle.equals("天猫通用下载页") || pageTitle.equals("随时随地 想淘就淘") || pageTitle.equals("聚划算APP下载")) {
                                mWeb.goBack();
                            }

                        }


                    }
                });
                mWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        XLog.e("id==" + s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {



                        // Captures the code from the auth redirect. Example: a query of
                        // code=abc&state=1 gives start after code= and end at the first &, so the
                        // code is abc; with no & the slice runs to the end.
                        if(url.startsWith("http://open.auth.example/?code="))
                        {
                            int end = url.indexOf("&");
                            String  code= url.substring(url.indexOf("code")+5, end < 0 ? url.length() : end);
                            // Skipping an empty or already-seen code stops the same redirect from
                            // triggering tbAuth again when onPageFinished sees it.
                            if(!StringUtils.isNull(code) && !code.equals(authCode)) {
                                authCode = code;
                                Aliblishow.tbAuth(TBWebViewActivity.this,code);
                            }
                        }

                        // Web URLs load in the WebView (return false) unless they contain login,
                        // in which case the view goes back and the navigation is cancelled.
                        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {

                            if (url.contains("login") || url.contains("login.taobao.com") || url.contains("login.m.taobao.com")) {
                                Log.e("=url shouldOverrideU=", url);
                                mWeb.goBack();// 返回前一个页面
                                return true;
                            }

                            return false;
                        }
                        // App-launch and intent: schemes are swallowed: returning true cancels
                        // them and nothing is opened.
                        if (url.startsWith("tbopen") || url.startsWith("tmall") || url.startsWith("taobao") || url.startsWith("intent:")) {

                            return true;
                        }
                        // Any other scheme is handed to the system as an ACTION_VIEW intent in a
                        // new task; when no app can handle it, ActivityNotFoundException leads to
                        // false and the WebView tries to load it.
                        try {
                            // 以下固定写法
                            final Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
                            // 会导致crash)
                            return false;
                        }

                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Dismisses the loading dialog on every finished page, including one that
                        // getCommissionUrlAndCreateTkl may have opened.
                        LoadDialogUtils.onAfter();

                        // The download-promo title or a login URL sends the view back a page.
                        if (pageTitle.equals("下载天猫APP参与享福利") || url.contains("login")) {

                            mWeb.goBack();// 返回前一个页面

                        }

                        // Same code capture as in shouldOverrideUrlLoading, for redirects that
                        // finish without passing through it.
                        if(url.startsWith("http://open.auth.example/?code="))
                        {
                            int end = url.indexOf("&");
                            String  code= url.substring(url.indexOf("code")+5, end < 0 ? url.length() : end);
                            if(!StringUtils.isNull(code) && !code.equals(authCode)) {
                                authCode = code;
                                Aliblishow.tbAuth(TBWebViewActivity.this,code);
                            }
                        }


                        // Same parsing as in init, except that when the remainder has no digits
                        // the whole remainder is sent as the id, e.g. &id=abc sends abc.
                        if (url.contains("https://detail")) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            if (url.contains("&id")) {
                                String substring = url.substring(url.indexOf("&id") + 4, url.length());
                                if (isNumeric(substring)) {


                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);

                                    if (matcher.find()) {
                                        content = matcher.group(0);

                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);
                                }


                            } else if (url.contains("id")) {
                                String substring = url.substring(url.indexOf("id") + 3, url.length());
                                if (isNumeric(substring)) {


                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);
                                    if (matcher.find()) {

                                        content = matcher.group(0);
                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);


                                }

                            }

                        } else if (url.contains("https://ju.taobao.com/m/jusp/alone/detailwap/mtp.htm?")) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            if (url.contains("item_id")) {
                                String substring = url.substring(url.indexOf("item_id") + 8, url.length());

                                if (isNumeric(substring)) {
                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);
                                    if (matcher.find()) {

                                        content = matcher.group(0);
                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);
                                }
                            }
                        } else if (url.contains("https://h5.m.taobao.com/awp/core/detail")) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            if (url.contains("&id")) {
                                String substring = url.substring(url.indexOf("&id") + 4, url.length());
                                if (isNumeric(substring)) {


                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);

                                    if (matcher.find()) {
                                        content = matcher.group(0);

                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);
                                }


                            } else if (url.contains("id")) {
                                String substring = url.substring(url.indexOf("id") + 3, url.length());
                                if (isNumeric(substring)) {


                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);
                                    if (matcher.find()) {

                                        content = matcher.group(0);
                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);


                                }

                            }
                        } else if (url.contains("https://h5.m.taobao.com/trip/travel-detail/index/index.html?")) {
                            ll_wb_seek.setVisibility(View.VISIBLE);
                            if (url.contains("&id")) {
                                String substring = url.substring(url.indexOf("&id") + 4, url.length());

                                if (isNumeric(substring)) {
                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);
                                    if (matcher.find()) {

                                        content = matcher.group(0);
                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);


                                }
                            } else if (url.contains("id")) {
                                String substring = url.substring(url.indexOf("id") + 3, url.length());
                                if (isNumeric(substring)) {
                                    getCommissionUrlAndCreateTkl(substring, pageTitle);
                                } else {
                                    String content = "";
                                    Pattern pattern = Pattern.compile("\\d+");
                                    Matcher matcher = pattern.matcher(substring);
                                    if (matcher.find()) {

                                        content = matcher.group(0);
                                    } else {
                                        content = substring;
                                    }
                                    getCommissionUrlAndCreateTkl(content, pageTitle);
                                }
                            }
                        } else {
                            // Pages that are not item details hide the share area and goods panel,
                            // so panels from a previous item do not linger.
                            bar_rl_right.setVisibility(View.GONE);
                            ll_wb_seek.setVisibility(View.GONE);

                        }

                        Log.e("=url onPageFinished=", url);
                    }


                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                        // Any certificate error cancels the load; the page does not proceed.
                        handler.cancel();

                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                        Log.e("=url shouldIntercept=", url);
                        // Login resources trigger a back step on the UI thread, since this
                        // callback may run off it.
                        if (url.contains("login")) {
                            Log.e("=url shouldInlogin =", url);
                            runOnUiThread(() -> mWeb.goBack());
                            // The empty string has no login, so this recursive call ends in the
                            // default interception for an empty URL.
                            return shouldInterceptRequest(webView, "");

                        }

                        return super.shouldInterceptRequest(webView, url);
                    }


                });
            }


        } catch (Exception e) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base class teardown; the null check covers a screen
        // destroyed before init assigned it.
        if (mWeb != null) {
            mWeb.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every view id looked up in init and initTitle.
        return R.layout.a_tb_x5_webview;
    }


    /**
     * JavaScript-bridge methods; the annotation exposes each to page scripts once an instance is
     * registered with the WebView.
     */
    class NativeFuncsForHtml {

        @JavascriptInterface
        public void nativeFunc() {

            // Bridge calls arrive off the main thread, so work is posted with runOnUiThread.
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                }
            });

        }

        @JavascriptInterface
        public void nativeFunc(final String str) {

            // The toast shows the string passed from the page and must run on the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                    ToastUtil.toast(TBWebViewActivity.this, str);
                }
            });

        }

        @JavascriptInterface
        public void inf(String str) {

            // Only logs, so it runs directly on the calling bridge thread.
            Log.e("String", "可以做一些因方法被调用后而发生改变的事情:");

        }

    }
}
