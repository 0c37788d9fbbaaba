/*
 * Runs a one-tap login with the device's own phone number through JVerificationInterface, and
 * opens LoginActivity whenever the SDK is unavailable or returns an unhandled result code. The
 * constructor starts the flow right away by calling oneLogin, which installs a custom auth page
 * and then calls loginAuth. A carrier token, from loginAuth or from a later getToken call, goes to
 * loginByLocalPhone, which posts it to the server, stores the returned user and picks the next
 * screen. After a successful login the user id is passed to mHandler, which sets it as the JPush
 * alias and keeps retrying every minute while the alias callback reports code 6002.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.WkLoginSuccessEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GusetLoginUtils {

    /**
     * The what value used for the first alias message and for every retry, so one handler case
     * serves both.
     */
    private static final int MSG_SET_ALIAS= 1001;
    /**
     * Counter for auth page event 8. It starts at 1 and is raised to 2 on the first event, then
     * stays at 2, so only the second and later events lead to getToken.
     */
    private int index=1;

    /**
     * Alias result callback. On code 6002 it posts the same alias back to mHandler 60 seconds
     * later (1000 * 60 ms), and this repeats for as long as that code comes back. Any other code
     * ends the loop. It refers to mHandler, which is declared below; this works because the
     * callback only runs after construction has finished.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if(code == 6002){
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,alias),1000 * 60);
            }
        }
    };

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so this
     * object must be created on a thread that has one, such as the main thread. The alias arrives
     * in msg.obj and is sent with null tags.
     */
    private final Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(BaseApplication.getAppContext(), (String)msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
            }
        }
    };

    /**
     * Creating the object already shows the auth page or LoginActivity, so callers should not call
     * oneLogin a second time.
     */
    public GusetLoginUtils(Context context) {
        oneLogin(context);
    }



    /**
     * If checkVerifyEnable returns false, only LoginActivity is opened. Otherwise the page config
     * is built and installed before loginAuth, so the page opened there uses it. false is passed
     * as the second loginAuth argument, and the page is closed explicitly by
     * dismissLoginAuthActivity in loginByLocalPhone's onSuccess.
     */
    public void oneLogin(Context context) {
        if (!JVerificationInterface.checkVerifyEnable(context)){
            ActivityJumpUtils.jumpToActivity(context, LoginActivity.class);
        }else {
            // An extra text link for other login methods. It is centred horizontally and placed
            // 320dp down, converted to pixels by UIUtils.dp2px. It is attached through
            // addCustomView together with a click callback that opens LoginActivity.
            TextView commonTv = new TextView(context);
            commonTv.setText("其他方式登录");
            RelativeLayout.LayoutParams commonTvLlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            commonTvLlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            commonTvLlp.setMargins(0, UIUtils.dp2px(320), 0, 0);
            commonTv.setLayoutParams(commonTvLlp);


            // A centred loading image that setLoadingView pairs with loadingAnim, to be shown
            // while the page is busy.
            ImageView loadingView = new ImageView(context);
            loadingView.setImageResource(R.drawable.icon_v3_loading_bg);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(loadingLayoutParams);


            // A single privacy entry for setPrivacyNameAndUrlBeanList. The same name and link are
            // also given to setAppPrivacyTwo.
            PrivacyBean privacyBean = new PrivacyBean("《示例应用隐私政策》","https://h5.app.example/agreement-solider-user-privacy?appDef=android",",");
            List<PrivacyBean> list = new ArrayList<>();
            list.add(privacyBean);

            Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.umcsdk_anim_loading);

            JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                    .setNavHidden(false)//设置是否隐藏导航栏
                    .setNavColor(Color.WHITE)
                    .setNavText(" ")
                    .setLogoImgPath("icon_hujun_login")  //设置授权页logo控件
                    .setLogoHeight(57)
                    .setLogoWidth(57)
                    .setNumberColor(0xff333333)
                    .setNumberSize(25)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE) //设置授权登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setNavReturnImgPath("icon_v3_gb_login")  //设置返回按钮图片
                    .setCheckedImgPath("umcsdk_check_image")
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setPrivacyState(false)  //隐私条款默认不勾选
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyCheckboxSize(14) //设置复选框大小dp
                    .enableHintToast(true, Toast.makeText(context, "请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", Toast.LENGTH_SHORT))  //未勾选协议时点击登录的提示
                    .setNavReturnBtnHeight(24)
                    .setNavReturnBtnWidth(24)
                    .setSloganBottomOffsetY(20)
                    .setPrivacyOffsetY(44)
                    .setSloganTextSize(13)
                    .setSloganTextColor(0xff6d7278)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyTextSize(14)
                    .setPrivacyOffsetX(10)
                    .setPrivacyWithBookTitleMark(true)
                    .setLoadingView(loadingView,loadingAnim)//设置自定义登录loading
                    .setNeedStartAnim(true)    //设置是否需要进入动画
                    .setNeedCloseAnim(true)    //设置是否需要退出动画。true 开启退出动画，false 则无。
                    .setAppPrivacyColor(0xff6d7278,Color.parseColor("#FF17BD9C"))
                    .setPrivacyText("使用手机号码一键登录即代表您已同意","并使用本机号码登录")//设置协议文字的前后缀
                    .setPrivacyNameAndUrlBeanList(list)
                    .setAppPrivacyTwo("《示例应用隐私政策》","https://h5.app.example/agreement-solider-user-privacy?appDef=android")
                    .addCustomView(commonTv,true,new JVerifyUIClickCallback(){
                        @Override
                        public void onClicked(Context context, View view) {
                            // The existence check keeps a second LoginActivity from being pushed
                            // when one is already on the stack.
                            if(!ActivityManager.getInstance().IsExistActivity(LoginActivity.class)){
                                ActivityJumpUtils.jumpToActivity(context, LoginActivity.class);
                            }

                        }})
                    .build();
            JVerificationInterface.setCustomUIWithConfig(uiConfig);

            JVerificationInterface.loginAuth(context,  false, new VerifyListener() {
                @Override
                public void onResult(int code, String token, String operator, JSONObject jsonObject) {
                    // Only code 6000 leads to a server login. The cast requires context to be an
                    // Activity, or this branch throws ClassCastException. The loading dialog
                    // opened here stays up until loginByLocalPhone's onSuccess closes it.
                    if (code == 6000) {
                        LoadDialogUtils.initDialog((Activity) context);
                        loginByLocalPhone(context, token);
                    } else {
                        if(!ActivityManager.getInstance().IsExistActivity(LoginActivity.class)){
                            ActivityJumpUtils.jumpToActivity(context, LoginActivity.class);
                        }
                    }


                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(final int code, String msg) {
                    // The check comes before the increment, so the first event only counts. First
                    // event: index is 1, so there is no getToken and index becomes 2. Second
                    // event: 2 > 1, so getToken runs, and index stays 2 from then on.
                    if (code == 8 ) {
                        // 首次收到时只计数，之后再收到则重新取号登录
                        if(index>1){
                            getToken(context);
                        }
                        if(index==1){
                            index++;
                        }

                    }
                }
            });
        }

    }


    /**
     * The token is URL-encoded as UTF-8 before it is placed in the request body. Java always
     * supports UTF-8, so the catch block does not run in practice. On failure a toast is shown
     * only when isFastClick returns true, and the super call supplies the default handling and the
     * return value.
     */
    public  void loginByLocalPhone(Context context,String loginToken){
        loginByLocalPhoneRequest loginByLocalPhoneRequest=new loginByLocalPhoneRequest();
        try {
            loginByLocalPhoneRequest.setLoginToken(URLEncoder.encode(loginToken, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Http.post(Http.createService(API.class).loginByLocalPhone(RequestJsonBody.getInstance().getRequest(loginByLocalPhoneRequest)),new DefaultResponseObserver<BaseResponse<LoginByPhoneBean>>(){
            @Override
            public String onFailure(String code, String reason) {
                if(ClickUtils.isFastClick()){
                    ToastUtils.showToast(context,reason);
                }
                return super.onFailure(code, reason);
            }

            @Override
            public void onSuccess(BaseResponse<LoginByPhoneBean> data) {
                super.onSuccess(data);

                // The auth page and the loading dialog are closed before any navigation. Then the
                // user id is queued as the JPush alias, the login user is saved, and the
                // save-login flag is set to 0. New users go to UserIdentityActivity. All others
                // trigger a WkLoginSuccessEntity event if a ShareX5WebViewActivity exists, and
                // MainActivity is opened with "2" only if it is not already present.
                JVerificationInterface.dismissLoginAuthActivity();
                LoadDialogUtils.onAfter();

                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,data.getData().getLoginUser().getUser().getUserId()));
                UserInfo.SaveUserBean(context,data.getData().getLoginUser());
                SharedPreferenceUtil.setSavelogin(context,0);
                if(data.getData().isShowNewUserGuidePage()){
                    ActivityJumpUtils.jumpToActivity(context,UserIdentityActivity.class);

                }else {
                    if(ActivityManager.getInstance().IsExistActivity(ShareX5WebViewActivity.class)){
                        EventBus.getDefault().post(new WkLoginSuccessEntity());
                    }
                    if(!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                        ActivityJumpUtils.jumpToMainActivity(context, MainActivity.class, null, "2");
                    }
                }

            }
        });
    }

    /**
     * This is reached from the auth page event listener. It checks SDK availability again, because
     * conditions can change after oneLogin. On failure it shows a toast and opens LoginActivity.
     */
    private void getToken(Context context) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            ToastUtil.toast(context, "[2016],msg = 当前网络环境不支持认证");
           ActivityJumpUtils.jumpToActivity(context,LoginActivity.class);
           return;
        }

        LoadDialogUtils.initDialog((Activity) context);
        // getToken is called with a 5000 ms timeout. Only code 2000 passes the content on as the
        // login token, and the dialog then stays open until onSuccess. Any other code closes the
        // dialog and opens LoginActivity unless one already exists.
        JVerificationInterface.getToken(context, 5000, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator,JSONObject jsonObject) {
                if (code == 2000) {
                    loginByLocalPhone(context,content);
                } else {
                    LoadDialogUtils.onAfter();
                    if(!ActivityManager.getInstance().IsExistActivity(LoginActivity.class)){
                        ActivityJumpUtils.jumpToActivity(context, LoginActivity.class);
                    }
                }
            }
        });
    }
}
