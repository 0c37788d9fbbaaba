/*
 * Routes taps on home-screen entries to in-app screens, web views, external shopping handlers or a
 * WeChat mini program, based on a string key or URL plus an optional entrance type. The bean-based
 * entry points handle a few targets by exact match or substring and pass the rest to a typed
 * dispatcher. For type 3, that dispatcher walks an ordered chain of substring tests. Unmatched
 * values end in the key-based dispatcher, which needs a stored login token, opens the guest login
 * screen without one, and sends unknown keys to a sharing web view. Two helpers make network calls
 * and navigate only from their response callbacks. The class keeps no fields; the only state it
 * writes goes to shared preferences.
 */
package com.renrovo.hjsh.android.mvp.view.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.AuthInfoBean;
import com.renrovo.hjsh.android.model.bean.home.IWXAPIBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.GetCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopChildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.InformationListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.PriorityPrivilegesActvitiy;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.TbSuperEntranceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierInReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ApplyTemplateActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.HelpAidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.PersonalDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.PioneeringInstructionsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RetirementJobSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ServiceCenterActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SkillTrainingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SoldierUploadPapersActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.TheLawyerListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news.TheMilitaryNewsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video.VideoTrainingListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.HomeAllServiceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyEnterpriseClassificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyShopListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.mvp.view.fragment.home.PorcelainAreaBean;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.jd.JdShow;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Every method is static and the class has no fields, so callers need no instance. Each call acts
 * only through the Context it is given.
 */
public class HomeActivitiesJump {
    /**
     * Key-based dispatcher and the final stop for the other routers. It reads the stored token
     * first, so every key, the web fallback included, needs a login: an empty or null token opens
     * LoginActivity and the key is ignored. With a token, the switch compares entranceItem by
     * exact, case-sensitive equality, so "Job" misses "job" and goes to the default web view. A
     * null entranceItem throws NullPointerException at the switch, because a Java switch on a
     * String calls hashCode.
     */
    public static void JumpH5(Context mContext, String entranceItem){
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
            switch (entranceItem){
                case "customerService"://客服
                case "soldier":
                    // Two keys share this body by falling through. The context is cast to
                    // Activity, so a non-Activity context, such as the application context, throws
                    // ClassCastException on this path. The conversation opens only when
                    // ClickUtils.isFastClick() returns true; otherwise the tap is dropped without
                    // feedback, unlike the recharge case below.
                    if (ClickUtils.isFastClick()) {
                        CustomerServiceUtils.getInstance((Activity) mContext).conversationWrapper();
                    }
                    break;

                case "job"://就业
                    ActivityJumpUtils.jumpToActivity(mContext, JobSearchActivity.class);
                    break;
                case "guest_house"://招待所
                    // This key and service_center open the same GoodsShopChildActivity. The two
                    // string extras passed are the only thing that separates the cases here.
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsShopChildActivity.class, "招待所", "zds");

                    break;

                case "QA":
                    ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);
                    break;
                case "DXT":
                    //军口通知
                    ActivityJumpUtils.jumpToActivity(mContext, InformationListActivity.class);
                    break;
                case "first"://退役安置第一步
                    ActivityJumpUtils.jumpToActivity(mContext, PriorityPrivilegesActvitiy.class);
                    break;

                case "service_center"://服务中心
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsShopChildActivity.class, "服务中心", "fwzx");
                    break;
                case "news"://军口通知
                    // DXT and news both open InformationListActivity with no extras, so the two
                    // keys behave identically.
                    ActivityJumpUtils.jumpToActivity(mContext, InformationListActivity.class);
                    break;

                case "huafeichongzhi"://充话费

                    // Same fast-click guard as the customer-service case, but a rejected tap here
                    // shows a toast instead of being silently ignored.
                    if (ClickUtils.isFastClick()) {
                        ActivityJumpUtils.jumpToActivity(mContext, RechargeMobileActivty.class);

                    }else {
                        ToastUtil.toast(mContext,"重复点击");
                    }

                    break;

                case "dianshanglingquan"://掌上生活 领券中心
                    ActivityJumpUtils.jumpToActivity(mContext, GetCouponActivity.class);
                    break;

                case "lingquanzhongxin"://退役安置 领券中心
                    // Passes the integer extra 0. The type-3 voucher_center route in the integer
                    // dispatcher opens the same screen with extra 1.
                    ActivityJumpUtils.jumpToActivity(mContext, CouponCentActivity.class,0);
                    break;

                default:
                    // Any key not listed above, full web addresses included, reaches this branch
                    // and is handed unchanged to jumpShareX5Webview.
                    ActivityJumpUtils.jumpShareX5Webview(mContext,entranceItem);
                    break;

            }
        }else {
            // Only the login class is passed, not entranceItem, so the requested target does not
            // go into the login flow. The user has to tap the entry again after signing in.
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }

    }
