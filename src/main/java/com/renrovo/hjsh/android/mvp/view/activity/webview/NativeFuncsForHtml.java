/*
 * Exposes native functions to H5 pages in a WebView as @JavascriptInterface methods. Most of them
 * take a JSON string from the page, parse it with Gson into a bean, and then open an app screen,
 * share a link, save an image, scan a code, dial a number, or call the WeChat SDK. Work that
 * touches views or starts activities is posted to mActivity's UI thread. Both constructors tie
 * EventBus registration to the activity lifecycle so the WeChat-pay branch can hear
 * RechargeMobileEvent. Room payment runs roomToPay, then createHuazhuOrder, then one of two
 * triggers (a later activity resume, or that event), and ends in requestOrderStatus, which polls
 * and loads the result page.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.renrovo.hjsh.android.model.Event.RechargeMobileEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.AppPageBean;
import com.renrovo.hjsh.android.model.bean.AppToWXMiniBean;
import com.renrovo.hjsh.android.model.bean.CallPhoneBean;
import com.renrovo.hjsh.android.model.bean.RoomOrderStatusBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.RoomOrderResultBean;
import com.renrovo.hjsh.android.model.bean.home.RoomToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.ConfirmBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopChildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAutoBuyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyOrderDetailsActvity;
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
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.LogUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5 页面调用app方法
 */
public class NativeFuncsForHtml {

    /**
     * Set only by the ShareX5WebViewActivity constructor; the BaseActivity constructor leaves it
     * null.
     */
    private  ShareX5WebViewActivity mContext;
    /**
     * The host activity used by every bridge method for its UI thread, preferences, dialogs and
     * activity starts; both constructors set it.
     */
    private BaseActivity mActivity;
    /**
     * The WebView this bridge serves; the payment flow reloads it and uses it to post delayed
     * status polls.
     */
    private WebView mWeb;

    /**
     * The same activity fills both mContext and mActivity, so this path keeps the concrete share
     * activity type as well.
     */
    public NativeFuncsForHtml(ShareX5WebViewActivity context, WebView webview) {
        this.mContext = context;
        mActivity = context;
        this.mWeb = webview;

        // Registration waits for ON_CREATE through the lifecycle observer rather than happening
        // here, so each register is paired with an unregister on ON_DESTROY.
        bindEventBus();
    }

    /**
     * Used by hosts other than ShareX5WebViewActivity; mContext stays null on this path.
     */
    public NativeFuncsForHtml(BaseActivity context, WebView webview) {
        mActivity = context;
        this.mWeb = webview;

        bindEventBus();
    }

