/*
 * Exposes native Android actions to JavaScript running in the WebView. Each @JavascriptInterface
 * method can be called from script: some return stored login values, and most take a JSON string
 * that Gson parses into a bean, which then becomes an activity start, a share popup, a permission
 * request or an image save. The constructor receives the host activity, the WebView and a
 * title-bar view once, and the methods share them. JavaScript bridge calls do not run on the main
 * thread, so most methods wrap their work in runOnUiThread before touching dialogs, views or
 * activities. Permission flows show an explanatory dialog, request the permission, dismiss the
 * dialog in the result callback, and then either continue or offer the app's settings page.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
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
import com.renrovo.hjsh.android.mvp.view.zing.android.CaptureActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.H5SaveImg;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

/**
 * <p>描述：原生Android 提供给H5的Js调用方法</p>
 */
public class NativeActivityFuncsForHtml {

    /**
     * Host activity: it is the context for preferences, dialogs and activity starts, and the
     * activity that several page actions finish.
     */
    private Activity mContext;
    /**
     * WebView whose contents appSaveImg hands to H5SaveImg; no other method uses it.
     */
    private WebView mWeb;
    /**
     * View passed to MPopWindow as the anchor for the share popup in nativeFunc and getShareCode.
     */
    private View mtitleBarRL;

    /**
     * The page can call the bridge methods as soon as the object is registered with the WebView,
     * so all three references must be set before then.
     */
    public NativeActivityFuncsForHtml(Activity mContext, WebView mWeb, View mtitleBarRL) {
        this.mContext = mContext;
        this.mWeb = mWeb;
        this.mtitleBarRL = mtitleBarRL;
    }

    /**
     * Closes the host activity and returns the user to the native screen below it.
     */
    @JavascriptInterface
    public void goBackApp() {
        Log.e("cardCode", "cardCode:");
        mContext.finish();
    }

    /**
     * Returns the stored token to script synchronously, on the bridge thread; the page can use an
     * empty or null result to tell that no one is logged in.
     */
    @JavascriptInterface
    public String getToken() {
        return SharedPreferenceUtil.getToken(mContext);
    }

    /**
     * Returns the stored user id synchronously to the calling script, with no thread switch.
     */
    @JavascriptInterface
    public String getUserID() {
        return SharedPreferenceUtil.getUserID(mContext);

    }

    /**
     * Returns the stored invite code synchronously; the share methods below append the same value
     * to shared links.
     */
    @JavascriptInterface
    public String getInviteCode() {
        return SharedPreferenceUtil.getInviteCode(mContext);

    }

    /**
     * Overload so the page may pass an argument; cardCode is ignored and the behaviour is the same
     * as the no-argument version.
     */
    @JavascriptInterface
    public void goBackApp(String cardCode) {
        Log.e("cardCode", "cardCode:");
        mContext.finish();
    }

    /**
     * 跳转到确认订单页
     */
    @JavascriptInterface
    public void goGoodPayPage(String goGoodPayPage) {
        Log.e("cardCode", "goGoodPayPage:");
        // Activity starts and the login redirect run on the main thread, so the whole decision is
        // posted there.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no stored token the user is sent to login, and the order page is not opened
                // at all.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    return;
                }

