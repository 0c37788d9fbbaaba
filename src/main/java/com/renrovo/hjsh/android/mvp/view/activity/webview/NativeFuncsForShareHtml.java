/*
 * Exposes native functions to JavaScript in a web page: each method marked @JavascriptInterface
 * can be called by the page by name, usually with a JSON string that Gson parses into a bean. The
 * handlers open app activities, the phone dialer, a share popup or a WeChat mini program, or save
 * an image. All of them use the activity, web view and anchor view passed to the constructor, and
 * many finish that activity after a jump so the web screen closes. Most UI work is wrapped in
 * runOnUiThread, while the getters, both goBackApp overloads, appToWXMini, putAppUrl and
 * downloadImg run on whatever thread the call arrives on.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.renrovo.hjsh.android.model.bean.AppPageBean;
import com.renrovo.hjsh.android.model.bean.AppToWXMiniBean;
import com.renrovo.hjsh.android.model.bean.CallPhoneBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.ConfirmBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAutoBuyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.wallet.WithdrawActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmVirtualOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RetirementJobSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.job.AddofferPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.utils.H5SaveImg;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;


/**
 * Holds no state of its own beyond the three references set once in the constructor, so every
 * handler acts on the same activity and page.
 */
public class NativeFuncsForShareHtml {

    /**
     * Used as the Context for every preference lookup and Intent, as the thread to post UI work
     * onto, and as the screen that many jumps finish.
     */
    private Activity mContext;
    /**
     * Lets isAppPage inspect the loaded page and lets appSaveImg read the image from it.
     */
    private WebView mWeb;
    /**
     * Anchor view for the share popup shown by nativeFunc and getShareCode.
     */
    private View mView;

    public NativeFuncsForShareHtml(Activity context, WebView webView, View view) {
        this.mContext = context;
        this.mWeb = webView;
        this.mView = view;
    }

    /**
     * Returns the stored login token only when isAppPage is true, otherwise an empty string, so
     * other pages cannot read it.
     */
    @JavascriptInterface
    public String getToken() {
        return isAppPage() ? SharedPreferenceUtil.getToken(mContext) : "";
    }

    /**
     * Gated the same way as getToken: an empty string unless the current page passes isAppPage.
     */
    @JavascriptInterface
    public String getUserID() {
        return isAppPage() ? SharedPreferenceUtil.getUserID(mContext) : "";
    }

    /**
     * 当前页面是否为应用自己的网页（登录参数只交给这些网页）
     */
    private boolean isAppPage() {
        return ActivityJumpUtils.isAppPage(mContext, mWeb);
    }

    /**
     * Unlike getToken and getUserID, this returns the stored invite code to any page, without the
     * isAppPage check.
     */
    @JavascriptInterface
    public String getInviteCode() {
        return SharedPreferenceUtil.getInviteCode(mContext);
    }


    /**
     * Closes the hosting activity, which returns the user to the previous screen of the app.
     */
    @JavascriptInterface
    public void goBackApp() {
        Log.e("cardCode", "cardCode:");
        mContext.finish();

    }