//    EntranceType 0 无跳转链接  1:H5 2：营销H5链接 3：涉及跳转三方应用链接 4:跳转小程序
    //EntranceGoto 有跳转时 是跳转链接
    public static void JumpH5(Context mContext, String EntranceGoto, int EntranceType){
        // Dispatcher for an integer entrance type. Types 0, 1 and 2 end in the key-based JumpH5, 3
        // inspects EntranceGoto for known strings, and 4 parses it as JSON for a mini program. Any
        // other value also falls back to the key-based JumpH5. Only type 0 checks EntranceGoto for
        // null or empty first; types 3 and 4 call methods on it directly and throw
        // NullPointerException when it is null. Type 0 with an empty goto is the one case that
        // does nothing.
        if (EntranceType==0){//无跳转

            if (!StringUtils.isNull(EntranceGoto)) {
                HomeActivitiesJump.JumpH5(mContext,EntranceGoto);
            }


        } else if (EntranceType==1){
            // Types 1 and 2 are routed identically; the distinction in the comment above the
            // method has no effect on where the user goes.
            HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

        }else if (EntranceType==2){
            HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

        }else if (EntranceType==3){//三方应用跳转 主要区分 京东 拼多多 淘宝 及其系列
            // The tests below run in order and the first match wins, so their order decides
            // routing. This startsWith test is anchored and case-sensitive, so an https address or
            // an upper-case host skips it. The remaining tests mostly use contains and match
            // anywhere in the string. For example, a URL whose query holds "taobao" opens
            // TbSuperEntranceActivity whatever its host.
            if (EntranceGoto.startsWith("http://m.ctrip")){
                ActivityJumpUtils.jumpCtripX5Webview(mContext,EntranceGoto);

            }
            else if (EntranceGoto.contains("taobao") || EntranceGoto.contains("tmall")){
                ActivityJumpUtils.jumpToActivity(mContext, TbSuperEntranceActivity.class);

            }else if (EntranceGoto.equals("voucher_center")){//优惠券领取中心
                // This test is an exact match and comes before the login-gated branches, so it
                // opens CouponCentActivity with extra 1 without a token check. The string-typed
                // dispatcher tests the same key later, by substring, with a token check and extra
                // 0.
                ActivityJumpUtils.jumpToActivity(mContext, CouponCentActivity.class,1);

            }else if (EntranceGoto.contains("京东")){
                RecommendGoodsBean mRecommendGoodsBean = new RecommendGoodsBean();
                mRecommendGoodsBean.setGoodsUrl(EntranceGoto);
                mRecommendGoodsBean.setJdIndex(true);
                // Casts the context to Activity, so this branch needs an Activity caller. The URL
                // goes to JdShow.openJdUrl exactly as received.
                JdShow.openJdUrl((Activity) mContext,EntranceGoto,mContext);
            }else if (EntranceGoto.contains("yangkeduo")){//拼多多

                RecommendGoodsBean mRecommendGoodsBean = new RecommendGoodsBean();
                mRecommendGoodsBean.setGoodsUrl(EntranceGoto);
                mRecommendGoodsBean.setJdIndex(true);
                // Here the bean carries the URL to jumpThirdPddApp, with setJdIndex(true) set the
                // same way as in the branch above.
                ActivityJumpUtils.jumpThirdPddApp(mContext,mRecommendGoodsBean);

            }else if (EntranceGoto.contains("dianshanglingquan")){//优惠券
                ActivityJumpUtils.jumpToActivity(mContext, GetCouponActivity.class);

            }else {
                // From here on, login is checked branch by branch. tuanyou, template, help,
                // employment, law, business, info and the two technical keys read the token each
                // time. visit, typical, video, right, services and store@ open their screens with
                // no token check, and service calls authInfo with no local token check.
                if (EntranceGoto.contains("tuanyou")){//团油
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // afterSaleList fetches the target URL first. The web view opens only
                        // after the response arrives, and not at all if the call fails.
                        afterSaleList(mContext);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }else if (EntranceGoto.contains("template")){//申请模板
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, ApplyTemplateActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }else if (EntranceGoto.contains("help")){//互助零工

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, HelpAidActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }else if (EntranceGoto.contains("employment")){//职场就业

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, RetirementJobSearchActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.contains("law")){//我的律师

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, TheLawyerListActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.contains("business")){//创业

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.contains("info")){//个人详情

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, PersonalDetailsActivity.class);
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.equals("technical1")){

                    // technical1 and technical are exact matches that open the same
                    // SkillTrainingActivity and differ only in the string extra, "1" versus "2".
                    // Because they use equals, "technical2" matches neither and continues down the
                    // chain.
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class,"1");
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.equals("technical")){//技能培训

                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class,"2");
                    }else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                }else if (EntranceGoto.equals("service")){//退役安置下service判断当前用户是否进驻

                    // Exact match only: "services" fails here and is caught by its own equals test
                    // further down.
                    authInfo(mContext);

                }else if (EntranceGoto.contains("visit")){//走访慰问

                    // The TheMilitaryNewsActivity branches pass a category code and a title as
                    // string extras: visit uses "7", typical uses "8" and right uses "9".
                    ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"7","走访慰问");
                }else if (EntranceGoto.contains("typical")){//典型宣传

                    ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"8","典型宣传");
                }else if (EntranceGoto.contains("video")){//视频培训

                    ActivityJumpUtils.jumpToActivity(mContext, VideoTrainingListActivity.class,"8","典型宣传");
                }

                else if (EntranceGoto.contains("right")){//权利维护

                    // Substring match, so any goto with "right" anywhere in it, such as
                    // "rights_page", lands here if no earlier test matched.
                    ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"9","权益维护");

                }else if (EntranceGoto.equals("services")){//退役服务
                    ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class,"9","权益维护");

                }else if (EntranceGoto.contains("@")){//store@参数 跳转店铺列表

                    // Splits at the first "@": for "store@123" the prefix is "store" and the extra
                    // passed on is "123". Any other prefix, or an empty one as in "@123", matches
                    // nothing and the tap does nothing. Everything after the first "@" becomes the
                    // extra, further "@" signs included, so "store@a@b" passes "a@b".
                    String flag=EntranceGoto.substring(0, EntranceGoto.indexOf("@"));
                    if (flag.equals("store")){
                        ActivityJumpUtils.jumpToActivity(mContext, GoodsShopListActivity.class, EntranceGoto.substring(EntranceGoto.indexOf("@")+1, EntranceGoto.length()));
                    }

                }else {
                    // Unmatched type-3 strings fall back to the key-based dispatcher, which
                    // applies its login check and then either a known key or the web view.
                    HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

                }
            }
        }

        else if (EntranceType==4){
            String mwHtml;
            // Every backslash is removed before parsing, so escaped JSON such as {\"a\":\"b\"}
            // becomes {"a":"b"}. Backslashes inside values are removed too.
            if (EntranceGoto.contains("\\")){
                mwHtml=EntranceGoto.replace("\\","");
            }else {
                mwHtml=EntranceGoto;
            }

            // Gson maps the cleaned string onto IWXAPIBean. Malformed JSON makes Gson throw
            // JsonSyntaxException, which nothing here catches.
            IWXAPIBean  mLootBean = new Gson().fromJson(mwHtml, IWXAPIBean.class);

            // A new IWXAPI instance is created on each call and used for one request. The launch
            // goes out immediately, with no check that WeChat is installed.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = mLootBean.getMiniProgramId(); // 小程序原始id
            req.path = mLootBean.getPage();////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        }else {
            // Unknown integer types, such as 5 or -1, take the same route as types 1 and 2.
            HomeActivitiesJump.JumpH5(mContext,EntranceGoto);
        }
    }

    /**
     * Fetches a URL from API.getGroupOilH5Url and opens it with jumpTuanYouX5Webview. The call is
     * asynchronous: the method returns at once and navigation happens in onSuccess. Both callbacks
     * call LoadDialogUtils.onAfter(), so the loading-dialog helper is reset whatever the outcome.
     */
    public static void afterSaleList(Context mContext) {

        Http.post(Http.createService(API.class).getGroupOilH5Url(), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                // The server message is shown as it arrives. The super call still runs afterwards,
                // so the base observer's own failure handling is kept.
                ToastUtil.toast(mContext, message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();

                // Expects a successful response to carry a non-null string; toString() is called
                // on it directly.
                ActivityJumpUtils.jumpTuanYouX5Webview(mContext, data.getData().toString());

            }
        });
    }

    /**
     * Asks the server for the user's auth state and chooses a screen or dialog in onSuccess, in
     * priority order: first isServiceCenterAuth, then whether a user certification exists, then
     * the service-center status code. Nothing is shown until the response arrives. On failure the
     * message is toasted and no screen opens. Each branch reads nested objects without null
     * checks, so it relies on getData(), getUserCertification() or getServiceCenterStatus() being
     * present as that branch needs.
     */
    public static void authInfo(Context mContext) {
        //退役中心接口
        Http.post(Http.createService(JunAPi.class).authInfo(), new DefaultResponseObserver<BaseResponse<AuthInfoBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);

                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<AuthInfoBean> data) {
                super.onSuccess(data);

                // Service-center access outranks every other field. When it is set, the area code
                // is saved to preferences before the screen opens, so the value is stored by the
                // time ServiceCenterActivity starts.
                if (data.getData().isServiceCenterAuth()) {
                    SharedPreferenceUtil.setServiceAreaCode(mContext, data.getData().getServiceCenterStatus().getAreaCode());
                    ActivityJumpUtils.jumpToActivity(mContext, ServiceCenterActivity.class);
                } else if (!data.getData().getUserCertification().isIsExist()) {
                    if (data.getData().getUserCertification().getStatus() == 0) {//  认证审核中
                        // This dialog is informational only: its single button dismisses it and no
                        // navigation follows.
                        DialogUtil.showOneButtonDialog(mContext, "提示", "实名认证中，请耐心等待审核结果", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {//未认证过或者 被驳回
                        // The confirm handler captures data from this response, so it acts on the
                        // values read when the dialog was built, not on fresh server state. The
                        // message text is fixed and does not depend on the user's area.
                        DialogUtil.showTwoButtonDialog(mContext, "提示", "\n" +
                                        "目前只开通了北京市石景山区、房山区、门头沟区退役军人服务，如果您是以上地区的退役军人在完善资料后可享受相关服务",
                                "立即完善", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        //实名认证
                                        if (!data.getData().getUserCertification().isIsExist()) {//未认证过的
                                            if (data.getData().getUserCertification().getStatus() == 0) {//  认证审核中
                                                DialogUtil.showOneButtonDialog(mContext, "提示", "实名认证中，请耐心等待审核结果", "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            } else {//未认证过或者 被驳回
                                                dialog.dismiss();
                                                ActivityJumpUtils.jumpToActivity(mContext, CertificationActivity.class, "1");
                                            }

                                        } else {//已实名认证

                                            // Status codes: 1 opens SoldierInReviewActivity, 0 and
                                            // 3 open RetirementJunAuthfallActivity with the
                                            // server's apply result, and any other value opens
                                            // SoldierUploadPapersActivity.
                                            int auditStatus = data.getData().getServiceCenterStatus().getStatus();

                                            if (auditStatus != 0) {


                                                if (auditStatus == 1) {//审核中
                                                    ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "2");//身份审核页面
                                                } else if (auditStatus == 3) {
                                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getServiceCenterStatus().getApplyResult(), "2");
                                                } else {
                                                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPapersActivity.class);
                                                }
                                            } else {
                                                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getServiceCenterStatus().getApplyResult(), "2");
                                            }
                                        }
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                } else {

                    //已实名认证
                    if (data.getData().getServiceCenterStatus().getStatus() == 1) {
                        // Certified users whose service-center status is 1 go straight to the
                        // review page without the prompt.
                        ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "2");//身份审核页面
                    } else {
                        // Statuses 0 and 3 skip the prompt and open the failure screen directly
                        // with the apply result. Any other status, such as 2, shows the two-button
                        // prompt first.
                        if (data.getData().getServiceCenterStatus().getStatus() != 0 && data.getData().getServiceCenterStatus().getStatus() != 3) {
                            DialogUtil.showTwoButtonDialog(mContext, "提示", "\n" +
                                            "目前只开通了北京市石景山区、房山区、门头沟区退役军人服务，如果您是以上地区的退役军人在完善资料后可享受相关服务",
                                    "立即完善", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            //实名认证
                                            if (!data.getData().getUserCertification().isIsExist()) {//未认证过的
                                                if (data.getData().getUserCertification().getStatus() == 0) {//  认证审核中
                                                    DialogUtil.showOneButtonDialog(mContext, "提示", "实名认证中，请耐心等待审核结果", "取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                } else {//未认证过或者 被驳回
                                                    dialog.dismiss();
                                                    ActivityJumpUtils.jumpToActivity(mContext, CertificationActivity.class, "1");
                                                }

                                            } else {//已实名认证

                                                // The user is certified on this path, so confirm
                                                // branches on the service-center status again.
                                                // Status 2, for example, opens
                                                // SoldierUploadPapersActivity.
                                                int auditStatus = data.getData().getServiceCenterStatus().getStatus();

                                                if (auditStatus != 0) {


                                                    if (auditStatus == 1) {//审核中
                                                        ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "2");//身份审核页面
                                                    } else if (auditStatus == 3) {
                                                        ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getServiceCenterStatus().getApplyResult(), "2");
                                                    } else {
                                                        ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPapersActivity.class);
                                                    }
                                                } else {
                                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getServiceCenterStatus().getApplyResult(), "2");
                                                }
                                            }
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getServiceCenterStatus().getApplyResult(), "2");

                        }
                    }
                }
            }
        });

    }



    /**
     * Same routing as the integer dispatcher, but the type is a string compared with equals. "1"
     * routes as type 1, while " 1" or "01" fall to the final else. A null or empty type is treated
     * like "0": the goto goes through the key-based JumpH5 only when it is non-empty, and
     * otherwise nothing happens. The type-3 chain differs from the integer one in where and how
     * voucher_center is tested, and in handling the shuangyong keys.
     */
    public static void JumpH5(Context mContext, String EntranceGoto, String entranceType){

        if (StringUtils.isNull(entranceType)){//无限制条件的默认值
            if (!StringUtils.isNull(EntranceGoto)) {
                JumpH5(mContext,EntranceGoto);
            }
        }else {
            if (entranceType.equals("0")){//无跳转

                if (!StringUtils.isNull(EntranceGoto)) {
                    HomeActivitiesJump.JumpH5(mContext,EntranceGoto);
                }


            } else if (entranceType.equals("1")){
                HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

            }else if (entranceType.equals("2")){
                HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

            }else if (entranceType.equals("3")){//三方应用跳转 主要区分 京东 拼多多 淘宝 及其系列
                // Same ordered, first-match chain as in the integer dispatcher, except that
                // voucher_center is not tested before the shopping-app branches.
                if (EntranceGoto.startsWith("http://m.ctrip")){//携程
                    ActivityJumpUtils.jumpCtripX5Webview(mContext,EntranceGoto);

                }
                else if (EntranceGoto.contains("taobao") || EntranceGoto.contains("tmall")){
                    ActivityJumpUtils.jumpToActivity(mContext, TbSuperEntranceActivity.class);

                }else if (EntranceGoto.contains("京东")){
                    RecommendGoodsBean mRecommendGoodsBean = new RecommendGoodsBean();
                    mRecommendGoodsBean.setGoodsUrl(EntranceGoto);
                    mRecommendGoodsBean.setJdIndex(true);
                    JdShow.openJdUrl((Activity) mContext,EntranceGoto,mContext);
                }else if (EntranceGoto.contains("yangkeduo")){//拼多多

                    RecommendGoodsBean mRecommendGoodsBean = new RecommendGoodsBean();
                    mRecommendGoodsBean.setGoodsUrl(EntranceGoto);
                    mRecommendGoodsBean.setJdIndex(true);
                    ActivityJumpUtils.jumpThirdPddApp(mContext,mRecommendGoodsBean);

                }else if (EntranceGoto.contains("dianshanglingquan")){//优惠券
                    ActivityJumpUtils.jumpToActivity(mContext, GetCouponActivity.class);

                }else {
                    // For the branches both dispatchers share, the login checks match the integer
                    // dispatcher one for one.
                    if (EntranceGoto.contains("tuanyou")){//团油
                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            afterSaleList(mContext);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }
                    }else if (EntranceGoto.contains("template")){//申请模板
                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, ApplyTemplateActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }
                    }else if (EntranceGoto.contains("help")){//互助零工

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, HelpAidActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }
                    }else if (EntranceGoto.contains("employment")){//职场就业

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, RetirementJobSearchActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.contains("law")){//我的律师

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, TheLawyerListActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.contains("business")){//创业

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.contains("info")){//个人详情

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, PersonalDetailsActivity.class);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.equals("technical1")){//技能导航

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class,"1");
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.equals("technical")){//技能培训

                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class,"2");
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }else if (EntranceGoto.equals("service")){//退役安置下service判断当前用户是否进驻

                        authInfo(mContext);

                    }else if (EntranceGoto.contains("visit")){//走访慰问

                        ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"7","走访慰问");
                    }else if (EntranceGoto.contains("typical")){//典型宣传

                        ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"8","典型宣传");
                    }else if (EntranceGoto.contains("video")){//视频培训

                        ActivityJumpUtils.jumpToActivity(mContext, VideoTrainingListActivity.class,"8","典型宣传");
                    }

                    else if (EntranceGoto.contains("right")){//权利维护

                        ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class,"9","权益维护");

                    }else if (EntranceGoto.equals("services")){//退役服务
                        ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class,"9","权益维护");

                    }else if (EntranceGoto.contains("@")){//store@参数 跳转店铺列表

                        // Same "@" split as in the integer dispatcher: "store@123" opens
                        // GoodsShopListActivity with "123", and any other prefix does nothing.
                        String flag=EntranceGoto.substring(0, EntranceGoto.indexOf("@"));
                        if (flag.equals("store")){
                            ActivityJumpUtils.jumpToActivity(mContext, GoodsShopListActivity.class, EntranceGoto.substring(EntranceGoto.indexOf("@")+1, EntranceGoto.length()));
                        }

                    }else if (EntranceGoto.contains("voucher_center")){//券购物

                        // Tested by substring and late in the chain, after store@, so
                        // "store@voucher_center" goes to the store list instead. Unlike the
                        // integer dispatcher, this route needs a token and passes extra 0.
                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            ActivityJumpUtils.jumpToActivity(mContext, CouponCentActivity.class,0);
                        }else {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }

                    }

                    else if (EntranceGoto.equals("shuangyong_beijing_subpage")){

                        // No name or param comes with the key here, and SyShopListActivity needs a param.
                        ActivityJumpUtils.jumpToActivity(mContext, SyEnterpriseClassificationActivity.class);

                    }
                    else if (EntranceGoto.equals("shuangyong_beijing_all")){

                        // On this path both shuangyong keys open
                        // SyEnterpriseClassificationActivity with no extras. JumpBean and
                        // JumpBeanCipian catch these keys earlier and handle the subpage key
                        // differently.
                        ActivityJumpUtils.jumpToActivity(mContext, SyEnterpriseClassificationActivity.class);

                    }else {
                        // Unmatched type-3 strings go to the key-based dispatcher and its login
                        // check.
                        HomeActivitiesJump.JumpH5(mContext,EntranceGoto);

                    }
                }


            }

            else if (entranceType.equals("4")){//小程序跳转
                // Mini-program handling is the same as type 4 in the integer dispatcher:
                // backslashes are stripped, the JSON is parsed with Gson, and a release-build
                // launch request is sent.
                String mwHtml;
                if (EntranceGoto.contains("\\")){
                    mwHtml=EntranceGoto.replace("\\","");
                }else {
                    mwHtml=EntranceGoto;
                }

                IWXAPIBean mLootBean = new Gson().fromJson(mwHtml, IWXAPIBean.class);

                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = mLootBean.getMiniProgramId(); // 小程序原始id
                req.path = mLootBean.getPage();////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            }else {
                // Unrecognised non-empty types fall back to the key-based dispatcher, without the
                // empty-goto guard used for "0".
                HomeActivitiesJump.JumpH5(mContext,EntranceGoto);
            }
        }

    }


    /**
     * 首页推荐入口的跳转
     * @param mContext 上下文
     * @param mQuickAccess 推荐入口
     */
    public static void JumpBean(Context mContext, TabChannelBean.Recommend mQuickAccess){
        // Routes a home recommendation entry; a null entry or an empty goto returns silently. A
        // few gotos are handled here before the typed dispatch: the exact shuangyong keys, exact
        // "video" and "business" with no login check, and URLs containing hiring-info or
        // psychology-list, which get the stored city code appended. Everything else goes to the
        // three-argument JumpH5 with the entry's own entrance type.
        if (mQuickAccess==null){
            return;
        }
        if (StringUtils.isNull(mQuickAccess.getEntranceGoto())){
            return;
        }
        if (mQuickAccess.getEntranceGoto().equals("shuangyong_beijing_subpage")){
            Log.d( "HomeActivitiesJump","EntranceName: "+mQuickAccess.getEntranceName());
            Log.d( "HomeActivitiesJump","EntranceGoto: "+mQuickAccess.getEntranceGoto());
            Log.d( "HomeActivitiesJump","Param: "+mQuickAccess.getParam());
            Log.d( "HomeActivitiesJump","EntranceType: "+mQuickAccess.getEntranceType());

            // Unlike the dispatcher path, the subpage key here passes the entry name and param as
            // extras to SyShopListActivity.
            ActivityJumpUtils.jumpToActivity(mContext, SyShopListActivity.class,mQuickAccess.getEntranceName(),mQuickAccess.getParam());

        }else if (mQuickAccess.getEntranceGoto().equals("shuangyong_beijing_all")){
            Log.d( "HomeActivitiesJump2","EntranceName: "+mQuickAccess.getEntranceName());
            Log.d( "HomeActivitiesJump2","EntranceGoto: "+mQuickAccess.getEntranceGoto());
            Log.d( "HomeActivitiesJump2","Param: "+mQuickAccess.getParam());
            Log.d( "HomeActivitiesJump2","EntranceType: "+mQuickAccess.getEntranceType());

            ActivityJumpUtils.jumpToActivity(mContext, SyEnterpriseClassificationActivity.class);

        } else{
            Log.d( "HomeActivitiesJump5","EntranceName: "+mQuickAccess.getEntranceGoto());

            // Exact match, checked before the typed dispatch. An entry whose goto is exactly
            // "video" opens VideoTrainingListActivity with no extras, whatever its entrance type.
            if (mQuickAccess.getEntranceGoto().equals("video")){


                Log.d( "HomeActivitiesJump3","EntranceName: "+mQuickAccess.getEntranceName());
                Log.d( "HomeActivitiesJump3","EntranceGoto: "+mQuickAccess.getEntranceGoto());
                Log.d( "HomeActivitiesJump3","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump3","EntranceType: "+mQuickAccess.getEntranceType());

                ActivityJumpUtils.jumpToActivity(mContext, VideoTrainingListActivity.class);
            }else if (mQuickAccess.getEntranceGoto().equals("business")){


                Log.d( "HomeActivitiesJump4","EntranceName: "+mQuickAccess.getEntranceName());
                Log.d( "HomeActivitiesJump4","EntranceGoto: "+mQuickAccess.getEntranceGoto());
                Log.d( "HomeActivitiesJump4","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump4","EntranceType: "+mQuickAccess.getEntranceType());

                // Same for "business": it opens PioneeringInstructionsActivity directly, without
                // the login check the type-3 chain applies to that key.
                ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);

            }else if (mQuickAccess.getEntranceGoto().contains("hiring-info")){
                Log.d( "HomeActivitiesJump7","EntranceName: "+mQuickAccess.getEntranceName());
                Log.d( "HomeActivitiesJump7","EntranceGoto: "+mQuickAccess.getEntranceGoto());
                Log.d( "HomeActivitiesJump7","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump7","EntranceType: "+mQuickAccess.getEntranceType());

                // The city code comes from the cityNumber preference and is appended as a query:
                // "/hiring-info" with cityNumber "123" becomes "/hiring-info?cityCode=123". The
                // page opens with jumpToNoX5Webview, not the jumpShareX5Webview used by the
                // dispatcher's fallback.
                String cityCode= SharedPreferenceUtil.getString(mContext,"cityNumber");
                String url=mQuickAccess.getEntranceGoto()+"?cityCode="+cityCode;
                Log.d( "HomeActivitiesJump7","EntranceType: "+url);

                ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
            }
            else if (mQuickAccess.getEntranceGoto().contains("psychology-list")){//心理评估

                Log.d( "HomeActivitiesJump7","EntranceName: "+mQuickAccess.getEntranceName());
                Log.d( "HomeActivitiesJump7","EntranceGoto: "+mQuickAccess.getEntranceGoto());
                Log.d( "HomeActivitiesJump7","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump7","EntranceType: "+mQuickAccess.getEntranceType());

                String cityCode= SharedPreferenceUtil.getString(mContext,"cityNumber");
                String url=mQuickAccess.getEntranceGoto()+"?cityCode="+cityCode;

                // temp_psychology_flag is written as "1" before the jump, so it is already stored
                // when the page opens; nothing here resets it.
                SharedPreferenceUtil.putString(mContext,"temp_psychology_flag","1");

                Log.d( "HomeActivitiesJump7","EntranceType: "+url);

                ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
            }
            else {
                // All other gotos go to the three-argument JumpH5, including ones that only
                // contain "video" or "business" rather than equal them.
                HomeActivitiesJump.JumpH5(mContext, mQuickAccess.getEntranceGoto(), mQuickAccess.getEntranceType());
            }



        }
    }



    /**
     * Same sequence of checks as JumpBean, for PorcelainAreaBean.QuickAccess items, reading the
     * target from getQuickAccessUrl(). A null item or an empty URL returns silently.
     */
    public static void JumpBeanCipian(Context mContext, PorcelainAreaBean.QuickAccess mQuickAccess){


        if (mQuickAccess==null){
            return;
        }
        if (StringUtils.isNull(mQuickAccess.getQuickAccessUrl())){
            return;
        }
        if (mQuickAccess.getQuickAccessUrl().equals("shuangyong_beijing_subpage")){

            Log.d( "HomeActivitiesJump","EntranceGoto: "+mQuickAccess.getQuickAccessUrl());
            Log.d( "HomeActivitiesJump","Param: "+mQuickAccess.getParam());
            Log.d( "HomeActivitiesJump","EntranceType: "+mQuickAccess.getEntranceType());

            // Only the param goes to SyShopListActivity here, whereas JumpBean also passes the
            // entry name first.
            ActivityJumpUtils.jumpToActivity(mContext, SyShopListActivity.class,mQuickAccess.getParam());

        }else if (mQuickAccess.getQuickAccessUrl().equals("shuangyong_beijing_all")){
            Log.d( "HomeActivitiesJump2","EntranceGoto: "+mQuickAccess.getQuickAccessUrl());
            Log.d( "HomeActivitiesJump2","Param: "+mQuickAccess.getParam());
            Log.d( "HomeActivitiesJump2","EntranceType: "+mQuickAccess.getEntranceType());

            ActivityJumpUtils.jumpToActivity(mContext, SyEnterpriseClassificationActivity.class);

        } else{
            Log.d( "HomeActivitiesJump5","EntranceName: "+mQuickAccess.getQuickAccessUrl());

            if (mQuickAccess.getQuickAccessUrl().equals("video")){


                Log.d( "HomeActivitiesJump3","EntranceGoto: "+mQuickAccess.getQuickAccessUrl());
                Log.d( "HomeActivitiesJump3","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump3","EntranceType: "+mQuickAccess.getEntranceType());

                ActivityJumpUtils.jumpToActivity(mContext, VideoTrainingListActivity.class);
            }else if (mQuickAccess.getQuickAccessUrl().equals("business")){


                Log.d( "HomeActivitiesJump4","EntranceGoto: "+mQuickAccess.getQuickAccessUrl());
                Log.d( "HomeActivitiesJump4","Param: "+mQuickAccess.getParam());
                Log.d( "HomeActivitiesJump4","EntranceType: "+mQuickAccess.getEntranceType());

                ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);

            }

            else if (mQuickAccess.getQuickAccessUrl().contains("hiring-info")) {//职场就业

                Log.d("HomeActivitiesJump7", "EntranceGoto: " + mQuickAccess.getQuickAccessUrl());
                Log.d("HomeActivitiesJump7", "Param: " + mQuickAccess.getParam());
                Log.d("HomeActivitiesJump7", "EntranceType: " + mQuickAccess.getEntranceType());
                // Same city-code suffix as in JumpBean: "/hiring-info" becomes
                // "/hiring-info?cityCode=123" when cityNumber is "123".
                String cityCode = SharedPreferenceUtil.getString(mContext, "cityNumber");
                String url = mQuickAccess.getQuickAccessUrl() + "?cityCode=" + cityCode;

                Log.d("HomeActivitiesJump7", "EntranceType: " + url);

                ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
            }
            else if (mQuickAccess.getQuickAccessUrl().contains("psychology-list")) {//心理评估

                Log.d("HomeActivitiesJump7", "EntranceGoto: " + mQuickAccess.getQuickAccessUrl());
                Log.d("HomeActivitiesJump7", "Param: " + mQuickAccess.getParam());
                Log.d("HomeActivitiesJump7", "EntranceType: " + mQuickAccess.getEntranceType());
                String cityCode = SharedPreferenceUtil.getString(mContext, "cityNumber");
                String url = mQuickAccess.getQuickAccessUrl() + "?cityCode=" + cityCode;


                // Sets the same temp_psychology_flag as JumpBean, before the web view opens.
                SharedPreferenceUtil.putString(mContext,"temp_psychology_flag","1");

                Log.d("HomeActivitiesJump7", "EntranceType: " + url);

                ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
            }
            else {
                // Falls back to the three-argument JumpH5 with this item's entrance type, where
                // the typed chain and login checks apply.
                HomeActivitiesJump.JumpH5(mContext, mQuickAccess.getQuickAccessUrl(), mQuickAccess.getEntranceType());
            }
        }

    }
}