    /**
     * Adding an observer to an androidx Lifecycle replays the events up to the current state, so
     * ON_CREATE still arrives even if the bridge is built after onCreate.
     */
    private void bindEventBus() {
        mActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

                // EventBus throws if an object is registered twice or has no @Subscribe method;
                // the catch keeps such errors from escaping the lifecycle callback.
                try {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Without this registration onEventMainThread never runs, and the
                        // WeChat-pay order check never starts.
                        EventBus.getDefault().register(NativeFuncsForHtml.this);
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // Unregistering on destroy stops EventBus from holding this bridge, and
                        // with it the finished activity and WebView.
                        EventBus.getDefault().unregister(NativeFuncsForHtml.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes no arguments; closing the host activity returns the user to the previous app screen.
     */
    @JavascriptInterface
    public void goBackApp() {
        Log.e("cardCode", "cardCode:");
        // 关闭当前webview回退App
        mActivity.finish();
    }

    /**
     * The login token goes only to pages that isAppPage accepts; any other page gets an empty
     * string, never null.
     */
    @JavascriptInterface
    public String getToken() {
        return isAppPage() ? SharedPreferenceUtil.getToken(mActivity) : "";
    }

    /**
     * Same gate as getToken: the user id is returned only to accepted pages, and an empty string
     * otherwise.
     */
    @JavascriptInterface
    public String getUserID() {
        return isAppPage() ? SharedPreferenceUtil.getUserID(mActivity) : "";
    }

    /**
     * 当前页面是否为应用自己的网页（登录参数和订房下单只交给这些网页）
     */
    private boolean isAppPage() {
        // Decided by ActivityJumpUtils from the host activity and the WebView; getToken, getUserID
        // and roomToPay all rely on this check.
        return ActivityJumpUtils.isAppPage(mActivity, mWeb);
    }

    /**
     * Unlike the token and user id, the invite code is returned whatever page is loaded.
     */
    @JavascriptInterface
    public String getInviteCode() {
        return SharedPreferenceUtil.getInviteCode(mActivity);
    }

    /**
     * Overload for pages that pass an argument; the argument is ignored and the result matches
     * goBackApp().
     */
    @JavascriptInterface
    public void goBackApp(String data) {
        // 关闭当前webview回退App
        Log.e("cardCode", "cardCode:");
        mActivity.finish();
    }

    //接收消息 确认商品详情页。
    @JavascriptInterface
    public void goGoodPayPage(final String goGoodPayPage) {
        // The payload is kept as the raw JSON string; the confirm screens receive it unparsed as
        // their second extra.
        Log.e("cardCode", "goGoodPayPage:");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no stored token the user is sent to login and the payload is dropped.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                } else {
                    try {
                        Gson gson = new Gson();
                        // Only goodsType is read here, to choose between the two confirm screens.
                        ConfirmBean confirmBean = gson.fromJson(goGoodPayPage, ConfirmBean.class);
                        /**
                         * 1：虚拟商品
                         */
                        if (confirmBean.getGoodsType().equals("1")) {
                            // Example: {"goodsType":"1",...} opens ConfirmVirtualOrderActivity;
                            // "2" or any other value opens ConfirmOrderActivity.
                            ActivityJumpUtils.jumpToActivity(mActivity, ConfirmVirtualOrderActivity.class, "1", goGoodPayPage);
                        } else {
                            ActivityJumpUtils.jumpToActivity(mActivity, ConfirmOrderActivity.class, "1", goGoodPayPage);
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a missing goodsType that makes equals throw, lands
                        // here and falls back to the physical-goods confirm screen with the same
                        // raw payload.
                        ActivityJumpUtils.jumpToActivity(mActivity, ConfirmOrderActivity.class, "1", goGoodPayPage);
                    }
                }

            }
        });
    }