    /**
     * Opens the page registered under the key "tuanyou" with mode 3 through HomeActivitiesJump,
     * run on the UI thread.
     */
    @JavascriptInterface
    public void gotoTuanYouPage() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeActivitiesJump.JumpH5(mContext, "tuanyou", 3);
            }
        });
    }

    /**
     * Overload for pages that pass an argument; the argument is ignored and the behaviour matches
     * goBackApp().
     */
    @JavascriptInterface
    public void goBackApp(String carting) {
        Log.e("cardCode", "cardCode:");
        mContext.finish();

    }

    /**
     * Expects JSON with a phone field, such as {"phone":"123"}, and opens the dialer with
     * "tel:123" without placing the call.
     */
    @JavascriptInterface
    public void callPhone(final String callPhone) {
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
        // runOnUiThread runs the block at once if already on the main thread, otherwise it queues
        // it there, because starting an activity is UI work.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CallPhoneBean callPhoneBean = new Gson().fromJson(callPhone, CallPhoneBean.class);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + callPhoneBean.getPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 去购买
     */
    @JavascriptInterface
    public void goGoodPayPage(final String goGoodPayPage) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing token sends the user to the guest login screen instead of the order
                // page, and the return stops the purchase.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    return;
                }
                ConfirmBean bean = new Gson().fromJson(goGoodPayPage, ConfirmBean.class);
                // A goodsType of "1" selects the virtual-goods confirm screen, and any other value
                // the normal one; either screen receives the raw JSON unchanged.
                if(bean.getGoodsType().equals("1")){
                    ActivityJumpUtils.jumpToActivity(mContext, ConfirmVirtualOrderActivity.class, "1", goGoodPayPage);
                }else{
                    ActivityJumpUtils.jumpToActivity(mContext, ConfirmOrderActivity.class, "1", goGoodPayPage);
                }
            }
        });

    }



    /**
     * Launches a released WeChat mini program whose original id and page path come from the page's
     * JSON; runs directly on the calling thread without runOnUiThread.
     */
    @JavascriptInterface
    public void appToWXMini(final String appToWXMini) {
        AppToWXMiniBean appToWXMiniBean = new Gson().fromJson(appToWXMini, AppToWXMiniBean.class);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI( mContext, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appToWXMiniBean.getAppId(); // 填小程序原始id
        req.path = appToWXMiniBean.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Hands the request to the WeChat app through the SDK; the result returned by sendReq is
        // not checked.
        api.sendReq(req);
    }

    /**
     * 跳转h5二级页
     */
    @JavascriptInterface
    public void putAppUrl(final String url) {
        // Opens the given URL in a new X5 web view screen; a null bean or an empty url does
        // nothing.
        AppPageBean appPageBean = new Gson().fromJson(url, AppPageBean.class);
        if(appPageBean != null) {
            if(!StringUtils.isNull(appPageBean.getUrl())) {
                ActivityJumpUtils.jumpShareX5Webview(mContext, appPageBean.getUrl());
            }
        }
    }

    /**
     * 保存网络图片
     */
    @JavascriptInterface
    public void downloadImg(final String url) {
        // Reads the url field from the same JSON shape as putAppUrl and saves that network image
        // through GlideUtils; a null bean or empty url is ignored.
        AppPageBean appPageBean = new Gson().fromJson(url, AppPageBean.class);
        if(appPageBean != null) {
            if(!StringUtils.isNull(appPageBean.getUrl())) {
                GlideUtils.GlidesaveImag(mContext, appPageBean.getUrl());
            }
        }
    }

    /**
     * Shows the share popup for the page's linkUrl, with the user's invite code appended and the
     * app-added parameters removed.
     */
    @JavascriptInterface
    public void nativeFunc(final String share) {
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareBean shareBean = new Gson().fromJson(share, ShareBean.class);
                if (shareBean != null) {
                    String url = shareBean.getLinkUrl();
                    if (!StringUtils.isNull(url)) {
                        MPopWindow popWindow = new MPopWindow();
                        String url1;
                        if (url.contains("?")) {//如果包含？ 保留页面自己的参数，去掉应用加上的登录、标记和位置参数
                            // The lookbehind matches a listed key only right after ? or &, so a
                            // key such as "mytoken" is left alone; the optional trailing & is
                            // consumed with the pair so no "&&" remains.
                            String urlStr = url.replaceAll("(?<=[?&])(token|userId|inviteCode|fromDef|cityCode|cityName|lng|lat)=[^&#]*&?", "").replaceAll("[?&]$", "");
                            // Checks the cleaned URL again, because removing every parameter can
                            // also remove its ?.
                            url1 = urlStr + (urlStr.contains("?") ? "&" : "?") + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        } else {
                            url1 = url + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        popWindow.showSharePopupWindow( mContext,mView, url1, shareBean);
                    }

                }

            }
        });
    }

    /**
     * Same popup as nativeFunc, but the URL keeps all its existing parameters and the invite code
     * is simply appended after & or ?.
     */
    @JavascriptInterface
    public void getShareCode(final String share) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareBean shareBean = new Gson().fromJson(share, ShareBean.class);
                if (shareBean != null) {
                    String url = shareBean.getLinkUrl();
                    if (!StringUtils.isNull(url)) {
                        MPopWindow popWindow = new MPopWindow();
                        String url1;
                        if (url.contains("?")) {//如果包含？
                            url1 = url + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        } else {
                            url1 = url + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                        }
                        popWindow.showSharePopupWindow( mContext,mView, url1, shareBean);
                    }

                }

            }
        });
    }

    /**
     * 跳转首页  我的订单  等
     */
    @JavascriptInterface
    public void goAppPage(final String goJumpStr) {
        // Dispatches on the urlType field of the JSON to a native screen, and many cases also
        // finish this web activity; an unknown urlType does nothing.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XLog.e(goJumpStr);
                AppPageBean appPageBean = new Gson().fromJson(goJumpStr, AppPageBean.class);
                // A switch on a String throws if getUrlType() returns null.
                switch (appPageBean.getUrlType()) {
                    case "customerService"://联系客服
                        // The cases using ClickUtils.isFastClick() jump only when it returns true,
                        // yet the finish() after them still runs, so the web screen can close
                        // without a jump.
                        if (ClickUtils.isFastClick()) {
                            CustomerServiceUtils.getInstance(mContext).conversationWrapper();
                        }
                        mContext.finish();
                        break;
                    case "order"://我的订单列表
                        // "order" and "orderList" open the same list, passing "1" and "0"
                        // respectively.
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "1");
                        mContext.finish();
                        break;
                    case "orderList"://我的订单列表
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "0");
                        }
                        mContext.finish();
                        break;
                    case "huafeichongzhi":
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, RechargeMobileActivty.class);
                        }
                        break;

                    case "login"://登录
                        if (ClickUtils.isFastClick()) {
                            // The "login" case opens the benefits screen for a user who already
                            // has a token and the login screen otherwise, and it does not finish
                            // the web activity.
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                        break;

                    case "toShopCart":
                        if (ClickUtils.isFastClick()) {
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                        mContext.finish();
                        break;
                    case "openSoldier":
                        if (ClickUtils.isFastClick()) {
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                        mContext.finish();
                        break;
                    case "msWallet":
                        // "msWallet" only closes the web screen, returning to whatever screen
                        // opened it.
                        mContext.finish();
                        break;
                    case "withdrawal":
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, WithdrawActivity.class, "0");
                        }
                        break;


                    /**
                     * 跳转基金自动购买页
                     */
                    case "buyFund":
                        ActivityJumpUtils.jumpToActivity(mContext, MsAutoBuyActivity.class);
                        mContext.finish();
                        break;
                    /**
                     * 跳转添加职位信息页
                     */
                    case "addJobInfo":
                        ActivityJumpUtils.jumpToActivity(mContext, AddofferPageActivity.class);
                        mContext.finish();
                        break;
                    case "jobList":
                        ActivityJumpUtils.jumpToActivity(mContext, RetirementJobSearchActivity.class);
                        mContext.finish();
                        break;
                }
            }
        });


    }

    /**
     * 联系客服
     */
    @JavascriptInterface
    public void customerService() {
        // Opens the customer service conversation straight away, with no fast-click check and
        // without finishing the activity.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomerServiceUtils.getInstance(mContext).conversationWrapper();
            }
        });
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void appSaveImg() {
        // Saves the image from the current page to the gallery through H5SaveImg, using the stored
        // web view.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                H5SaveImg.saveImageToGallery(mWeb, mContext);
            }
        });
    }

    /**
     * 跳转原生cps详情页
     */
    @JavascriptInterface
    public void goAppCpsDetailPage(final String cpsGoodinfo) {
        // Picks the native target by storeChannelCode: "jingdong" opens the JD app by goods id,
        // "pinduoduo" passes the whole bean to the PDD jump, and any other code opens a Taobao X5
        // web view with an empty second argument.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecommendGoodsBean cpsGoodinfoBean = new Gson().fromJson(cpsGoodinfo, RecommendGoodsBean.class);
                if (cpsGoodinfoBean.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(mContext, cpsGoodinfoBean.getGoodsId());
                } else if (cpsGoodinfoBean.getStoreChannelCode().equals("pinduoduo")) {
                    ActivityJumpUtils.jumpThirdPddApp(mContext, cpsGoodinfoBean);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(mContext, cpsGoodinfoBean.getGoodsId(), "");
                }
            }
        });
    }
}
