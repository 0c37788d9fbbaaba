/*
 * Static helpers that send a product click to an outside shopping page, through a web view opened
 * with a goods id or through a link the backend returns. Both getWxZlj overloads and pddChangeUrl
 * send a guest to login when no token is stored, build a request carrying the user id, show a
 * loading dialog and post it through Http. They close the dialog in both callbacks and act only
 * when the response code is "0". The methods share no state, so any of them can be called on its
 * own with a live Activity.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.app.Activity;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.bean.taobao.PddFYUrlBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.GoodsZsUnitUrlRequest;
import com.renrovo.hjsh.android.model.request.login.WxZljRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.util.jd.JdShow;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomePresenter extends BasePresenter {

    /**
     * Both parameters besides activity go unused, and only the goods id is passed on, with an
     * empty third argument.
     */
    public static void getCommissionUrlAndCreateTkl(Activity activity, RecommendGoodsBean bean, boolean isMine) {
        String goodsId = bean.getGoodsId();


        ActivityJumpUtils.jumpTbX5Webview(activity,goodsId,"");
    }


    /**
     * Does the same as getCommissionUrlAndCreateTkl: it opens the same web view from the goods id
     * alone.
     */
    public static void JumpTbApp(Activity activity, RecommendGoodsBean bean, boolean isMine) {
        String goodsId = bean.getGoodsId();

        ActivityJumpUtils.jumpTbX5Webview(activity,goodsId,"");
    }

    /**
     * 请求商品推广链接并通过 JdShow 打开
     */
    public static void getWxZlj(Activity activity, TKlBean bean) {
        // Without a stored token no request is built and the user is sent to the guest login
        // screen instead.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(activity))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(activity, LoginActivity.class);
            return;
        }

        WxZljRequest request = new  WxZljRequest();

        try {
            // The goods URL is URL-encoded before it goes into the JSON body, so characters such
            // as & and = stay part of the value.
            request.setGoodsUrl(URLEncoder.encode(bean.getGoodsUrl(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.setCouponUrl(bean.getCouponUrl());
        }

        try {
            // The coupon URL is added only when it is present and the coupon price is strictly
            // below the current price; for example, coupon 5 against price 20 adds it, but 20
            // against 20 leaves it out.
            if(!StringUtils.isNull(bean.getCouponUrl())&&Double.parseDouble(bean.getCouponPrice()) < Double.parseDouble(bean.getCurrentPrice())){
                request.setCouponUrl(URLEncoder.encode(bean.getCouponUrl(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            request.setCouponUrl(bean.getCouponUrl());
        }
        request.setUserId(SharedPreferenceUtil.getUserID(activity));
        // The dialog opened here is closed by LoadDialogUtils.onAfter in both onFailure and
        // onSuccess, so each outcome dismisses it once.
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).getWxZlj_V1(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                // The failure message is shown as a toast only when ClickUtils.isFastClick returns
                // true, but it is logged either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(activity,msg);
                }
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // A page-view point is recorded before the returned link string is handed to
                // JdShow, and any other code shows the server message instead.
                if (response.getCode().equals("0")) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(activity), "cps.web", "buy");
                    JdShow.openJdUrl(activity,response.getData().toString(),activity);

                }else{ToastUtil.toast(activity,response.getMessage());}
            }
        });
    }



    /**
     * 请求商品推广链接并通过 JdShow 打开，按点击类型记录统计
     */
    public static void getWxZlj(Activity activity, Goodsdetails goodsdetails,int ClickType) {
        // Builds the same request as the TKlBean overload, but takes its fields from Goodsdetails
        // and uses ClickType to choose the statistics event.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(activity))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(activity, LoginActivity.class);
            return;
        }

        WxZljRequest request = new  WxZljRequest();

        try {
            request.setGoodsUrl(URLEncoder.encode(goodsdetails.getGoodsUrl(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.setCouponUrl(goodsdetails.getCouponUrl());
        }

        try {
            if(!StringUtils.isNull(goodsdetails.getCouponUrl())&&Double.parseDouble(goodsdetails.getCouponPrice()) < Double.parseDouble(goodsdetails.getCurrentPrice())){
                request.setCouponUrl(URLEncoder.encode(goodsdetails.getCouponUrl(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            request.setCouponUrl(goodsdetails.getCouponUrl());
        }
        request.setUserId(SharedPreferenceUtil.getUserID(activity));
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).getWxZlj_V1(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(activity,msg);
                }
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response.getCode().equals("0")) {
                    String EventName="";
                    String EventKey="";
                    // ClickType 1 logs the coupon event pair, and any other value logs the buy
                    // event pair.
                    if (ClickType==1){
                        EventName="优惠券领取点击量jd";
                        EventKey="coupon-jd";

                    }else{
                        EventName="立即购买点击量jd";
                        EventKey="buy-jd";
                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(activity), EventName,EventKey);
                   JdShow.openJdUrl(activity,response.getData().toString(),activity);

                }else{ToastUtil.toast(activity,response.getMessage());}
            }
        });
    }

    /**
     * Only url is used: both isCreate and any request are skipped, and the url is handed straight
     * to the detail screen.
     */
    public static void getGoodsZsUnitUrl(Activity activity, String url, boolean isCreate) {

        ActivityJumpUtils.jumpThirdPddDetail(activity, url);
    }


    /**
     * url may be a full goods-page link or an id, and ClickType chooses the statistics event the
     * same way as in getWxZlj.
     */
    public static void pddChangeUrl(Activity activity, String url, int ClickType) {
        String packagename = url;
        // The missing-app toast does not stop the flow, so the login check and the request still
        // run.
        if (!CommonUtils.isInstallApp(activity, "com.xunmeng.pinduoduo")) {
            ToastUtil.toast(activity,"检测到您的手机未安装拼多多app");
        }

        if(StringUtils.isNull(SharedPreferenceUtil.getToken(activity))){
            ActivityJumpUtils.jumpToGuestLoginActivity(activity, LoginActivity.class);
            return;
        }




        // 从拼多多商品链接中提取 goods_id，其他链接原样使用
        if (!StringUtils.isNull(url)) {
            // Only URLs with one of these two goods-page prefixes are parsed; any other non-empty
            // url is sent unchanged as the goods sign.
            if (url.contains("https://mobile.yangkeduo.com/goods2.html") || url.contains("https://mobile.yangkeduo.com/goods.html?")) {
                if (url.contains("goods_id")) {
                    // The +9 skips the 8 letters of "goods_id" and the one character after them;
                    // for "...goods.html?goods_id=123&x=1" this leaves "123&x=1".
                    packagename = packagename.substring(packagename.indexOf("goods_id") + 9, packagename.length());
                    // When the tail holds more than digits, the first run of digits is taken, so
                    // "123&x=1" becomes "123"; with no digits the sign is set to null.
                    if (!isNumeric(packagename)) {
                        Pattern p = Pattern.compile("\\d+");
                        Matcher m = p.matcher(packagename);
                        if (m.find()) {
                            packagename = m.group(0);
                        } else {
                            packagename = null;
                        }
                    }
                } else {
                    packagename = null;
                }
            }
        } else {
            // A null or empty url still results in a request, with a null goods sign.
            packagename = null;
        }


        GoodsZsUnitUrlRequest request = new GoodsZsUnitUrlRequest();
        // The extracted id, the raw url or null goes into the request as the goods sign.
        request.setGoodsSign(packagename);
        request.setUserId(SharedPreferenceUtil.getUserID(activity));
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).pddFYUrl(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<PddFYUrlBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(activity,msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<PddFYUrlBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response.getCode().equals("0")) {
                    // A "0" response with null data does nothing apart from closing the dialog.
                    if (response.getData() != null) {

                        // The event is logged and the web view opened only when a mobile short URL
                        // came back; otherwise the user sees a toast saying no link matched.
                        if(!StringUtils.isNull(response.getData().getMobileShortUrl())){


                        String EventName="";
                        String EventKey="";
                        if (ClickType==1){
                            EventName="优惠券领取点击量";
                            EventKey="coupon";

                        }else{
                            EventName="立即购买点击量";
                            EventKey="buy";
                        }
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(activity), EventName,EventKey);
                            ActivityJumpUtils.jumpX5Webview(activity,"" + response.getData().getMobileShortUrl());
                        }else{
                            ToastUtil.toast(activity,"无法匹配相应的跳转链接");
                        }
                    }
                }else{ToastUtil.toast(activity,response.getMessage());}
            }
        });
    }

    /**
     * Returns true only when every character is an ASCII digit; because the pattern is [0-9]*, an
     * empty string also counts as numeric.
     */
    public static boolean isNumeric(String str) {
        // The pattern is compiled again on each call, and matches() checks the whole string rather
        // than a part of it.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }
}
