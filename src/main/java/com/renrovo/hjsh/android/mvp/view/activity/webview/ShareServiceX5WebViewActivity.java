/*
 * Shows a web page in a Tencent X5 WebView under a title bar, and exposes a JavaScript bridge
 * named "activity" so the page can trigger sharing, WeChat payments, store orders and jumps to
 * native screens. init reads the intent extras "list", "url" and "title" and loads the page. It
 * then calls initWeChatPay, which registers the WeChat API and starts getIP to fetch the client IP
 * that later payment requests carry. Each bridge call arrives off the UI thread and hops onto it
 * with runOnUiThread; the three payment calls first check isAppPage against the page currently
 * shown. The url and bean fields are shared between the title-bar share button, getShareInfo and
 * the bridge, and the static activity field points at the live instance until onDestroy clears it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.AppPageBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.ShareCodeBean;
import com.renrovo.hjsh.android.model.bean.ShareInfoBean;
import com.renrovo.hjsh.android.model.bean.StorePlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.model.bean.pay.IpBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.bean.wx.CardCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.pay.GtWeChantPayRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.auth.AuthenticationActvity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.X5PhonePayUtils;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.SettingsUtils;
import com.renrovo.hjsh.android.mvp.view.activity.webview.utils.StorePlaceOrderUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * setListener is left empty because every listener is wired up in initTitle.
 */
public class ShareServiceX5WebViewActivity extends BaseActivity {