                try {
                    // The raw JSON is passed on unchanged to the order page; it is parsed here
                    // only to read goodsType. For example, {"goodsType":"1"} opens the virtual
                    // order page and {"goodsType":"2"} opens the normal one.
                    ConfirmBean data = new Gson().fromJson(goGoodPayPage, ConfirmBean.class);
                    if (data.getGoodsType().equals("1")) {
                        ActivityJumpUtils.jumpToActivity(mContext, ConfirmVirtualOrderActivity.class, "1", goGoodPayPage);
                    } else {
                        ActivityJumpUtils.jumpToActivity(mContext, ConfirmOrderActivity.class, "1", goGoodPayPage);
                    }

                } catch (Exception e) {
                    // Any parse or lookup failure lands here, including an empty string (Gson
                    // returns null, so getGoodsType throws) or a missing goodsType. Such cases
                    // fall back to the normal order page with the same raw JSON.
                    ActivityJumpUtils.jumpToActivity(mContext, ConfirmOrderActivity.class, "1", goGoodPayPage);
                }

            }
        });
    }


    @JavascriptInterface
    public void gotoTuanYouPage() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the in-app H5 page chosen by the "tuanyou" key and type 3 through
                // HomeActivitiesJump.
                HomeActivitiesJump.JumpH5(mContext, "tuanyou", 3);
            }
        });

    }

    /**
     * 在新的 X5 网页中打开传入的链接
     */
    @JavascriptInterface
    public void putAppUrl(String phonePay) {

        // Runs on the bridge thread with no runOnUiThread. A null bean or a blank url is ignored
        // without feedback.
        AppPageBean data = new Gson().fromJson(phonePay, AppPageBean.class);
        if (data != null) {
            if (!StringUtils.isNull(data.getUrl())) {
                ActivityJumpUtils.jumpShareX5Webview(mContext, data.getUrl());
            }

        }


    }


    @JavascriptInterface
    public void appToWXMini(String phonePay) {

        // Builds a request to open a mini program in its release build. The bean's appId goes into
        // the request's userName field and its path into path; the request is sent through an API
        // object created for this call.
        AppToWXMiniBean data = new Gson().fromJson(phonePay, AppToWXMiniBean.class);
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = data.getAppId();
        req.path = data.getPath();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mWeixinAPI.sendReq(req);

    }


    /**
     * 下载图片
     */
    @JavascriptInterface
    public void downloadImg(String phonePay) {

        // The explanatory dialog is shown first and stays up while the system permission prompt is
        // answered; the subscriber dismisses it on either outcome.
        mContext.runOnUiThread(() -> {
            PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "使用图片下载功能需要文件存储权限，请点击允许，我们将调用文件存储功能为您保存图片。");
            permissionInfoDialog.show();

            // Requests both storage permissions together; the subscriber receives a single
            // boolean, true only when all of them are granted.
            RxPermissions rxPermissions = new RxPermissions(mContext);
            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        permissionInfoDialog.dismiss();
                        // On grant, the download continues only if ClickUtils.isFastClick()
                        // returns true; otherwise the call ends silently.
                        if (granted) {
                            // 已经获取权限
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The JSON is parsed only after permission is granted; a null
                                    // bean or blank url saves nothing.
                                    AppPageBean data = new Gson().fromJson(phonePay, AppPageBean.class);
                                    if (data != null) {
                                        if (!StringUtils.isNull(data.getUrl())) {
                                            GlideUtils.GlidesaveImag(mContext, data.getUrl());
                                        }
                                    }

                                }
                            });
                        } else {
                            // 未获取权限
                            DialogUtil.showTwoButtonDialog(mContext, "提示", "读写权限未开启，无法保存图片", "取消", "去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The "去设置" button opens this app's system details
                                            // page, where the storage permission can be enabled by
                                            // hand; the package name comes from
                                            // CommonUtil.getPackageInfo.
                                            dialog.dismiss();
                                            Intent localIntent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setData(Uri.fromParts("package", CommonUtil.getPackageInfo(mContext).packageName, null));
                                            mContext.startActivity(localIntent);
                                        }
                                    });
                        }
                    });
        });

    }


    /**
     * 拉起应用扫一扫
     */
    @JavascriptInterface
    public void appScan(String phonePay) {
        // The JSON is parsed on the bridge thread. The merchant id is written into the host
        // activity's mid field before the scanner starts, so the host must be a
        // ShareX5WebViewActivity, or the cast throws.
        AppPageBean data = new Gson().fromJson(phonePay, AppPageBean.class);
        ((ShareX5WebViewActivity) mContext).mid = data.getMerchantId();

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                permissionInfoDialog.show();

                // The camera permission is requested through AndPermission here, unlike the
                // storage flows, which use RxPermissions; each callback dismisses the explanatory
                // dialog itself.
                AndPermission.with(mContext)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                permissionInfoDialog.dismiss();
                                // 权限申请成功回调。
                                Intent scaniIntent = new Intent(mContext, CaptureActivity.class);
                                // The scanner is told to decode barcodes as well and not to scan
                                // across the full screen; the config travels to CaptureActivity as
                                // the "zxingConfig" extra.
                                ZxingConfig config = new ZxingConfig();
                                config.setDecodeBarCode(true);
                                config.setFullScreenScan(false);
                                scaniIntent.putExtra("zxingConfig", config);

                                //开始扫描界面
                                mContext.startActivityForResult(scaniIntent, ShareX5WebViewActivity.REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 权限申请失败。
                                permissionInfoDialog.dismiss();
                                // 跳转到应用设置去开启权限。
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                // On denial the user is sent straight to this app's settings page,
                                // with a long toast explaining that scanning needs the permission.
                                Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        }).start();
            }
        });
    }


    /**
     * 分享
     */
    @JavascriptInterface
    public void nativeFunc(String str) {
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Share payload: only linkUrl is read here; the whole bean goes to the popup along
                // with the rewritten link. A null bean or blank url shows nothing.
                ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
                if (shareBean != null) {
                    String url = shareBean.getLinkUrl();
                    if (StringUtils.isNull(url)) {
                        return;
                    }
                    MPopWindow shareWindow = new MPopWindow();
                    String url2 = "";
                    if (url.contains("?")) {
                        // The page's own parameters stay; those the app adds (login, marker, location) are not shared.
                        url2 = url.replaceAll("(?<=[?&])(token|userId|inviteCode|fromDef|cityCode|cityName|lng|lat)=[^&#]*&?", "").replaceAll("[?&]$", "");
                        // After stripping, the link may have lost its "?" altogether, so the
                        // separator is chosen again: "p" becomes "p?inviteCode=X", while "p?id=5"
                        // becomes "p?id=5&inviteCode=X".
                        url2 += (url2.contains("?") ? "&" : "?") + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                    } else {
                        // A link without a query string gets the sharer's invite code as its first
                        // parameter.
                        url2 = url + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                    }
                    shareWindow.showSharePopupWindow(mContext, mtitleBarRL, url2, shareBean);

                }
            }
        });
    }

    @JavascriptInterface
    public void callPhone(String str) {
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call, so no call permission is requested.
                CallPhoneBean callPhoneBean = new Gson().fromJson(str, CallPhoneBean.class);
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:" + callPhoneBean.getPhone()));
                mContext.startActivity(phone);


            }
        });
    }

    @JavascriptInterface
    public void getShareCode(String shareCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareBean shareBean = new Gson().fromJson(shareCode, ShareBean.class);
                if (shareBean != null) {
                    String url = shareBean.getLinkUrl();
                    if (StringUtils.isNull(url)) {
                        return;
                    }
                    MPopWindow shareWindow = new MPopWindow();
                    String url2 = "";
                    if (url.contains("?")) {
                        // Unlike nativeFunc, existing parameters are kept as they are and the
                        // invite code is appended blindly; "p?a=1" becomes "p?a=1&inviteCode=X",
                        // even when the link already carries an inviteCode.
                        url2 = url + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                    } else {
                        url2 = url + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext);
                    }
                    shareWindow.showSharePopupWindow(mContext, mtitleBarRL, url2, shareBean);
                }

            }
        });
    }

    @JavascriptInterface
    public void goAppPage(String shareCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XLog.e(shareCode);
                AppPageBean appPageBean = new Gson().fromJson(shareCode, AppPageBean.class);
                // Dispatches on the page's urlType string. A value with no matching case does
                // nothing and leaves the web page open.
                switch (appPageBean.getUrlType()) {
                    case "msWallet":
                        mContext.finish();
                        break;
                    case "withdrawal":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        ActivityJumpUtils.jumpToActivity(mContext, WithdrawActivity.class, "0");

                        break;
                    case "voucher_center":
                        // For these cases, only the jump depends on isFastClick and the login
                        // check; the web activity is finished afterwards whatever the result.
                        if (ClickUtils.isFastClick()) {
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToActivity(mContext, CouponCentActivity.class, 1);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                        // Finishing here closes the web page even when no new screen was opened.
                        mContext.finish();
                        break;
                    case "login":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                        } else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }
                        break;
                    case "customerService":
                        if (ClickUtils.isFastClick()) {
                            CustomerServiceUtils.getInstance(mContext).conversationWrapper();
                        }
                        mContext.finish();
                        break;

                    case "lingquanzhongxin":
                        if (ClickUtils.isFastClick()) {
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToActivity(mContext, CouponCentActivity.class, 0);
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        }
                        mContext.finish();
                        break;
                    case "orderList":
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "0");
                        }
                        mContext.finish();
                        break;
                    case "order":
                        // Unlike "orderList", this case opens the order list with "1" instead of
                        // "0" and has no click gate.
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "1");
                        mContext.finish();
                        break;


                    case "jobList":
                        // Any existing job search screen is finished first, so only one instance
                        // remains once the new one is started.
                        if (ActivityManager.getInstance().IsExistActivity(RetirementJobSearchActivity.class))
                            ActivityManager.getInstance().finishActivity(RetirementJobSearchActivity.class);
                        ActivityJumpUtils.jumpToActivity(mContext, RetirementJobSearchActivity.class);
                        mContext.finish();
                        break;
                    case "addJobInfo":
                        ActivityJumpUtils.jumpToActivity(mContext, AddofferPageActivity.class);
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
                    case "buyFund":
                        ActivityJumpUtils.jumpToActivity(mContext, MsAutoBuyActivity.class);
                        mContext.finish();
                        break;
                    case "huafeichongzhi":
                        // The recharge screen opens on top of the web page; the page itself is not
                        // finished.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        ActivityJumpUtils.jumpToActivity(mContext, RechargeMobileActivty.class);
                        break;
                }
            }
        });
    }

    /**
     * 客服
     */
    @JavascriptInterface
    public void customerService() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the customer service conversation directly, with no click gate, and the
                // web page stays open.
                CustomerServiceUtils.getInstance(mContext).conversationWrapper();
            }
        });

    }

    /**
     * 保存网页图片
     */
    @JavascriptInterface
    public void appSaveImg() {
        mContext.runOnUiThread(() -> {
            PermissionInfoDialog permissionInfoDialog1 = new PermissionInfoDialog(mContext, "使用图片下载功能需要文件存储权限，请点击允许，我们将调用文件存储功能为您保存图片。");
            permissionInfoDialog1.show();

            // Same grant-or-settings flow as downloadImg, but no URL is passed in and no click
            // gate applies; the save works from the WebView itself.
            RxPermissions rxPermissions = new RxPermissions(mContext);
            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        permissionInfoDialog1.dismiss();
                        if (granted) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // H5SaveImg gets both the WebView and the activity and decides
                                    // which image to store.
                                    H5SaveImg.saveImageToGallery(mWeb, mContext);
                                }
                            });

                        } else {
                            // 未获取权限
                            DialogUtil.showTwoButtonDialog(mContext, "提示", "读写权限未开启，无法保存图片", "取消", "去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent localIntent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setData(Uri.fromParts("package", CommonUtil.getPackageInfo(mContext).packageName, null));
                                            mContext.startActivity(localIntent);
                                        }
                                    });
                        }
                    });
        });
    }


    /**
     * 跳转到 cps 商品详情（京东、拼多多或淘宝）
     */
    @JavascriptInterface
    public void goAppCpsDetailPage(String cpsGoodinfo) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The storeChannelCode picks the target: "jingdong" passes only the goods id to
                // the JD jump, "pinduoduo" passes the whole bean, and any other code opens the
                // goods id in a web view with an empty second argument.
                RecommendGoodsBean data = new Gson().fromJson(cpsGoodinfo, RecommendGoodsBean.class);
                if (data.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(mContext, data.getGoodsId());
                } else if (data.getStoreChannelCode().equals("pinduoduo")) {
                    ActivityJumpUtils.jumpThirdPddApp(mContext, data);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(mContext, data.getGoodsId(), "");
                }
            }
        });

    }


}
