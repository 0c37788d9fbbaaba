/*
 * Hosts a WebView that loads the "url" argument with the stored token and user id appended, and
 * exposes NativeFuncsForShareHtml to page scripts under the name "activity". A loading image stays
 * up until progress reaches 100, and network images are blocked until the page finishes, so text
 * renders first. The page loads once per instance in onResume, guarded by index; onDestroy tears
 * the WebView down and resets index so a re-added instance loads again.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.webview.NativeFuncsForShareHtml;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class FragmentWeview extends BaseFragment {

    private WebView mWeb;
    private ProgressBar progressBar;
    private String url;
    ImageView iv_load;

    @Override
    protected int getLayoutId() {
        return R.layout.a_webview;
    }
    /**
     * 1 means the page has not been loaded yet; onResume sets it to 2 and onDestroy sets it back
     * to 1.
     */
    private int index=1;

    @Override
    protected void init(View rootView) {
        // These window flags apply to the whole host activity, not only to this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is a string; any exception from parsing or setting the flag is
            // swallowed and the flag is skipped.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        iv_load = (ImageView)rootView.findViewById(R.id.iv_load);
        // The progress bar stays hidden; the loading image is the only visible indicator.
        progressBar.setVisibility(View.GONE);
        iv_load.setVisibility(View.VISIBLE);
        mWeb = (WebView) rootView.findViewById(R.id.web_view);
        NativeFuncsForShareHtml nativeFuncsForShareHtml =
                new NativeFuncsForShareHtml(getActivity(),mWeb, ShopFragment.v_title);
        mWeb.addJavascriptInterface(nativeFuncsForShareHtml,"activity");

        final WebSettings webSetting =mWeb.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);// 支持缩放
        webSetting.setBuiltInZoomControls(true);// 显示放大缩小
        // 页面自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // 开启缓存机制
        webSetting.setAppCacheEnabled(true);
        // 设置是否开启 DOM 存储功能
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);//设置支持js
        // Unblocked in onPageFinished below, once the page has finished loading.
        webSetting.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        webSetting.setGeolocationEnabled(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);//设置Application Caches最大容量
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        // 开启 DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);


        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Only a report of exactly 100 hides the image; until then it stays visible.
                if (i == 100) {
                    iv_load.setVisibility(View.GONE);
                }
            }
        });

        mWeb.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Lifts the image block set in init so images load after the page itself.
                webSetting.setBlockNetworkImage(false);
            }
        });

    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads only while index is 1, so later resumes keep the page as it is instead of
        // reloading it.
        if (mWeb != null&&index==1) {
            index=2;
            // Parameters are joined with "&", so the argument is expected to already contain a
            // query string; "page?id=5" becomes "page?id=5&token=...&userId=...&fromDef=hjshApp".
            url= getArguments().get("url")+"&token="+ SharedPreferenceUtil.getToken(mContext)+"&userId="+ SharedPreferenceUtil.getUserID(mContext)
                    +"&fromDef=hjshApp";
            mWeb.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        if (mWeb != null) {
            // The interface is removed before destroy, and mWeb is nulled so a later onResume
            // skips loading until init builds a new WebView.
            mWeb.removeJavascriptInterface("activity");
            mWeb.destroy();
            mWeb = null;
            // The pager adds this instance again later: build and load a new page then
            rootView = null;
            index = 1;
        }
        super.onDestroy();
    }

}
