/*
 * Hosts a WebView that loads a shopping page, grabs the cart data behind it, and reports the item
 * IDs it finds through EventBus before closing. Each page start shows a loading dialog.
 * shouldInterceptRequest records the URL of any request to the cart-query endpoint in
 * shouldIntercept. onPageFinished injects script that hands the whole page HTML back through the
 * "local_obj" bridge to getHtmlContent, and the first time a cart URL has been recorded it loads
 * that URL directly. That load produces a JSONP body, which getHtmlContent parses into a list of
 * item IDs, posts as an EvenBusTbhEntity, and then finishes the activity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusCarEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusTbhEntity;
import com.renrovo.hjsh.android.model.bean.TbCarBean;
import com.renrovo.hjsh.android.ui.util.ListUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.StatusBarUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.renrovo.hjsh.baselibrary.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TbCarWebViewActivity extends BaseActivity {
    private TextView tv_title;
    /**
     * Read from the "isShare" intent extra in init; initTitle checks it to decide whether to
     * reload the captured cart URL.
     */
    private boolean isShare = false;

    private WebView mWeb;
    public Dialog loadingDialog;
    private String jumpTitle;
    /**
     * Holds the most recent URL that matched the cart-query prefix; each new match overwrites it,
     * and it stays null until one is seen.
     */
    private String shouldIntercept;
    /**
     * Makes sure the captured cart URL is replayed only once per activity instance, so the reload
     * in onPageFinished cannot repeat itself.
     */
    private boolean isFirst=true;

    @Override
    protected void onPause() {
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
        // Registration has to happen before any page loads, because getHtmlContent posts its
        // result on the default bus and onDestroy unregisters this same instance.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        EventBus.getDefault().register(this);  // 注册EventBus
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // The check parses the legacy string form of the SDK level; any parse failure is
            // swallowed, so the window simply stays without the hardware-acceleration flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        isShare = getIntent().getBooleanExtra("isShare", false);

        initTitle();
        jumpTitle = getIntent().getStringExtra("title");
        // A non-empty "title" extra takes priority, and onReceivedTitle then leaves the title
        // alone instead of showing the page's own title.
        if (!StringUtils.isNull(jumpTitle)) {
            tv_title.setText(jumpTitle + "");
        }

        mWeb = (WebView) findViewById(R.id.web_view);
        WebSettings setting = mWeb.getSettings();
        setting.setAllowFileAccess(true); //设置可以访问文件
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true); //设置内置的缩放控件，若为false,则该webView不可缩放
        setting.setUseWideViewPort(true); //关键点 让页面自适应大小
        setting.setSupportMultipleWindows(false); //多窗口
        setting.setAppCacheEnabled(true);//是否使用缓存
        setting.setDomStorageEnabled(true); //DOM Storage
        setting.setJavaScriptEnabled(true); // 启用js脚本
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        setting.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        setting.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE)
                .getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The bridge name "local_obj" must match the injected script in onPageFinished, or
        // showSource is never reached and no result is posted.
        mWeb.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        showCart();
        voidSetWebView();
    }

    /**
     * 获取H5页面内容
     */
    private void getHtmlContent(String html) {
        Log.e("LOGCAT", "网页内容:" + html);
        // The page is handled as a JSONP cart response only when it contains the callback marker
        // and does not contain the notice text. Anything else falls through to the plain-page
        // check below.
        if (html.contains("mtopjsonp") && !html.contains("将根据已有的")) {
            // Strips the callback wrapper. For example, "mtopjsonp1({\"data\":{}})" keeps only the
            // text between the first "(" and the last ")", which is "{\"data\":{}}".
            html = html.substring(html.indexOf("(") + 1, html.lastIndexOf(")"));
            if (html.contains("Session过期")) {
                ToastUtil.toast(mContext,"Session过期");
            } else {
                Log.e("url", "网页内容:" + html);
                // Logs at most the last 100 characters. A 40-character body gives Math.max(0, -60)
                // = 0, so the whole body is printed.
                Log.e("url", "--网页内容----:" + html.substring(Math.max(0, html.length() - 100), html.length()));
                try {
                    List<String> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(html);
                    // The payload is nested as data.data. Each key of the inner object holds one
                    // component, which Gson maps to TbCarBean.
                    JSONObject jsonObjectJson3 = new JSONObject(jsonObject.get("data").toString());
                    JSONObject jsonObjectJson2 = new JSONObject(jsonObjectJson3.get("data").toString());
                    Iterator iterator = jsonObjectJson2.keys();
                    while (iterator.hasNext()) {
                        String json = (String) iterator.next();
                        TbCarBean tbCarBean = new Gson().fromJson(jsonObjectJson2.getString(json), TbCarBean.class);
                        // Components without fields or with an empty itemId are skipped, so the
                        // list keeps only real item entries, in key order.
                        if (tbCarBean != null && tbCarBean.getFields() != null && !StringUtils.isNull(tbCarBean.getFields().getItemId())) {
                            list.add(tbCarBean.getFields().getItemId());
                            XLog.d("NetWork", tbCarBean.getFields().getItemId() + "=" + ListUtils.ListToString(list));
                        }
                    }

                    EvenBusTbhEntity evenBusTbhEntity = new EvenBusTbhEntity();
                    // An empty list is reported as an empty-string ID rather than "[]", so
                    // subscribers can tell "no items" apart from a JSON array such as ["1","2"].
                    if (list.size() > 0) {
                        Log.e("url", "--网页内容----:list.size()");
                        evenBusTbhEntity.setId(new Gson().toJson(list));
                        EventBus.getDefault().post(evenBusTbhEntity);
                    } else {
                        evenBusTbhEntity.setId("");
                        EventBus.getDefault().post(evenBusTbhEntity);
                    }
                    // Both the success and the JSON-failure paths dismiss the dialog and finish
                    // the activity, so the screen always closes once a cart response has been
                    // parsed.
                    loadingDialog.dismiss();
                    finish();
                } catch (JSONException e) {
                    loadingDialog.dismiss();
                    finish();
                    XLog.d("NetWork", e.toString());
                }
            }
        } else {
            // A page showing this title text is reported by posting that same text as the ID, and
            // the screen closes without any parsing.
            if (html.contains("淘宝网 - 淘！我喜欢")) {
                loadingDialog.dismiss();
                EvenBusTbhEntity evenBusTbhEntity = new EvenBusTbhEntity();
                evenBusTbhEntity.setId("淘宝网 - 淘！我喜欢");
                EventBus.getDefault().post(evenBusTbhEntity);
                finish();

            }
        }
    }

    /**
     * 配置webView
     */
    private void voidSetWebView() {
        mWeb.setWebChromeClient(new MixBaiCWebViewClient());
        mWeb.setWebViewClient(new myClient());
    }

    /**
     * Drives the capture sequence: a page starts (dialog shown), the cart request is observed, the
     * page finishes (HTML dumped and the cart URL replayed).
     */
    public class myClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Wraps the document's inner HTML in a head tag and passes it to
            // InJavaScriptLocalObj.showSource, so getHtmlContent sees every finished page,
            // including the replayed JSONP response.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            // Replays only after a matching request has been recorded. Setting isFirst first stops
            // the replayed page's own onPageFinished from loading it again.
            if(!StringUtils.isNull(shouldIntercept)&&isFirst){
                isFirst=false;
                mWeb.loadUrl(shouldIntercept);
            }
            Log.e("=url onPageFinished=",url);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            try {
                // Only requests whose full URL starts with this exact cart-query prefix are
                // recorded. The request itself is never blocked, because the default response is
                // returned.
                if (request.getUrl().toString().startsWith("https://acs.m.taobao.com/h5/mtop.trade.querybag/5.0/?")) {
                    shouldIntercept=request.getUrl().toString();
                    Log.e("=url shouldIntercept=", URLDecoder.decode(request.getUrl().toString(), "UTF-8") + "");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start replaces the loading dialog, so redirects and the replayed cart URL
            // each show a fresh one.
            ShowDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("=url shouldOverrideU=",url);
            //非http、ftp及淘宝/天猫scheme的链接交给其他应用打开
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")
                    && !url.startsWith("tbopen") && !url.startsWith("tmall") && !url.startsWith("taobao")) {
                Intent intent;
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    //跳转到该应用
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the scheme, returning false lets the WebView try to
                    // load the URL itself.
                    return false;
                }
            }
            return false;
        }

    }


    public class MixBaiCWebViewClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("=pageTitle=", title);
            // The page title is shown only when the intent supplied no title.
            if (StringUtils.isNull(jumpTitle)) {
                tv_title.setText(title);
            }
        }
    }

    /**
     * 自定义标题栏
     */

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        tv_title = findViewById(R.id.bar_tv_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) titleBarRL.getLayoutParams();
            // On API 28 and above, the title bar is pushed down by a fixed 42 pixels (not dp).
            mParams.topMargin = 42;
            titleBarRL.setLayoutParams(mParams);
        }
        if (isShare && mWeb != null) {
            mWeb.loadUrl(shouldIntercept);
        }
        new TitleBarBuilder(titleBarRL).setTitleText("惠军生活").setLeftImage(R.mipmap.icon_left_close).setRightText("分享")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button does not leave the screen; it reloads the captured cart
                        // URL so that its response goes through getHtmlContent.
                        mWeb.loadUrl(shouldIntercept);
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).build();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusCarEntity e) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity outright instead of moving back through the WebView history,
        // and it dismisses any dialog held by LoadDialogUtils first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoadDialogUtils.onAfter();
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            getHtmlContent(html);
        }
    }

    /**
     * 判断字符串是否为数字
     */
    public boolean isNumeric(String str) {
        // Because "*" also allows zero digits, an empty string returns true. "007" returns true
        // and "12a" returns false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    protected void setListener() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_car_x5_webview;
    }

    //页面移除时销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadDialogUtils.onAfter();
        // This clears sticky events from the shared default bus, not just events posted by this
        // screen.
        EventBus.getDefault().removeAllStickyEvents();//清除所有sticky类型的event
        EventBus.getDefault().unregister(this);  // 注销EventBus
    }


    public void ShowDialog() {
        // Dismisses the previous dialog before replacing the field, so only the newest dialog
        // stays visible.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        LayoutInflater inflater = loadingDialog.getLayoutInflater();

        View layout = inflater.inflate(R.layout.loading_layout, null);
        ImageView gif_loadingView = layout.findViewById(R.id.loadingView_heart);
        RequestOptions myOptions = RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this).asGif().load(R.drawable.icon_loading_bg)
                .apply(myOptions)
                .into(gif_loadingView);
        // The content is a 45 dp square holding the circle-cropped GIF; disabling the caches
        // reloads the GIF on every show.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utility.dip2px(this, 45), Utility.dip2px(this, 45));
        loadingDialog.setContentView(layout, layoutParams);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both branches do the same thing: any key, back included, dismisses the dialog
                // and finishes the activity, and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    dialog.dismiss();
                    finish();
                    return true;
                } else { // 阻止按键传递
                    dialog.dismiss();
                    finish();
                    return true;
                }
            }
        });

    }

    public void showCart() {

    }

}