    /**
     * mWeb stays null until init looks it up, which is why the title-bar back handler and goback
     * check it first.
     */
    private WebView mWeb;
    private TextView tv_title, tv_right;
    private RelativeLayout bar_rl_right;
    /**
     * api is created in initWeChatPay and passed on by weChantPay, phonePay and goodPay to send
     * payment requests; it is null until init has run.
     */
    IWXAPI api;
    /**
     * ip is filled asynchronously by getIP and only on reply code "0", so a payment started before
     * that reply, or after a failure, sends null.
     */
    private String ip;
    /**
     * listBean comes from the optional serializable extra "list"; only its title is read, as the
     * fallback share title.
     */
    private getTServiceCenterBean.ListBean listBean;
    /**
     * onDestroy clears activity only when it still points at this instance, so destroying an older
     * screen does not wipe a newer one.
     */
    public static ShareServiceX5WebViewActivity activity;
    /**
     * url starts as the "url" extra; getShareInfo later overwrites it with share links, and
     * urlPrefix and nativeFunc(String) read whatever it holds at that moment.
     */
    private String url;
    private String jumpTitle;
    /**
     * bean holds share content: the page sets it through nativeFunc(String), or the share button
     * builds a fallback when it is still null, and it is reused after that.
     */
    ShareBean bean;
    private String Share_url;
    private boolean issooldierVerify=false;

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page statistics expect onPause and onResume to be reported in pairs for each
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_x5_webview;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        activity = this;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is the API level as a string; if parsing it throws, the empty
            // catch means hardware acceleration is simply not requested.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception e) {
        }
        // initTitle has to run first because it assigns tv_title, which the next lines write to.
        initTitle();
        listBean = (getTServiceCenterBean.ListBean) getIntent().getSerializableExtra("list");
        url = getIntent().getStringExtra("url");
        jumpTitle = getIntent().getStringExtra("title");
        // With no "title" extra, the bar keeps the single space that TitleBarBuilder sets.
        if (!StringUtils.isNull(jumpTitle)) {
            tv_title.setText(jumpTitle + "");
        }
        mWeb = (WebView) findViewById(R.id.third_service_main_web_view);

        // 添加js交互接口类，并起别名 activity
        NativeFuncsForHtml my_js_object = new NativeFuncsForHtml();
        // Script on the page reaches these methods as window.activity.*; the interface is
        // registered before loadUrl so the first page already sees it.
        mWeb.addJavascriptInterface(my_js_object, "activity");

        SettingsUtils.setWebUtils(mWeb, this, getApplicationContext());
        mWeb.loadUrl(url);
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieSyncManager.getInstance().sync(); // sync cookies   在此之前必须先创建了 CookieSyncManager
        SettingsUtils.setWebChromeClient(mWeb, this);
        // initWeChatPay also fires getIP, so a loading dialog shows while the page is loading.
        initWeChatPay();
    }

    /**
     * The close icon finishes the screen right away, while the left bar button first walks back
     * through the web history.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tv_title = (TextView) findViewById(R.id.bar_tv_title);
        bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        bar_rl_right.setVisibility(View.VISIBLE);
        ImageView closeImageview = (ImageView) findViewById(R.id.bar_iv_left_close);
        closeImageview.setVisibility(View.VISIBLE);
        closeImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightImage(R.mipmap.icon_share_btn_logo)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWeb != null) {
                            if (mWeb.canGoBack()) {
                                mWeb.goBack();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The share link is built from the original "url" extra, not from the url
                        // field, and everything after '?' is replaced; for example "page?a=1" with
                        // invite code C becomes "page?inviteCode=C".
                        MPopWindow mPopWindow = new MPopWindow();
                        String url = getIntent().getStringExtra("url");
                        String shareUrl = "";
                        if (url.contains("?")) {
                            shareUrl = url.substring(0, url.indexOf("?") + 1) + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        } else {
                            shareUrl = url + "?" + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        // Content that the page has already pushed through nativeFunc(String)
                        // wins; otherwise the fallback takes the listBean title and a fixed
                        // description.
                        if (bean == null) {
                            bean = new ShareBean();
                            bean.setLinkUrl(shareUrl);
                            if (listBean != null) {
                                bean.setTitle(listBean.getTitle());
                            }

                            bean.setDesc("惠军生活为您服务");
                        }

                        // The link is passed on its own as well, because a bean supplied by the
                        // page may carry a different linkUrl.
                        mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this, titleBarRL, shareUrl, bean);
                    }
                })
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // The back key steps back through web history and finishes only on the first page;
        // returning true consumes the key so the default finish does not also run.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // CookieManager is process-wide, so removeAllCookie clears the cookies of every X5 web
        // view in the app, not just this one.
        if (null != mWeb) {
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            mWeb.setWebChromeClient(null);
            mWeb.setWebViewClient(null);
            mWeb.clearCache(true);
            // The view is detached from its parent before destroy so the layout does not keep a
            // reference to a destroyed WebView.
            if (mWeb.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWeb.getParent()).removeView(mWeb);
            }
            mWeb.destroy();
        }
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * 初始化微信
     */
    public void initWeChatPay() {
        // The API is created without an app id and then registered with one; sendReq in the
        // payment paths relies on this registration.
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        getIP();
    }

    /**
     * Parses the page's JSON into CardCodeBean, adds the cached ip and the stored user id, and
     * posts the order; only a reply with code "0" turns the returned WxPayBean into a PayReq for
     * the WeChat app, and the payment result comes back outside this class.
     */
    public void weChantPay(String cardCodeJson) {
        CardCodeBean bean = new Gson().fromJson(cardCodeJson, CardCodeBean.class);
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
                // 12: 需要先完成认证
                if (code.equals("12")) {
                    // The confirm button opens SoldierBankActivity; cancel only dismisses the
                    // dialog.
                    DialogUtil.showTwoButtonDialog(mContext, "提示", message, "取消", "前往认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                        }
                    });
                } else {
                    ToastUtil.toast(mContext, message);
                }
                // Returning the parent's result keeps DefaultResponseObserver's own failure
                // handling.
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<WxPayBean> response) {
                super.onSuccess(response);
                // A success reply whose code is not "0" only shows the server message as a toast.
                if (response.getCode().equals("0")) {
                    LoadDialogUtils.onAfter();

                    PayReq req = new PayReq();
                    req.appId = response.getData().getAppId();
                    req.partnerId = response.getData().getPartnerId();
                    req.prepayId = response.getData().getPrepayId();
                    req.packageValue = response.getData().getPackageValue();
                    req.nonceStr = response.getData().getNonceStr();
                    req.timeStamp = response.getData().getTimeStamp();
                    req.sign = response.getData().getSign();

                    api.sendReq(req);
                } else {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    /**
     * Keeps everything up to and including the first '?' and drops the query, so "page?a=1" gives
     * "page?" and "page" gives "page?". It reads the current url field, which getShareInfo may
     * already have rewritten, and the path stays the same either way.
     */
    private String urlPrefix() {
        return url.contains("?") ? url.substring(0, url.indexOf("?") + 1) : url + "?";
    }

    /**
     * An empty shareCode shares the invite link at once. Otherwise ShareInfoBean is fetched and
     * shared with its title, content and icon, and a failure falls back to a plain link carrying
     * the code; for example "page?a=1" with invite C and code 7 becomes
     * "page?inviteCode=C&shareCode=7".
     */
    public void getShareInfo(final String shareCode) {
        try{
            if (StringUtils.isNull(shareCode)){
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                MPopWindow mPopWindow = new MPopWindow();
                mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this,titleBarRL,url );
            }else {
                LoadDialogUtils.initDialog(this);

                Http.post(Http.createService(API.class).getShareInfo(shareCode), new DefaultResponseObserver<BaseResponse<ShareInfoBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        if (!StringUtils.isNull(shareCode)) {
                            url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)+"&shareCode="+shareCode;
                        } else {
                            url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        MPopWindow mPopWindow = new MPopWindow();
                        mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this,titleBarRL,url );
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShareInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // This local bean hides the field; each property is set only when the
                        // server sends a non-empty value, and the link uses the shareCode returned
                        // by the server, not the one passed in.
                        ShareBean bean = new ShareBean();
                        if (!StringUtils.isNull(response.getData().getTitle())) {
                            bean.setTitle(response.getData().getTitle());
                        }
                        if (!StringUtils.isNull(response.getData().getContent())) {
                            bean.setDesc(response.getData().getContent());
                        }
                        if (!StringUtils.isNull(response.getData().getIcon())) {
                            bean.setImgUrl(response.getData().getIcon());
                        }

                        url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&shareCode=" + response.getData().getShareCode();

                        MPopWindow mPopWindow = new MPopWindow();
                        mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this, titleBarRL, url, bean);
                    }
                });
            }

        }catch (Exception e){
            LoadDialogUtils.onAfter();
            if (!StringUtils.isNull(shareCode)) {
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)+"&shareCode="+shareCode ;
            } else {
                url = urlPrefix() + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
            }

            MPopWindow mPopWindow = new MPopWindow();
            mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this,titleBarRL,url );

        }

    }

    public void getIP() {
        // The IP reply is cached in ip for the payment requests; on failure the server message is
        // shown as a toast.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getIP(), new DefaultResponseObserver<BaseResponse<IpBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<IpBean> response) {
                super.onSuccess(response);
                if (response.getCode().equals("0")) {
                    LoadDialogUtils.onAfter();
                    ip = response.getData().getClientIP();
                } else {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Unlike the back key, this never finishes the screen when there is no history left.
     */
    public void goback() {
        if (null != mWeb) {
            mWeb.goBack();
        }
    }


    /**
     * 当前页面是否为应用自己的网页：只有它们可调用支付和下单
     */
    private boolean isAppPage() {
        // The URL is checked when the UI-thread runnable runs, not when the script made the call;
        // if mWeb is null the result is false.
        return mWeb != null && ActivityJumpUtils.isAppHost(mContext, mWeb.getUrl());
    }

    // 继承自Object类
    class NativeFuncsForHtml {
        // 声明需要被调用的方法，被WebView所在的线程调用
        @JavascriptInterface
        public void nativeFunc() {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
                }
            });

        }

        @JavascriptInterface
        public void inf(String stuname) {
            Log.e("String", "可以做一些因方法被调用后而发生改变的事情:");
        }

        /**
         * The JavaScript side picks between the two nativeFunc overloads by the number of
         * arguments it passes.
         */
        @JavascriptInterface
        public void nativeFunc(final String shareJson) {
            Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();

                    // Gson returns null for empty or "null" JSON, and the check below skips that
                    // case; the field is replaced either way.
                    bean = gson.fromJson(shareJson, ShareBean.class);
                    // Pages whose url field contains "rise" or "guohan" never open the share popup
                    // from here.
                    if (bean != null && !url.contains("rise")&& !url.contains("guohan")){
                        Share_url=bean.getLinkUrl();
                        if (StringUtils.isNull(Share_url)){
                            return;
                        }
                        MPopWindow mPopWindow = new MPopWindow();
                        if (Share_url.contains("?")) {
                            // The page's own parameters stay; those the app adds (login, marker, location) are not shared.
                            Share_url = Share_url.replaceAll("(?<=[?&])(token|userId|inviteCode|fromDef|cityCode|cityName|lng|lat)=[^&#]*&?", "").replaceAll("[?&]$", "");
                            // The parameters the app added are removed, then the invite code is
                            // added back; for example "p?token=t&a=1&lat=2" becomes "p?a=1&", then
                            // "p?a=1", then "p?a=1&inviteCode=C". If every parameter is removed,
                            // "p?token=t" ends up as "p?inviteCode=C".
                            Share_url = Share_url + (Share_url.contains("?") ? "&" : "?") + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        } else {
                            Share_url = Share_url + "?" + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }

                        // '&' is always correct here because an inviteCode parameter has just been
                        // appended.
                        if (!StringUtils.isNull(getIntent().getStringExtra("id"))){
                            Share_url=Share_url+"&shareCode="+getIntent().getStringExtra("id");
                        }

                        mPopWindow.showSharePopupWindow(ShareServiceX5WebViewActivity.this, titleBarRL, Share_url, bean);
                    }

                }
            });

        }

        @JavascriptInterface
        public void oilPay(final String str) {
            // str is JSON holding cardCode and userAddressId, which weChantPay reads.
            Log.e("cardCode", "cardCode:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }

                    Log.e("cardCode", "cardCode:" + str);
                    weChantPay(str);

                }
            });

        }

        @JavascriptInterface
        public void phonePay(final String str) {
            Log.e("phonePay", str);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }

                    Log.e("cardCode", "cardCode:" + str);
                    // Passes the cached ip and the registered api to the phone-payment helper.
                    X5PhonePayUtils.phoneWeChantPay(str, ip, ShareServiceX5WebViewActivity.this,api);

                }
            });

        }

        @JavascriptInterface
        public void getShareCode(final String shareCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the JSON has no shareCode, getShareInfo takes its invite-only branch.
                    ShareCodeBean bean = new Gson().fromJson(shareCode, ShareCodeBean.class);
                    getShareInfo(bean.getShareCode());
                }
            });
        }



        @JavascriptInterface
        public void goAppPage(final String shareCode) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XLog.e(shareCode);
                    // "order" opens MyAllOrderActivity and closes this screen, "soldierVerify"
                    // opens AuthenticationActvity and keeps this page underneath, and any other
                    // urlType is ignored.
                    AppPageBean bean = new Gson().fromJson(shareCode, AppPageBean.class);
                    if (bean.getUrlType().equals("order")){
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class,"1");
                        finish();
                    }else if (bean.getUrlType().equals("soldierVerify")){
                        issooldierVerify=true;
                        ActivityJumpUtils.jumpToActivity(ShareServiceX5WebViewActivity.this, AuthenticationActvity.class,"1");
                    }

                }
            });
        }

        @JavascriptInterface
        public void goodPay(final String str) {
            Log.e("phonePay", str);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }

                    StorePlaceOrderBean bean = new Gson().fromJson(str, StorePlaceOrderBean.class);
                    // The payProvider "ali" goes to UnionpaystorePlaceOrder; any other value
                    // places the order through the WeChat api.
                    if (bean.getParams().getPayProvider().equals("ali")) {
                        StorePlaceOrderUtils.getInstance(ShareServiceX5WebViewActivity.this).UnionpaystorePlaceOrder(bean);
                    } else {
                        StorePlaceOrderUtils.getInstance(ShareServiceX5WebViewActivity.this).storePlaceOrder(bean, api);
                    }
                }
            });

        }

    }


}