    //跳转到团游
    @JavascriptInterface
    public void gotoTuanYouPage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens an H5 page chosen by HomeActivitiesJump from the fixed key and type value.
                HomeActivitiesJump.JumpH5(mActivity, "tuanyou", 3);
            }
        });
    }

    @JavascriptInterface
    public void putAppUrl(String appPage) {
        // Parsed on the calling thread; only the url field is used.
        AppPageBean data = new Gson().fromJson(appPage, AppPageBean.class);

        // A null bean (for example from an empty string) or an empty url does nothing.
        if (data != null && !StringUtils.isNull(data.getUrl())) {
            // 没有Activity时退回到WebView的Context
            Context context = mActivity;
            // Falls back to the WebView's own context when no activity is set.
            if (context == null && mWeb != null) {
                context = mWeb.getContext();
            }

            if (context != null) {
                final Context finalContext = context;
                // Activity contexts run the jump on their UI thread; any other context starts the
                // jump on the calling thread.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 确保UI操作在主线程
                            ActivityJumpUtils.jumpToNoX5Webview(finalContext, data.getUrl());
                        }
                    });
                } else {
                    ActivityJumpUtils.jumpToNoX5Webview(context, data.getUrl());
                }
            } else {
                // Reached only when neither the activity nor the WebView can supply a context; the
                // call is dropped after logging.
                Log.e("NativeFuncsForHtml", "无法获取有效的Context");
            }
        }
    }

    @JavascriptInterface
    public void appToWXMini(final String AppToWXMiniBean) {

        // The bean's appId field is sent as the mini program's userName, and path picks the page
        // inside it.
        AppToWXMiniBean appToWXMiniBean = new Gson().fromJson(AppToWXMiniBean, AppToWXMiniBean.class);
        // The IWXAPI instance is created per call with the literal app id; no registration step
        // runs before sendReq here.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        // Runs on the calling thread with no UI hop, because it only builds and sends an SDK
        // request.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
// 拉取小程序的 原始id
        req.userName = appToWXMiniBean.getAppId();
// 拉小程序的path
        req.path = appToWXMiniBean.getPath();
// 拉起小程序的类型
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
// 微信SDK拉起小程序
        api.sendReq(req);
    }

    // 接收消息 保存图片
    @JavascriptInterface
    public void downloadImg(final String phonePay) {
        // The explanation dialog is shown first and stays up until the permission result arrives.
        mActivity.runOnUiThread(() -> {
            PermissionInfoDialog dialog = new PermissionInfoDialog(mActivity, "使用图片下载功能需要文件存储权限，请点击允许，我们将调用文件存储功能为您保存图片。");
            dialog.show();
            // RxPermissions emits one boolean that is true only when both storage permissions are
            // granted.
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            //判断是否已经全部授权,需要存储权限
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // Dismissed before either branch, so the explanation never outlives the
                        // permission prompt.
                        dialog.dismiss();
                        //授权后的元素,先判断有没有权限,没有权限跳转到设置界面
                        if (granted) {
                            // The save runs only when ClickUtils.isFastClick() returns true;
                            // otherwise the granted request is silently dropped.
                            if (ClickUtils.isFastClick()) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        // The payload is parsed only after permission is granted;
                                        // a missing url skips the save.
                                        AppPageBean data = gson.fromJson(phonePay, AppPageBean.class);
                                        if (data != null && !StringUtils.isNull(data.getUrl())) {
                                            // GlideUtils loads the image from the page-supplied
                                            // URL and saves it on the device.
                                            GlideUtils.GlidesaveImag(mActivity, data.getUrl());
                                        }
                                    }
                                });
                            }
                        } else {
                            // Denial gives a two-button dialog: cancel only closes it, and the
                            // other button opens this app's system settings page.
                            DialogUtil.showTwoButtonDialog(mActivity, "提示", "读写权限未开启，无法保存图片", "取消", "去设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消按钮
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //去设置按钮
                                            dialog.dismiss();
                                            // The app details settings screen needs a package URI;
                                            // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The package name comes from
                                            // CommonUtil.getPackageInfo, while appScan uses
                                            // mActivity.getPackageName() for the same screen.
                                            Uri uri = Uri.fromParts("package", CommonUtil.getPackageInfo(mActivity).packageName, null);
                                            intent.setData(uri);
                                            mActivity.startActivity(intent);
                                        }
                                    });
                        }
                    });
        });
    }

    // 接收消息 扫码
    @JavascriptInterface
    public void appScan(final String phonePay) {
        // Parsed on the calling thread before any permission check, so a null bean throws here
        // before the UI hop.
        Gson gson = new Gson();
        AppPageBean bean = gson.fromJson(phonePay, AppPageBean.class);
        // The merchant id goes into a static field on ShareX5WebViewActivity; it must be set
        // before the scan result comes back so that the result can be tied to this merchant.
        ShareX5WebViewActivity.mid = bean.getMerchantId();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionInfoDialog dialog = new PermissionInfoDialog(mActivity, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                dialog.show();
                // AndPermission asks for the camera and read-storage permissions together;
                // onGranted runs only when both are allowed.
                AndPermission.with(mActivity).permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                dialog.dismiss();
                                Intent intent = new Intent(mActivity, CaptureActivity.class);

                                //设置扫描参数
                                ZxingConfig config = new ZxingConfig();
                                // The scanner is set to decode barcodes as well as QR codes, with
                                // a framed (not full-screen) scan area.
                                config.setDecodeBarCode(true);
                                config.setFullScreenScan(false);

                                intent.putExtra("zxingConfig", config);
                                // The result returns to mActivity under
                                // ShareX5WebViewActivity.REQUEST_CODE_SCAN; this bridge does not
                                // read it.
                                mActivity.startActivityForResult(intent, ShareX5WebViewActivity.REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                dialog.dismiss();
                                // On denial the app's settings page opens at once, and a long
                                // toast explains why the scan did not start.
                                Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                                Toast.makeText(mActivity, "没有权限无法扫描呐", Toast.LENGTH_LONG).show();
                            }
                        }).start();
            }
        });
    }


    // 接收消息 接收分享参数。
    @JavascriptInterface
    public void nativeFunc(final String Ssharejson) {
        // Shares the page's link, first removing app-added query parameters and then adding this
        // user's invite code.
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                ShareBean data = gson.fromJson(Ssharejson, ShareBean.class);
                // A null bean or empty linkUrl shows no share popup.
                if (data != null) {
                    String linkUrl = data.getLinkUrl();
                    if (!StringUtils.isNull(linkUrl)) {
                        MPopWindow mPopWindow = new MPopWindow();
                        // Links without a query string simply get ?inviteCode=CODE appended on the
                        // else branch.
                        if (linkUrl.contains("?")) {
                            // The page's own parameters stay; those the app adds (login, marker, location) are not shared.
                            linkUrl = linkUrl.replaceAll("(?<=[?&])(token|userId|inviteCode|fromDef|cityCode|cityName|lng|lat)=[^&#]*&?", "").replaceAll("[?&]$", "");
                            // The separator is checked again because stripping may have removed
                            // every parameter along with the "?".
                            linkUrl = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "inviteCode=" + SharedPreferenceUtil.getInviteCode(mActivity);
                        } else {
                            linkUrl = linkUrl + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mActivity);
                        }

                        // The popup is anchored to mActivity.titleBarRL, a view field that must
                        // exist on the host BaseActivity.
                        mPopWindow.showSharePopupWindow(mActivity,
                                mActivity.titleBarRL, linkUrl, data);
                    }
                }

            }
        });
    }

    // 接收消息 接收消息，拨打电话。
    @JavascriptInterface
    public void callPhone(final String Sjson) {
        Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // Only the phone field is read; it is put after "tel:" unchanged.
                CallPhoneBean data = gson.fromJson(Sjson, CallPhoneBean.class);
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data.getPhone()));
                mActivity.startActivity(intent);
            }
        });
    }

    // 接收消息 接收消息，并分享。
    @JavascriptInterface
    public void getShareCode(final String Ssharejson) {
        // Uses the same context fallback as putAppUrl; if no Activity is found, the share is
        // logged and dropped.
        Context context = mActivity;
        if (context == null) {
            if (mWeb != null) {
                context = mWeb.getContext();
            }
        }
        
        if (context instanceof Activity) {
            // Copied to a final local because the Runnable captures it, and context is reassigned
            // above.
            final Context contextForLambda = context; // 创建effectively final局部变量

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any parse or popup error is caught and logged, so a bad payload cannot crash
                    // the UI thread.
                    try {
                        Gson gson = new Gson();
                        ShareBean data = gson.fromJson(Ssharejson, ShareBean.class);
                        if (data != null) {
                            String linkUrl = data.getLinkUrl();
                            if (!StringUtils.isNull(linkUrl)) {
                                MPopWindow mPopWindow = new MPopWindow();
                                if (linkUrl.contains("?")) {
                                    linkUrl = linkUrl + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(contextForLambda);
                                } else {
                                    linkUrl = linkUrl + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(contextForLambda);
                                }

                                // 判断原始 context 是否是 ShareX5WebViewActivity
                                if (contextForLambda instanceof ShareX5WebViewActivity) {
                                    // 如果是，直接强制转型并调用方法
                                    ShareX5WebViewActivity targetActivity = (ShareX5WebViewActivity) contextForLambda;
                                    // A ShareX5WebViewActivity host anchors the popup to its title
                                    // bar.
                                    mPopWindow.showSharePopupWindow(targetActivity, targetActivity.titleBarRL, linkUrl, data);
                                } else {
                                    // 否则，以页面内容视图作为弹窗的父视图
                                    View parentView = ((Activity) contextForLambda).getWindow().getDecorView().findViewById(android.R.id.content);
                                    mPopWindow.showSharePopupWindow((Activity) contextForLambda, parentView, linkUrl, data);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("NativeFuncsForHtml", "Error in getShareCode: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Log.e("NativeFuncsForHtml", "No valid Activity context found for getShareCode");
        }
    }

    //接收消息 跳转app页面。
    @JavascriptInterface
    public void goAppPage(final String shareCode) {
        // This branch runs only when mActivity is null; the usual path is the else branch below.
        if (mActivity == null) {
            Log.e("NativeFuncsForHtml", "Context is null in goAppPage");
            Context context = mActivity;
            if (context == null) {
                if (mWeb != null) {
                    context = mWeb.getContext();
                }
            }
            LogLongUtil.PrintLongLog(Log.INFO, "NativeFuncsForHtml0008888:", new Gson().toJson(context));
            // A stored flag of "1" is consumed here: it is reset to "0", the saved URL is emptied,
            // and no page opens.
            if (context != null && "1".equals(SharedPreferenceUtil.getString(context, "temp_psychology_flag"))) {
                SharedPreferenceUtil.putString(context, "temp_psychology_flag", "0");
                SharedPreferenceUtil.putString(context, "temp_psychology_url", "");
                return;
            }
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("fragment_type", "NewMyFragment");
            mActivity.startActivity(intent);
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Logs the raw payload before parsing.
                    XLog.e(shareCode);
                    Gson gson = new Gson();

                    AppPageBean data = gson.fromJson(shareCode, AppPageBean.class);
                    // urlType picks the target screen; a value matching no case does nothing and
                    // leaves the WebView open.
                    String toPage = data.getUrlType();


                    // Most cases finish this WebView activity after the jump. "login",
                    // "withdrawal" and "huafeichongzhi" leave it open, so the user comes back to
                    // the page.
                    switch (toPage) {
                        case "toShopCart":
                            // In every case guarded by ClickUtils.isFastClick(), a false result
                            // skips the jump, but any finish() after the guard still runs.
                            if (ClickUtils.isFastClick()) {
                                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                                    ActivityJumpUtils.jumpToActivity(mActivity, ShoppingTrolleyActivity.class);
                                } else {

                                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                                }
                            }
                            mActivity.finish();
                            break;
                        case "order":
                            // Passes "1" to the order list, while "orderList" below passes "0".
                            ActivityJumpUtils.jumpToActivity(mActivity, MyAllOrderActivity.class, "1");
                            mActivity.finish();
                            break;
                        case "openSoldier":
                            if (ClickUtils.isFastClick()) {
                                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                                    ActivityJumpUtils.jumpToActivity(mActivity, OpenSoldierInterestsActivity.class);
                                } else {

                                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                                }
                            }
                            mActivity.finish();
                            break;
                        case "customerService":
                            if (ClickUtils.isFastClick()) {
                                // Opens the customer-service conversation, then closes the page.
                                CustomerServiceUtils.getInstance(mActivity).conversationWrapper();
                            }
                            mActivity.finish();
                            break;
                        case "msWallet":

                            // Only closes the page; no screen is opened for this value.
                            mActivity.finish();
                            break;
                        case "login":
                            if (ClickUtils.isFastClick()) {
                                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                                    // With a token this opens OpenSoldierInterestsActivity, the
                                    // same screen as "openSoldier"; without one, the login screen.
                                    ActivityJumpUtils.jumpToActivity(mActivity, OpenSoldierInterestsActivity.class);
                                } else {
                                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                                }
                            }


                            break;
                        case "voucher_center":
                            if (ClickUtils.isFastClick()) {
                                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                                    // CouponCentActivity receives 1 here and 0 for
                                    // "lingquanzhongxin", so the two values open the same screen
                                    // with a different extra.
                                    ActivityJumpUtils.jumpToActivity(mActivity, CouponCentActivity.class, 1);
                                } else {
                                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                                }
                            }
                            mActivity.finish();
                            break;
                        case "withdrawal":
                            if (ClickUtils.isFastClick()) {
                                ActivityJumpUtils.jumpToActivity(mActivity, WithdrawActivity.class, "0");
                            }

                            break;
                        case "orderList":
                            if (ClickUtils.isFastClick()) {
                                ActivityJumpUtils.jumpToActivity(mActivity, MyAllOrderActivity.class, "0");
                            }
                            mActivity.finish();
                            break;
                        case "jobList":
                            // An existing search screen is finished first, so the new one replaces
                            // it instead of stacking on top.
                            if (ActivityManager.getInstance().IsExistActivity(RetirementJobSearchActivity.class)) {
                                ActivityManager.getInstance().finishActivity(RetirementJobSearchActivity.class);
                            }
                            // Starts a fresh search screen after any old one is gone.
                            ActivityJumpUtils.jumpToActivity(mActivity, RetirementJobSearchActivity.class);
                            mActivity.finish();
                            break;
                        case "addJobInfo":
                            ActivityJumpUtils.jumpToActivity(mActivity, AddofferPageActivity.class);
                            mActivity.finish();
                            break;
                        case "lingquanzhongxin":
                            if (ClickUtils.isFastClick()) {
                                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mActivity))) {
                                    ActivityJumpUtils.jumpToActivity(mActivity, CouponCentActivity.class, 0);
                                } else {
                                    ActivityJumpUtils.jumpToGuestLoginActivity(mActivity, LoginActivity.class);
                                }
                            }
                            mActivity.finish();
                            break;
                        case "huafeichongzhi":
                            if (ClickUtils.isFastClick()) {
                                //充值的页面
                                ActivityJumpUtils.jumpToActivity(mActivity, RechargeMobileActivty.class);

                            }
                            break;
                        case "buyFund":
                            // Starts without a login check, then closes the page.
                            ActivityJumpUtils.jumpToActivity(mActivity, MsAutoBuyActivity.class);
                            mActivity.finish();
                            break;

                    }
                }
            });
        }
    }

    //接收消息，打开专属客服
    @JavascriptInterface
    public void customerService() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same action as goAppPage's "customerService" case, but the page stays open.
                CustomerServiceUtils.getInstance(mActivity).conversationWrapper();

            }
        });
    }

    //接收消息 保存图片
    @JavascriptInterface
    public void appSaveImg() {
        // Follows the same permission flow as downloadImg, but saves content from mWeb through
        // H5SaveImg and has no fast-click check.
        mActivity.runOnUiThread(() -> {
            PermissionInfoDialog dialog = new PermissionInfoDialog(mActivity, "使用图片下载功能需要文件存储权限，请点击允许，我们将调用文件存储功能为您保存图片。");
            dialog.show();
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            //判断是否已经全部授权,需要存储权限
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        dialog.dismiss();
                        //授权后的元素,先判断有没有权限,没有权限跳转到设置界面
                        if (granted) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hands the whole WebView to H5SaveImg rather than a URL from
                                    // the page.
                                    H5SaveImg.saveImageToGallery(mWeb, mActivity);
                                }
                            });
                        } else {
                            DialogUtil.showTwoButtonDialog(mActivity, "提示", "读写权限未开启，无法保存图片", "取消", "去设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消按钮
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //去设置按钮
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Uri uri = Uri.fromParts("package", CommonUtil.getPackageInfo(mActivity).packageName, null);
                                            intent.setData(uri);
                                            mActivity.startActivity(intent);
                                        }
                                    });
                        }
                    });
        });
    }

    //接收消息 CPS商品详情页。
    @JavascriptInterface
    public void goAppCpsDetailPage(final String cpsGoodinfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsed on the UI thread; a null bean or null storeChannelCode throws inside the
                // Runnable.
                RecommendGoodsBean goodinfo = new Gson().fromJson(cpsGoodinfo, RecommendGoodsBean.class);
                // Each of the two literal channel codes opens its own third-party app path; any
                // other code opens the goods id in jumpTbX5Webview with an empty second argument.
                if (goodinfo.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(mActivity, goodinfo.getGoodsId());
                } else if (goodinfo.getStoreChannelCode().equals("pinduoduo")) {
                    ActivityJumpUtils.jumpThirdPddApp(mActivity, goodinfo);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(mActivity, goodinfo.getGoodsId(), "");
                }
            }
        });
    }

    //接收消息，跳转订单详情页面
    @JavascriptInterface
    public void toHuazhuOrderDetail(final String orderId) {
        // The orderId string from the page is passed unchanged as the detail screen's extra.
        Activity context = mActivity;
        context.runOnUiThread(() -> {
            if (ClickUtils.isFastClick()) {
                ActivityJumpUtils.jumpToActivity(context, MyOrderDetailsActvity.class, orderId);
            }
        });
    }

    @JavascriptInterface
    public void goHome() {
        // Starts MainActivity without finishing this page or adding intent flags.
        Activity context = mActivity;
        context.runOnUiThread(() -> {
            if (ClickUtils.isFastClick()) {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void roomToPay(String json) {
        // Logs the raw payload; it is parsed on the calling thread.
        LogUtil.d("roomToPay----json=" + json, true);
        RoomToPayBean payBean = new Gson().fromJson(json, RoomToPayBean.class);
        // Orders are created only from pages that isAppPage accepts; a null bean or any other page
        // does nothing.
        if (payBean != null && isAppPage()) {
            // Hopped to the UI thread because createHuazhuOrder shows a loading dialog and later
            // loads URLs in mWeb.
            mActivity.runOnUiThread(() -> createHuazhuOrder(payBean.getPayType(), payBean.getPreOrderNumber()));
        }
    }

    /**
     * Takes three plain strings, not JSON, and passes them to GoodsShopChildActivity unchanged.
     */
    @JavascriptInterface
    public void toShopList(String jumpId, String jumpId_1, String brand) {
        Activity context = mActivity;
        context.runOnUiThread(() -> {
            // With no network only a toast is shown and the screen is not opened.
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtil.toast(context, "请检查您的网络连接");
            } else {
                Intent intent = new Intent(context, GoodsShopChildActivity.class);
                intent.putExtra("jumpId", jumpId);
                intent.putExtra("jumpId_1", jumpId_1);
                intent.putExtra("brand", brand);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The pending WeChat-pay pre-order number. createHuazhuOrder sets it after sending the pay
     * request, and onEventMainThread reads and clears it.
     */
    private String huazhuPreOrderNumber;


    // 微信支付返回后查询订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeMobileEvent event) {

        // Any RechargeMobileEvent arrives here; the status query runs only when a WeChat room
        // payment is pending, and clearing the field means one query chain per payment.
        if (huazhuPreOrderNumber != null) {
            // Starts the poll at count 0; this path opens no loading dialog before it.
            requestOrderStatus(huazhuPreOrderNumber, 0);
            huazhuPreOrderNumber = null;
        }

    }

    // 华住会H5支付订单下单
    private void createHuazhuOrder(String payType, String preOrderNumber) {
        // The loading dialog opened here is closed by onAfter on failure and on success.
        LoadDialogUtils.initDialog(mActivity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", payType);
        map.put("preOrderNumber", preOrderNumber);
        // The request body is built from the two values as a JSON map and posted to the room-order
        // submit endpoint.
        Http.post(Http.createService(API.class).huazhuSubmitOrder(RequestJsonBody.getInstance().getRequest(map)), new DefaultResponseObserver<BaseResponse<RoomOrderResultBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // The server's message is shown to the user before the default failure handling
                // runs.
                ToastUtil.toast(mActivity, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<RoomOrderResultBean> response) {
                LoadDialogUtils.onAfter();
                super.onSuccess(response);
                // A response with null data closes the dialog and does nothing else.
                if (response.getData() != null) {
                    // For ALI_QR, payData is a URL loaded into this WebView; every other pay type
                    // treats payData as WeChat pay JSON.
                    if ("ALI_QR".equals(payType)) {
                        // Clearing history before the load makes the payment page the start of the
                        // WebView's back history.
                        mWeb.clearHistory();
                        mWeb.loadUrl(response.getData().getPayData());
                        //轮询订单
                        checkRoomPayStatus(preOrderNumber);
                    } else {
                        // The payData JSON is mapped field by field into the SDK's PayReq; sign
                        // and the other values come from the server and are not computed here.
                        WxPayBean wxData = new Gson().fromJson(response.getData().getPayData(), WxPayBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = wxData.getAppId();
                        request.partnerId = wxData.getPartnerId();
                        request.prepayId = wxData.getPrepayId();
                        request.packageValue = wxData.getPackageValue();
                        request.nonceStr = wxData.getNonceStr();
                        request.timeStamp = wxData.getTimeStamp();
                        request.sign = wxData.getSign();
                        api.sendReq(request);
                        // Stored only after sendReq, so the event handler queries the order that
                        // was just sent to WeChat.
                        huazhuPreOrderNumber = preOrderNumber;
                    }
                }
            }
        });
    }

    // 检查H5支付状态
    private void checkRoomPayStatus(String preOrderNumber) {
        // The observer adds itself to the lifecycle and removes itself after its one poll, so each
        // call triggers at most one status check.
        mActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            boolean first = true;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // If the activity is already resumed, addObserver replays ON_RESUME at once;
                    // this flag swallows that replay so only a later return to the activity starts
                    // polling.
                    if (first) {
                        first = false;
                    } else {
                        // Removed before the query starts, so later resumes do not start more poll
                        // chains.
                        mActivity.getLifecycle().removeObserver(this);
                        LoadDialogUtils.initDialog(mActivity);
                        requestOrderStatus(preOrderNumber, 0);
                    }
                }
            }
        });
    }

    // 查询订单支付状态
    private void requestOrderStatus(String preOrderNumber, int count) {
        // count is the attempt number, starting at 0. Every path ends in onAfter or in a further
        // call 3000 ms later.
        Http.post(Http.createService(API.class).getOrderByPre(preOrderNumber), new DefaultResponseObserver<BaseResponse<RoomOrderStatusBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // On request failure it retries at counts 0, 1 and 2 and stops at 3: four requests
                // at most, with about 9 seconds of delays in all.
                if (count == 3) {
                    LoadDialogUtils.onAfter();
                } else {
                    // The retry is posted through the WebView so it runs on the main thread after
                    // the delay.
                    mWeb.postDelayed(() -> requestOrderStatus(preOrderNumber, count + 1), 3000);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<RoomOrderStatusBean> response) {
                super.onSuccess(response);
                // A response with no data ends polling at once.
                if (response.getData() == null) {
                    LoadDialogUtils.onAfter();
                } else if (response.getData() != null && Objects.equals(response.getData().getPayStatus(), "2")) {
                    LoadDialogUtils.onAfter();
                    // The result page URL carries the pre-order number plus the stored token,
                    // invite code and user id, and a fixed fromDef marker.
                    String orderUrl = "https://h5.app.example/room-pay-state?" +
                            "preOrderNumber=" + preOrderNumber +
                            "&token=" + SharedPreferenceUtil.getToken(mActivity) +
                            "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mActivity) +
                            "&userId=" + SharedPreferenceUtil.getUserID(mActivity) +
                            "&fromDef=hjshApp";
                    // History is cleared again so the result page becomes the start of the back
                    // history.
                    mWeb.clearHistory();
                    mWeb.loadUrl(orderUrl);
                } else if (count < 3) {
                    mWeb.postDelayed(() -> requestOrderStatus(preOrderNumber, count + 1), 3000);
                } else {
                    LoadDialogUtils.onAfter();
                }
            }
        });
    }
}
