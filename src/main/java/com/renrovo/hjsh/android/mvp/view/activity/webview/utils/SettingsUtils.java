/*
 * Configures Tencent X5 WebViews for the app's web pages and installs their callbacks. Three setup
 * methods apply nearly the same WebSettings sequence. Later calls overwrite earlier ones, so the
 * cache limit ends at 5 MiB, and the database and app-cache paths end as the context's "db" and
 * "cache" directories. initProgressBar finds and styles the activity's progressBar1. setWebUtils
 * and both setWebChromeClient overloads call it, so the layout must contain that view. The
 * setWebChromeClient overloads attach a chrome client that drives the bar (and, in one overload, a
 * title TextView) and a view client that filters navigations by URL prefix.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.utils.StringUtils;

/**
 * Holds only static helpers, and none of them reads the instance field. Callers pass the WebView,
 * activity and context on each call, so no state carries over between calls.
 */
public class SettingsUtils {
	Activity activity;

	/**
	 * The bar setup runs first, so a layout without progressBar1 makes this throw before any
	 * setting is applied. activty supplies the appcache, databases and geolocation directories;
	 * context supplies the db and cache directories, which are the ones left in effect.
	 */
	public static void setWebUtils(WebView mwebview, Activity activty, Context context) {
		initProgressBar(activty);
		//WebView设置	
		WebSettings mWebSeting = mwebview.getSettings();
		mWebSeting.setAllowFileAccess(true);
		mWebSeting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSeting.setSupportZoom(true);
		mWebSeting.setBuiltInZoomControls(true);
		mWebSeting.setUseWideViewPort(true);
		mWebSeting.setSupportMultipleWindows(false);
		mWebSeting.setAppCacheEnabled(true);
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setJavaScriptEnabled(true);
		mWebSeting.setGeolocationEnabled(true);
		// Not final: the last setAppCacheMaxSize call leaves 1024 * 1024 * 5 = 5,242,880 bytes.
		mWebSeting.setAppCacheMaxSize(Long.MAX_VALUE);
		mWebSeting.setAppCachePath(activty.getDir("appcache", Context.MODE_PRIVATE).getPath());
		// Replaced later by the context's "db" directory, because the last setDatabasePath call
		// wins.
		mWebSeting.setDatabasePath(activty.getDir("databases", Context.MODE_PRIVATE).getPath());
		mWebSeting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		// Runs only on API 21 and newer. The constant comes from the platform
		// android.webkit.WebSettings and is passed to the X5 settings object.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mWebSeting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		mWebSeting.setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebSeting.setGeolocationDatabasePath(activty.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		//启用数据库
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setDatabaseEnabled(true);
		// This is the database path that stays in effect, and the one after next is the app-cache
		// path that stays in effect.
		mWebSeting.setDatabasePath(context.getDir("db", Context.MODE_PRIVATE).getPath());
		//开启应用程序缓存 
		mWebSeting.setAppCacheEnabled(true);
		//设置 应用程序缓存 路径
		mWebSeting.setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());
		//设置应用程序缓存 最大 尺寸
		mWebSeting.setAppCacheMaxSize(1024 * 1024 * 5);

	}

	/**
	 * Same sequence as setWebUtils, minus the progress bar lookup, so it works with layouts that
	 * lack progressBar1. It also lets media start without a user gesture.
	 */
	public static void setNoProgressBarWebUtils(WebView mwebview, Activity activty, Context context) {
		//WebView设置	
		WebSettings mWebSeting = mwebview.getSettings();
		mWebSeting.setAllowFileAccess(true);
		mWebSeting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSeting.setSupportZoom(true);
		mWebSeting.setBuiltInZoomControls(true);
		mWebSeting.setUseWideViewPort(true);
		mWebSeting.setSupportMultipleWindows(false);
		mWebSeting.setAppCacheEnabled(true);
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setJavaScriptEnabled(true);
		mWebSeting.setGeolocationEnabled(true);
		//声音播放
		mWebSeting.setMediaPlaybackRequiresUserGesture(false);
		mWebSeting.setAppCacheMaxSize(Long.MAX_VALUE);
		mWebSeting.setAppCachePath(activty.getDir("appcache", Context.MODE_PRIVATE).getPath());
		mWebSeting.setDatabasePath(activty.getDir("databases", Context.MODE_PRIVATE).getPath());
		mWebSeting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mWebSeting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		mWebSeting.setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebSeting.setGeolocationDatabasePath(activty.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		//启用数据库
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setDatabaseEnabled(true);
		mWebSeting.setDatabasePath(context.getDir("db", Context.MODE_PRIVATE).getPath());
		//开启应用程序缓存 
		mWebSeting.setAppCacheEnabled(true);
		//设置 应用程序缓存 路径
		mWebSeting.setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());
		//设置应用程序缓存 最大 尺寸
		mWebSeting.setAppCacheMaxSize(1024 * 1024 * 5);

	}

	/**
	 * Unlike the other two, this writes to the WebSettings the caller passes rather than fetching
	 * them from mwebview. It does not call setGeolocationEnabled, although it still sets the
	 * geolocation database path.
	 */
	public static void setNoLoadImageebUtils(WebView mwebview, WebSettings mWebSeting, Activity activty, Context context) {
		// The extension may be null, so it is checked first. Any Throwable from the cutout call is
		// only printed, and the remaining settings are still applied.
		if (mwebview.getSettingsExtension() != null) {
			try {
				mwebview.getSettingsExtension().setDisplayCutoutEnable(true);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		//WebView设置
		mWebSeting.setAllowFileAccess(true);
		mWebSeting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSeting.setSupportZoom(true);
		mWebSeting.setBuiltInZoomControls(true);
		mWebSeting.setUseWideViewPort(true);
		mWebSeting.setSupportMultipleWindows(false);
		mWebSeting.setAppCacheEnabled(true);
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setJavaScriptEnabled(true);
		//声音播放
		mWebSeting.setMediaPlaybackRequiresUserGesture(false);
		mWebSeting.setAppCacheMaxSize(Long.MAX_VALUE);
		mWebSeting.setAppCachePath(activty.getDir("appcache", Context.MODE_PRIVATE).getPath());
		mWebSeting.setDatabasePath(activty.getDir("databases", Context.MODE_PRIVATE).getPath());
		mWebSeting.setGeolocationDatabasePath(activty.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		mWebSeting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mWebSeting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		mWebSeting.setCacheMode(WebSettings.LOAD_DEFAULT);

		//启用数据库
		mWebSeting.setDomStorageEnabled(true);
		mWebSeting.setDatabaseEnabled(true);
		mWebSeting.setDatabasePath(context.getDir("db", Context.MODE_PRIVATE).getPath());

		//开启应用程序缓存 
		mWebSeting.setAppCacheEnabled(true);
		//设置 应用程序缓存 路径
		mWebSeting.setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());
		//设置应用程序缓存 最大 尺寸
		mWebSeting.setAppCacheMaxSize(1024 * 1024 * 5);

	}

	/**
	 * Sets up the activity's bar and returns it; each chrome client keeps the bar of its own
	 * activity.
	 */
	public static ProgressBar initProgressBar(Activity activty) {
		// findViewById returns null when the layout lacks this id, and setMax then throws
		// NullPointerException for every caller.
		ProgressBar mPageLoadingProgressBar = (ProgressBar) activty.findViewById(R.id.progressBar1);
		// Matches the 0 to 100 range of the values onProgressChanged passes in.
		mPageLoadingProgressBar.setMax(100);// 设置进度条的最大进度为100
		mPageLoadingProgressBar.setProgressDrawable(activty.getResources().getDrawable(R.drawable.color_progressbar));// 设置进度条的颜色
		return mPageLoadingProgressBar;
	}

	/**
	 * tvtitle may be null, in which case titles are only logged. Both anonymous clients capture
	 * mWebView, tvtitle, activty and the bar, and act on them for as long as they stay installed.
	 */
	public static void setWebChromeClient(WebView mWebView, TextView tvtitle, Activity activty) {
		try {
			// This throws if the layout has no progressBar1; the catch then logs it and neither
			// client is installed.
			ProgressBar mPageLoadingProgressBar = initProgressBar(activty);
			mWebView.setWebChromeClient(new WebChromeClient() {

				View myVideoView;

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					Log.e("=pageTitle=", title);
					// A title that StringUtils.isNull rejects leaves the current text unchanged.
					if (tvtitle != null && !StringUtils.isNull(title)) {
						tvtitle.setText(title);
					}
				}

				public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
					return super.onJsConfirm(view, url, message, result);
				}

				public void onHideCustomView() {
					if (myVideoView != null) {
						((ViewGroup) myVideoView.getParent()).removeView(myVideoView);

					}

				}

				// The empty body means a page's fullscreen request gets no custom view from this
				// client.
				public void onShowCustomView(View paramView, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
				}

				public boolean onJsAlert(WebView webView, String s, String s1, JsResult result) {

					return super.onJsAlert(null, s, s1, result);
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);

					// Example: 30 shows the bar if it is hidden and sets 30. 100 hides it without
					// setting 100, and the first value below 100 on the next load shows it again.
					if (newProgress == 100) {// 网页加载完成
						mPageLoadingProgressBar.setVisibility(View.GONE);// 加载完网页进度条消失
					}
					else {// 加载中
						if (mPageLoadingProgressBar.getVisibility() == View.GONE) {// 开始加载网页时显示进度条
							mPageLoadingProgressBar.setVisibility(View.VISIBLE);
						}
						mPageLoadingProgressBar.setProgress(newProgress);// 设置进度值
					}
				}

			});

			mWebView.setWebViewClient(new WebViewClient() {// WebViewClient帮助WebView去处理一些页面控制和请求通知
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);// 载入网页开始
		
				}

				public void onPageFinished(WebView view, String url) { // 页面载入完成
					super.onPageFinished(view, url);// 载入网页完成
					Log.e("=url onPageFinished=", url);
					// The three tests are separate, but their prefixes do not overlap, so a
					// finished page triggers at most one goBack. This moves back off the listed
					// download pages.
					if (url.startsWith("http://s1.mi.com/m/appdownload")) {
						mWebView.goBack();// 后退
					}
					if (url.startsWith("pinduoduo")) {
						mWebView.goBack();// 后退
					}
					if (url.startsWith("https://mobile.yangkeduo.com/download.html") || url.startsWith("https://at.pinduoduo.com/")
							|| url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {
						mWebView.goBack();// 后退
					}
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Any certificate error aborts the load; no error type is let through.
					handler.cancel();// 证书有误时不加载页面
				}

				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

					// Returning the default means every resource is fetched normally.
					return super.shouldInterceptRequest(view, url);//拦截资源请求,返回值将代替url的内容, null为默认处理
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					//拦截网页跳转
					Log.e("=url shouldOverrideU=", url);
					if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
						return false;
					}
					if (url.startsWith("pinduoduo")) {// 拼多多 AppLink
						mWebView.goBack();// 后退
					} else if (url.startsWith("https://mobile.yangkeduo.com/download.html") || url.startsWith("https://at.pinduoduo.com/")
							|| url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {// 拼多多下载页
						mWebView.goBack();// 后退
					} else if (url.startsWith("weixin")) {// 唤醒微信支付
						// The matched scheme is passed to the system as an ACTION_VIEW intent.
						// NEW_TASK lets the target start in its own task. If no app handles it,
						// returning false lets the WebView try the URL itself.
						try {
							Intent intent = new Intent();
							intent.setAction(android.content.Intent.ACTION_VIEW);
							Uri content_url = Uri.parse(url);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setData(content_url);
							activty.startActivity(intent);
							return true;
						} catch (ActivityNotFoundException e) {
							return false;
						}
					}
					// Any other non-web scheme, and the goBack branches, return true, so the
					// WebView does not load that URL.
					return true;
				}
			});
		} catch (Exception e) {
			// The exception is attached to the log, so a missing progressBar1 shows up with its
			// stack trace here.
			Log.e("=setWebChromeClient=", "WebView clients not installed", e);
		}

	}

	/**
	 * Installs the same two clients as the three-argument overload, except that titles are only
	 * logged and never shown.
	 */
	public static void setWebChromeClient(WebView mWebView, Activity activty) {
		try {
			ProgressBar mPageLoadingProgressBar = initProgressBar(activty);
			mWebView.setWebChromeClient(new WebChromeClient() {

				View myVideoView;

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					Log.e("=pageTitle=", title);
				}

				public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
					return super.onJsConfirm(view, url, message, result);
				}

				public void onHideCustomView() {
					if (myVideoView != null) {
						((ViewGroup) myVideoView.getParent()).removeView(myVideoView);

					}

				}

				public void onShowCustomView(View paramView, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
				}

				public boolean onJsAlert(WebView webView, String s, String s1, JsResult result) {

					return super.onJsAlert(null, s, s1, result);
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);

					// Same bar handling as the other overload: 100 hides the bar, and lower values
					// show it and set the progress.
					if (newProgress == 100) {// 网页加载完成
						mPageLoadingProgressBar.setVisibility(View.GONE);// 加载完网页进度条消失
					}
					else {// 加载中
						if (mPageLoadingProgressBar.getVisibility() == View.GONE) {// 开始加载网页时显示进度条
							mPageLoadingProgressBar.setVisibility(View.VISIBLE);
						}
						mPageLoadingProgressBar.setProgress(newProgress);// 设置进度值
					}
				}

			});

			mWebView.setWebViewClient(new WebViewClient() {// WebViewClient帮助WebView去处理一些页面控制和请求通知
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);// 载入网页开始
		
				}

				public void onPageFinished(WebView view, String url) { // 页面载入完成
					super.onPageFinished(view, url);// 载入网页完成
					Log.e("=url onPageFinished=", url);
					// These URL checks duplicate those in the other overload, so a change to the
					// list must be made in both places.
					if (url.startsWith("http://s1.mi.com/m/appdownload")) {
						mWebView.goBack();// 后退
					}
					if (url.startsWith("pinduoduo")) {
						mWebView.goBack();// 后退
					}
					if (url.startsWith("https://mobile.yangkeduo.com/download.html") || url.startsWith("https://at.pinduoduo.com/")
							|| url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {
						mWebView.goBack();// 后退
					}
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel();// 证书有误时不加载页面
				}

				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

					return super.shouldInterceptRequest(view, url);//拦截资源请求,返回值将代替url的内容, null为默认处理
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					//拦截网页跳转
					Log.e("=url shouldOverrideU=", url);
					// Web schemes return false here too, so only custom schemes reach the checks
					// below.
					if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
						return false;
					}
					if (url.startsWith("pinduoduo")) {// 拼多多 AppLink
						mWebView.goBack();// 后退
					} else if (url.startsWith("https://mobile.yangkeduo.com/download.html") || url.startsWith("https://at.pinduoduo.com/")
							|| url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo")) {// 拼多多下载页
						mWebView.goBack();// 后退
					} else if (url.startsWith("weixin")) {// 唤醒微信支付
						// If startActivity fails with ActivityNotFoundException, false is returned
						// and the WebView attempts the URL itself.
						try {
							Intent intent = new Intent();
							intent.setAction(android.content.Intent.ACTION_VIEW);
							Uri content_url = Uri.parse(url);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setData(content_url);
							activty.startActivity(intent);
							return true;
						} catch (ActivityNotFoundException e) {
							return false;
						}
					}
					return true;
				}
			});
		} catch (Exception e) {
			// Failures, such as the NullPointerException from a missing progressBar1, are only
			// logged. The WebView then keeps whatever clients it had before.
			Log.e("=setWebChromeClient=", "WebView clients not installed", e);
		}

	}

}
