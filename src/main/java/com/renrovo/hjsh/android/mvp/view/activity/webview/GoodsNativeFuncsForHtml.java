/*
 * Exposes native actions to JavaScript running in the activity's X5 WebView. Each
 * @JavascriptInterface method takes a call from the page, often a JSON string that Gson parses
 * into AppPageBean or ShareBean, and posts the real work to the owning
 * ShareGoodsX5WebViewActivity's UI thread. The actions close the page, open other screens, start
 * the QR scanner after a camera permission request, show a share popup whose link gets an invite
 * code, open customer service, or save an image from the WebView. The only state is the activity
 * and WebView given to the constructor, plus the merchant id written to the activity's static mid
 * before scanning.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.renrovo.hjsh.android.model.bean.AppPageBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAutoBuyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.wallet.WithdrawActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.mvp.view.zing.android.CaptureActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.utils.H5SaveImg;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class GoodsNativeFuncsForHtml {
	/**
	 * 上下文引用
	 */
	private ShareGoodsX5WebViewActivity mContext;
	/**
	 * 网页控件
	 */
	private WebView mWeb;

	/**
	 * Keeps both references for the object's lifetime. The activity is typed concretely because
	 * the methods use its titleBarRL, its static mid and REQUEST_CODE_SCAN.
	 */
	public GoodsNativeFuncsForHtml(ShareGoodsX5WebViewActivity mContext, WebView mWeb) {
		this.mContext = mContext;
		this.mWeb = mWeb;
	}


	/**
	 * The two goBackApp overloads let the page call it with or without an argument. Both only
	 * finish the activity; the message is ignored.
	 */
	@JavascriptInterface
	public void goBackApp() {
		Log.e("cardCode", "cardCode:");
		mContext.finish();
	}

	@JavascriptInterface
	public void goBackApp(String message) {
		Log.e("cardCode", "cardCode:");
		mContext.finish();
	}

	@JavascriptInterface
	public void goGoodPayPage(final String webview) {
		// Work is posted to the UI thread because bridge methods are called on a WebView
		// background thread. The page's string goes to ConfirmOrderActivity unchanged, together
		// with the fixed value "1".
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActivityJumpUtils.jumpToActivity(mContext, ConfirmOrderActivity.class,"1",webview);
			}
		});
	}

	@JavascriptInterface
	public void appScan(String string) {
		// Parsing and the static mid write happen on the bridge thread before the scanner is
		// launched, so mid is set before any scan result can return.
		AppPageBean bean = new Gson().fromJson(string, AppPageBean.class);
		ShareGoodsX5WebViewActivity.mid = bean.getMerchantId();
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext,"扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
				// The explanation dialog appears before the system permission request and is
				// dismissed in both the granted and the denied callback.
				permissionInfoDialog.show();
				//申请动态权限
				AndPermission.with(mContext)
						.permission(Manifest.permission.CAMERA)
						.onGranted(new Action() {
							@Override
							public void onAction(List<String> permissions) {
								permissionInfoDialog.dismiss();
								Intent intent = new Intent(mContext, CaptureActivity.class);
								ZxingConfig zxingConfig = new ZxingConfig();
								zxingConfig.setDecodeBarCode(true);//是否扫描条形码
								zxingConfig.setFullScreenScan(false);//是否全屏扫描
								intent.putExtra("zxingConfig", zxingConfig);
								// Started for a result, so the decoded code goes to the activity's
								// result handling under REQUEST_CODE_SCAN rather than to this
								// class.
								mContext.startActivityForResult(intent,ShareGoodsX5WebViewActivity.REQUEST_CODE_SCAN);
							}
						})
						.onDenied(new Action() {
							@Override
							public void onAction(List<String> permissions) {
								permissionInfoDialog.dismiss();
								// On denial, the user is sent to this app's system details screen,
								// where the camera permission can be turned on by hand, and a long
								// toast is shown.
								Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
								Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
							}
						}).start();
			}
		});
	}


	@JavascriptInterface
	public void nativeFunc(String string) {
		Log.e("LOGCAT", "可以做一些因方法被调用后而发生改变的事情:");
		final String str = string;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Parsing happens inside the UI runnable. Gson returns null for empty input, so a
				// null bean skips the popup.
				ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
				if (shareBean != null){
					String shareCode = shareBean.getLinkUrl();
					if (!StringUtils.isNull(shareCode)) {
						MPopWindow popWindow = new MPopWindow();
						if (shareBean.getLinkUrl().contains("?")){
							// The page's own parameters stay; those the app adds (login, marker, location) are not shared.
							shareCode = shareCode.replaceAll("(?<=[?&])(token|userId|inviteCode|fromDef|cityCode|cityName|lng|lat)=[^&#]*&?", "").replaceAll("[?&]$", "");
							// Stripping can remove the whole query, so the separator is chosen
							// again. For example, page?token=a&id=5 becomes page?id=5 and then
							// page?id=5&inviteCode=X, while page?token=a becomes page? and then
							// page, and gets ?inviteCode=X.
							shareCode = shareCode+(shareCode.contains("?") ? "&" : "?")+"inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
						}else {
							// Links with no query get the invite code as their first parameter.
							shareCode = shareCode+"?inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
						}
						popWindow.showSharePopupWindow(mContext, mContext.titleBarRL,shareCode, shareBean);
					}
				}
			}
		});
	}

	@JavascriptInterface
	public void getShareCode(final String shareCode) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The local shareCode shadows the parameter: the parameter holds the JSON and the
				// local holds the link. Unlike nativeFunc, existing query parameters are kept and
				// the invite code is only appended, so page?id=5 becomes page?id=5&inviteCode=X.
				final ShareBean shareBean = new Gson().fromJson(shareCode, ShareBean.class);
				if (shareBean != null){
					String shareCode = shareBean.getLinkUrl();
					if (!StringUtils.isNull(shareCode)) {
						MPopWindow popWindow = new MPopWindow();
						if (shareBean.getLinkUrl().contains("?")){
							shareCode = shareCode+"&inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
						}else {
							shareCode = shareCode+"?inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
						}
						popWindow.showSharePopupWindow(mContext, mContext.titleBarRL,shareCode, shareBean);
					}
				}
			}
		});
	}




	@JavascriptInterface
	public void goAppPage(final String shareCode) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				XLog.e(shareCode);
				AppPageBean shareclickBean = new Gson().fromJson(shareCode, AppPageBean.class);
				// A urlType that matches no case does nothing. Jumps guarded by
				// ClickUtils.isFastClick() happen only when it returns true. Cases that call
				// finish() close the page even when their guarded jump is skipped.
				switch (shareclickBean.getUrlType()){
					case "huafeichongzhi": //手机充值
						if (ClickUtils.isFastClick()){
							ActivityJumpUtils.jumpToActivity(mContext, RechargeMobileActivty.class);
						}
						break;
					case "withdrawal": //提现
						if (ClickUtils.isFastClick()){
							ActivityJumpUtils.jumpToActivity(mContext, WithdrawActivity.class,"0");
						}
						break;
					case "msWallet": //返回自己钱包
						mContext.finish();
						break;
					case "order":    //订单
						ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class,"1");
						mContext.finish();
						break;
					case "orderList": //全部订单
						if (ClickUtils.isFastClick()){
							ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class,"0");
						}
						break;
					case "customerService": //客服代表
						if (ClickUtils.isFastClick()){
							CustomerServiceUtils.getInstance(mContext).conversationWrapper();
						}
						mContext.finish();
						break;
					case "toShopCart": //去购物车
						if (ClickUtils.isFastClick()){
							// A non-empty stored token leads to the cart; otherwise the guest
							// login screen opens instead.
							if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
								ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
							} else {
								ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
							}
						}
						mContext.finish();
						break;
					case "buyFund": //买基金
                        ActivityJumpUtils.jumpToActivity(mContext, MsAutoBuyActivity.class);
						mContext.finish();
						break;

				}
			}

		});
	}

	@JavascriptInterface
	public void customerService() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does the same as the customerService urlType in goAppPage, but without the click
				// guard and without closing the page.
				CustomerServiceUtils.getInstance(mContext).conversationWrapper();
			}
		});
	}

	@JavascriptInterface
	public void appSaveImg() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread with the page's WebView and the activity; this is the only
				// use of mWeb.
				H5SaveImg.saveImageToGallery(mWeb, mContext);
			}
		});
	}

}
