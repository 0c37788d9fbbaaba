/*
 * Runs the login screen, offering SMS-code phone login, WeChat OAuth login and carrier one-tap
 * login through the JVerification SDK, each gated on a consent checkbox. Phone-code and one-tap
 * logins go through LoginPresenter, which answers through the LoginByPhone and loginByLocalPhone
 * view callbacks. WeChat login exchanges an authorization code for an access token, fetches the
 * user profile, then posts to the SNS login API directly. Each path that yields a logged-in user
 * stores it, queues a JPush alias for the user id on mHandler, and moves on to the guide page, a
 * waiting web view or MainActivity before finishing all LoginActivity instances.
 * LoadDialogUtils.initDialog opens the loading dialog before a request, and onAfter closes it in
 * the result or error callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.WkLoginSuccessEntity;
import com.renrovo.hjsh.android.model.Event.WxUserInfoEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.WxLoginInfoBean;
import com.renrovo.hjsh.android.model.bean.WxUserinfoBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSRequest;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.android.mvp.contract.LoginContract;
import com.renrovo.hjsh.android.mvp.presenter.LoginPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    //极光操作
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * edLoginCode holds the SMS code and edLoginName the phone number; login,
     * sendRegisterOrLoginCode and the click checks read both trimmed.
     */
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.ed_login_name)
    EditText edLoginName;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.tv_register_agreement)
    TextView tv_register_agreement;
    @BindView(R.id.iv_ys)
    ImageView iv_ys;
    @BindView(R.id.ll_ys)
    LinearLayout ll_ys;
    @BindView(R.id.tv_one_login)
    TextView tv_one_login;
    @BindView(R.id.iv_gb)
    ImageView iv_gb;


    /**
     * Static handle to the live login screen. init assigns it, and onDestroy clears it only while
     * it still points at the instance being destroyed, so an older instance's teardown cannot wipe
     * a newer one's reference.
     */
    public static LoginActivity loginActivity;

    /**
     * Counts AuthPageEventListener events with code 8 in oneLogin. It starts at 1, becomes 2 on
     * the first such event and then stays at 2, so every later event 8 in this activity's lifetime
     * calls getToken.
     */
    private int index = 1;

    @Override
    protected void init() {
        // Binding must come first, because every @BindView field used below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        tvWxLogin.setVisibility(View.VISIBLE);
        iv_ys.setBackgroundResource(R.mipmap.icon_login_no);
        // Registration lets onEventMainThread receive WxUserInfoEvent; onDestroy balances it with
        // unregister.
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        loginActivity = this;
        //微信相关
        api =
                WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID",
                        true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // Any saved token is overwritten with an empty string whenever this screen opens, so a
        // previous session does not carry into the login flow.
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            SharedPreferenceUtil.saveToken(mContext, "");
        }
        // The spans index into this text by character. Offsets 8 to 16 (end exclusive) cover
        // 《用户授权协议》 and 17 to 25 cover 《用户隐私协议》, so any edit to the sentence means recomputing both
        // ranges.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("我已阅读示例应用《用户授权协议》和《用户隐私协议》，并同意协议内容");

        // Because updateDrawState does not call super, ClickableSpan's default link styling is
        // skipped: the underline stays off, and the green comes only from the ForegroundColorSpan
        // added afterwards.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtils.jumpX5Webview(LoginActivity.this, "https://h5.app.example/agreement-solider");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_register_agreement.setText(ssb);

        //设置文字颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF17BD9C")), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtils.jumpX5Webview(LoginActivity.this, "https://h5.app.example/agreement-solider-user-privacy?appDef=android");
            }//点击事件

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_register_agreement.setText(ssb);

        //设置文字颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF17BD9C")), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the agreement titles
        // would show but not open.
        tv_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // This setText runs after both links and both colours are attached and the movement method
        // is set.
        tv_register_agreement.setText(ssb);

    }


    /**
     * Delivered on the main thread for each WxUserInfoEvent. It starts the WeChat chain
     * getWxAccessToken, then getWxUserinfo, then loginBySNS, using the event's code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxUserInfoEvent wxSendAuth) {
        getWxAccessToken(wxSendAuth.getCode());
    }

    /**
     * Consent-checkbox state, toggled by iv_ys and ll_ys. It starts false, matching the
     * icon_login_no image set in init, and phone, WeChat and one-tap login all refuse to start
     * until it is true.
     */
    private boolean isConsent = false;

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        JVerificationInterface.isInitSuccess();
        return R.layout.a_3_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Token request called from the one-tap auth page once event 8 has fired at least once before.
     * It checks that the network supports verification, opens the loading dialog and waits up to
     * 5000 ms. Code 2000 passes the message to loginByLocalPhone as the login token and leaves the
     * dialog open for the presenter callback. Any other code closes the dialog and shows the code
     * and message.
     */
    private void getToken() {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            ToastUtil.toast(mContext, "[2016],msg = 当前网络环境不支持认证");
            return;
        }
        LoadDialogUtils.initDialog(this);
        JVerificationInterface.getToken(this, 5000, new VerifyListener() {

            @Override
            public void onResult(int code, String message, String operator, JSONObject jsonObject) {
                if (code == 2000) {
                    loginByLocalPhone(message);
                } else {
                    LoadDialogUtils.onAfter();
                    ToastUtil.toast(mContext, "[" + code + "],msg = " + message);
                }
            }

        });
    }

    // 点击再按一次退出程序
    private long exitTime = 0;

    /**
     * The first back press records the time and shows a toast; a second press within 2000 ms exits
     * the app. Because exitTime starts at 0, the first press always only toasts. For example,
     * presses at t and t+1500 exit, while presses at t and t+2500 toast again and restart the
     * window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.toast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().appExit(mContext);
            }
            // Returning true consumes the back key, so the default handler does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计时长

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长

    }

    /**
     * WeChat API handle, created and registered in init; applyPermission uses it to check that the
     * client is installed and to send the auth request.
     */
    private IWXAPI api;

    /**
     * Code 1 runs phone-code login and any other value starts WeChat auth. The WeChat request asks
     * for snsapi_userinfo scope with a timestamped state, and the code that comes back is picked
     * up by onEventMainThread. The WeChat button is re-enabled on both the installed and
     * not-installed branches.
     */
    private void applyPermission(int code) {
        if (code == 1) {
            //手机号登陆
            login();
        } else {
            //微信登录
            if (api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_auth" + System.currentTimeMillis();
                api.sendReq(req);
                tvWxLogin.setEnabled(true);
            } else {
                tvWxLogin.setEnabled(true);
                ToastUtil.toast(mContext, "检测到您还未安装微信客户端,请先安装微信");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Unregistering here balances the register in init; without it this destroyed activity
        // would stay subscribed to WxUserInfoEvent.
        EventBus.getDefault().unregister(this);
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    /**
     * Single click dispatcher for all bound controls; each login entry point checks isConsent
     * before doing any work.
     */
    @OnClick({R.id.tv_login, R.id.tv_get_sms, R.id.iv_login, R.id.tv_wx_login, R.id.iv_ys, R.id.ll_ys, R.id.tv_one_login, R.id.iv_gb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                if (CommonUtil.isNetworkAvailable(LoginActivity.this)) {
                    String loginName = edLoginName.getText().toString().trim();
                    String loginCode = edLoginCode.getText().toString().trim();
                    // Phone validation rejects empty input and any length of 10 or less, so an
                    // 11-digit number passes. The code must then be non-empty and at least 4
                    // characters long (for example, "123" fails and "1234" passes), and consent is
                    // checked last.
                    if (!StringUtils.isNull(loginName)) {
                        if (loginName.length() <= 10) {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        } else {
                            if (!StringUtils.isNull(loginCode)) {
                                if (loginCode.length() <= 3) {
                                    ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_verification_code));
                                } else {
                                    if (isConsent) {
                                        applyPermission(1);
                                    } else {
                                        Toast.makeText(mContext, "请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_verification_code));
                            }
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                } else {
                    ToastUtil.toast(this, "请检查网络连接");
                }

                break;
            case R.id.tv_get_sms:
                if (CommonUtil.isNetworkAvailable(LoginActivity.this)) {
                    String loginName = edLoginName.getText().toString().trim();
                    if (!StringUtils.isNull(loginName)) {
                        if (loginName.length() <= 10) {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        } else {
                            // The SMS request is sent only when ClickUtils.isFastClick returns
                            // true; otherwise the tap is dropped with no message.
                            if (ClickUtils.isFastClick())
                                sendRegisterOrLoginCode();
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                } else {
                    ToastUtil.toast(this, "请检查网络连接");
                }

                break;
            case R.id.iv_login:
            case R.id.tv_wx_login:
                // The image and text WeChat buttons share one path, and both require consent.
                if (isConsent) {
                    applyPermission(2);
                } else {
                    Toast.makeText(mContext, "请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_ys:
            case R.id.ll_ys:
                // Flips the consent flag and swaps the checkbox image in the same branch, so the
                // icon and the flag stay in step.
                if (isConsent) {
                    isConsent = false;
                    iv_ys.setBackgroundResource(R.mipmap.icon_login_no);

                } else {
                    isConsent = true;
                    iv_ys.setBackgroundResource(R.mipmap.icon_login_xz);
                }
                break;
            case R.id.tv_one_login:
                if (isConsent) {
                    oneLogin();
                } else {
                    Toast.makeText(mContext, "请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", Toast.LENGTH_SHORT).show();
                }
                break;
            // If MainActivity is not already in the ActivityManager stack, the close button opens
            // it first so that closing login leaves a screen behind.
            case R.id.iv_gb:
                if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                    ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                }
                ActivityManager.getInstance().finishActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * One-tap login. After checking that the network supports it, this configures the SDK auth
     * page (logo, login button, privacy checkbox, a link to the privacy policy and an added
     * "其他方式登录" label) and then calls loginAuth.
     */
    public void oneLogin() {
        // 一键登录
        boolean isEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!isEnable) {
            ToastUtil.toast(mContext, "当前网络环境不支持一键登录");
            return;
        }
        //添加自定义文字“其他方式登录”
        TextView mLogoText = new TextView(LoginActivity.this);
        mLogoText.setText("其他方式登录");
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Places the label 320 dp below the top of its RelativeLayout parent, centred
        // horizontally.
        lp2.setMargins(0, UIUtils.dp2px(320), 0, 0);
        mLogoText.setLayoutParams(lp2);

        //loading图片，居中布局
        ImageView mImgLoding = new ImageView(getApplicationContext());
        mImgLoding.setImageResource(R.drawable.icon_v3_loading_bg);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImgLoding.setLayoutParams(lp1);

        PrivacyBean privacyOne = new PrivacyBean("《示例应用隐私政策》", "https://h5.app.example/agreement-solider-user-privacy?appDef=android", ",");
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(privacyOne);
        // setPrivacyState(false) starts the SDK page's own privacy checkbox unchecked; nothing
        // passes isConsent to it, so the user must tick it again there.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder().setNavHidden(false).setNavColor(0xffffffff).setNavText(" ") // 导航标题
                .setLogoImgPath("icon_hujun_login") // logo图标名称
                .setLogoHeight(57)//logo高宽度
                .setLogoWidth(57).setNumberColor(0xff333333)//手机号码字体颜色
                .setNumberSize(25) //手机号码字体大小
                .setLogBtnText("本机号码一键登录") // 登录按钮文字
                .setLogBtnTextColor(0xffffffff) //登录按钮文字颜色
                .setNavReturnImgPath("icon_v3_gb_login")//返回按钮图标
                .setCheckedImgPath("icon_login_xz")
                .setUncheckedImgPath("icon_login_no")
                .setPrivacyState(false)
                .setPrivacyCheckboxHidden(false)
                .enableHintToast(true, Toast.makeText(this, "请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", Toast.LENGTH_SHORT))
                .setLogBtnImgPath("umcsdk_login_btn_bg") //  登录按钮图片
                .setNavReturnImgPath("icon_v3_gb_login")//返回按钮图标
                .setCheckedImgPath("umcsdk_check_image")
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setPrivacyState(false)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(14)
                .setLogBtnImgPath("umcsdk_login_btn_bg") //  登录按钮图片
                .setNavReturnImgPath("icon_v3_gb_login")//返回按钮图标
                .setNavReturnBtnHeight(24)
                .setNavReturnBtnWidth(24)
                .setSloganBottomOffsetY(20)
                .setPrivacyOffsetY(44)
                .setSloganTextSize(13)//slogan文字大小
                .setSloganTextColor(0xff6D7278)//slogan文字颜色

                .setPrivacyTextCenterGravity(true)

                .setPrivacyTextSize(14)
                .setPrivacyOffsetX(10)
                .setPrivacyWithBookTitleMark(true)
                //Activity进入动画
                .setNeedStartAnim(true)
                //Activity退出动画
                .setNeedCloseAnim(true)
                .setAppPrivacyColor(0xff6D7278, Color.parseColor("#FF17BD9C"))
                .setPrivacyText("我已阅读示例应用", "同意协议内容，并使用本机号码登录")
                .setAppPrivacyNavTitle1("《示例应用隐私政策》")
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setAppPrivacyOne("《示例应用隐私政策》", "https://h5.app.example/agreement-solider-user-privacy?appDef=android")
                .addCustomView(mLogoText, true, new JVerifyUIClickCallback() {
                    // The click callback on the added label is empty, so tapping it does nothing.
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                });

        JVerificationInterface.setCustomUIWithConfig(builder.build());

        // On result code 6000, this opens the loading dialog and passes content to
        // loginByLocalPhone, whose presenter callback later dismisses the auth page. Every other
        // code is only logged, and the user sees no toast.
        JVerificationInterface.loginAuth(mContext, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                // 成功时content为登录token，不写入日志
                Log.e(TAG, "[" + code + "]message=" + (code == 6000 ? "" : content) + ", operator=" + operator);
                if (code == 6000) {
                    LoadDialogUtils.initDialog((Activity) mContext);
                    loginByLocalPhone(content);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String jsonObject) {
                Log.e(TAG, "[onEvent]. [" + i + "]message=" + jsonObject);
                // Worked trace: three event-8 callbacks give no call, then getToken, then getToken
                // again. Because index is never reset, a second oneLogin session in the same
                // activity calls getToken on its very first event 8.
                if (i == 8) {
                    // 首次触发只计数，之后再触发时获取token
                    if (index > 1) {
                        getToken();
                    }
                    if (index == 1) {
                        index++;
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     */
    public void sendRegisterOrLoginCode() {
        // Sends the trimmed phone number to the presenter with the loading dialog open;
        // sendRegisterOrLoginCodeV3 or onError closes the dialog.
        RegisterOrLoginCodeBean bean = new RegisterOrLoginCodeBean();
        bean.setPhoneNo(edLoginName.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        mPresenter.sendRegisterOrLoginCodeV3(bean);
    }

    /**
     * View callback after the code has been sent: it closes the dialog and starts a 60-second
     * countdown on tvGetSms.
     */
    @Override
    public void sendRegisterOrLoginCodeV3() {
        LoadDialogUtils.onAfter();
        Countdown.getCountdown(60, tvGetSms);
    }

    /**
     * 获取微信access_token
     */
    private void getWxAccessToken(String code) {
        // Builds the token-exchange URL from the app id, the secret and the code carried by
        // WxUserInfoEvent, with grant_type authorization_code.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        LoadDialogUtils.initDialog(this);
        RequestService requestService = new RequestService(this);
        requestService.getWxToken(url, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtil.toast(mContext, "微信授权失败");
                LoadDialogUtils.onAfter();
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                // 响应含access_token，不写入日志
                XLog.d("NetWork", "微信登录：");
                // The loading dialog stays open on success; getWxUserinfo reopens it, and only
                // that step's callbacks close it.
                WxLoginInfoBean wxLoginInfoBean = gson.fromJson(result, WxLoginInfoBean.class);
                getWxUserinfo(wxLoginInfoBean);
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    private void getWxUserinfo(WxLoginInfoBean infoBean) {
        // Second WeChat step: queries the profile using the access token and openid returned by
        // the exchange.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + infoBean.getAccess_token() +
                "&openid=" + infoBean.getOpenid();
        LoadDialogUtils.initDialog(this);
        RequestService requestService = new RequestService(this);
        requestService.getWxToken(url, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtil.toast(mContext, "微信授权失败");
                LoadDialogUtils.onAfter();
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                Gson gson = new Gson();
                XLog.d("NetWork", "微信登录：" + result);

                WxUserinfoBean bean = gson.fromJson(result, WxUserinfoBean.class);
                // The parsed profile's unionid, openid, nickname and avatar feed loginBySNS, which
                // opens its own dialog.
                loginBySNS(bean);
            }
        });
    }

    /**
     * 登录
     */
    public void login() {
        // Reads the code and phone fresh from the fields, which onViewClicked has already
        // validated; the presenter answers through LoginByPhone or onError.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCode(edLoginCode.getText().toString().trim());
        loginRequest.setPhoneNo(edLoginName.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        mPresenter.LoginByPhone(loginRequest);
    }


    /**
     * Successful phone-code login. It queues the JPush alias for the user id, stores the user and
     * sets the saved-login flag to 0. It then sends a new user to UserIdentityActivity; otherwise
     * it notifies an open ShareX5WebViewActivity and opens MainActivity if it is absent. All
     * LoginActivity instances are finished on either branch.
     */
    @Override
    public void LoginByPhone(LoginByPhoneBean loginByPhoneBean) {
        LoadDialogUtils.onAfter();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, loginByPhoneBean.getLoginUser().getUser().getUserId()));

        UserInfo.SaveUserBean(mContext, loginByPhoneBean.getLoginUser());
        SharedPreferenceUtil.setSavelogin(mContext, 0);
        if (loginByPhoneBean.isShowNewUserGuidePage()) {
            ActivityJumpUtils.jumpToActivity(mContext, UserIdentityActivity.class);
        } else {
            if (ActivityManager.getInstance().IsExistActivity(ShareX5WebViewActivity.class)) {
                EventBus.getDefault().post(new WkLoginSuccessEntity());
            }
            if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            }
        }
        ActivityManager.getInstance().finishActivity(LoginActivity.class);
        finish();
    }


    /**
     * Wraps a carrier token from getToken or loginAuth, URL-encoded as UTF-8, for the presenter.
     * Every Java platform must support UTF-8, so the catch is not expected to run. The answer
     * arrives in loginByLocalPhone(LoginByPhoneBean) or onError.
     */
    public void loginByLocalPhone(String loginToken) {
        loginByLocalPhoneRequest request = new loginByLocalPhoneRequest();

        try {
            request.setLoginToken(URLEncoder.encode(loginToken, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mPresenter.loginByLocalPhone(request);
    }

    public void loginBySNS(WxUserinfoBean wxUserinfoBean) {

        // On this WeChat path snsType is sent as "1", snsId is the unionid and openId is the
        // openid.
        LoginBySNSRequest request = new LoginBySNSRequest();
        request.setSnsType("1");
        request.setSnsId(wxUserinfoBean.getUnionid());
        request.setOpenId(wxUserinfoBean.getOpenid());
        request.setNickname(wxUserinfoBean.getNickname());

        // The avatar URL is URL-encoded before sending. A value that StringUtils.isNull rejects
        // leaves the avatar unset, and an encoding failure sends an empty string.
        if (!StringUtils.isNull(wxUserinfoBean.getHeadimgurl())) {
            try {
                request.setAvatar(URLEncoder.encode(wxUserinfoBean.getHeadimgurl(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                request.setAvatar("");
            }
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).loginBySNS(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<LoginBySNSBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        Log.d("NetWork", "版本号：" + msg);
                        LoadDialogUtils.onAfter();
                        // Every failure closes the dialog, but the message is shown to the user
                        // only when it is not "非法的参数".
                        if (!msg.equals("非法的参数")) {
                            ToastUtil.toast(mContext, msg);
                        }
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginBySNSBean> model) {
                        super.onSuccess(model);
                        LoadDialogUtils.onAfter();
                        // getLogined() == 1 hands the WeChat profile to BindLoginMobileActvity and
                        // closes this screen without storing a user. Any other value with a
                        // loginUser runs the phone-login success steps, except the guide page and
                        // the saved-login flag. Without a loginUser, nothing happens beyond
                        // closing the dialog.
                        if (model.getData().getLogined() == 1) {
                            ActivityJumpUtils.jumpToActivity(mContext, BindLoginMobileActvity.class, wxUserinfoBean, false);
                            finish();
                        } else {
                            if (model.getData().getLoginUser() != null) {
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, model.getData().getLoginUser().getUser().getUserId()));
                                UserInfo.SaveUserBean(mContext, model.getData().getLoginUser());
                                if (ActivityManager.getInstance().IsExistActivity(ShareX5WebViewActivity.class)) {
                                    EventBus.getDefault().post(new WkLoginSuccessEntity());
                                }
                                if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                                    ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                                }
                                ActivityManager.getInstance().finishActivity(LoginActivity.class);
                                finish();
                            }
                        }
                    }
                });

    }


    /**
     * Left empty; the WeChat SNS result is handled inline in loginBySNS(WxUserinfoBean) instead of
     * through this presenter callback.
     */
    @Override
    public void loginBySNS(LoginBySNSBean loginBySNSBean) {

    }

    /**
     * Left empty because each caller opens the dialog itself through LoadDialogUtils.initDialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        ToastUtil.toast(this, msg);
    }

    /**
     * Throwable errors close the dialog without showing the user any message.
     */
    @Override
    public void onError(Throwable e) {
        LoadDialogUtils.onAfter();
    }

    /**
     * One-tap success: the same steps as LoginByPhone, but it first dismisses the SDK's login auth
     * page so that page does not stay on top.
     */
    @Override
    public void loginByLocalPhone(LoginByPhoneBean loginByPhoneBean) {
        JVerificationInterface.dismissLoginAuthActivity();
        LoadDialogUtils.onAfter();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, loginByPhoneBean.getLoginUser().getUser().getUserId()));
        UserInfo.SaveUserBean(mContext, loginByPhoneBean.getLoginUser());
        SharedPreferenceUtil.setSavelogin(mContext, 0);
        if (loginByPhoneBean.isShowNewUserGuidePage()) {
            ActivityJumpUtils.jumpToActivity(mContext, UserIdentityActivity.class);
        } else {
            if (ActivityManager.getInstance().IsExistActivity(ShareX5WebViewActivity.class)) {
                EventBus.getDefault().post(new WkLoginSuccessEntity());
            }
            if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            }
        }
        ActivityManager.getInstance().finishActivity(LoginActivity.class);
        finish();

    }

    /**
     * Created on the main thread while the activity is constructed, so alias work runs there.
     * MSG_SET_ALIAS carries the user id as a String in msg.obj, and the alias is set only when
     * getOpenPush does not return "1".
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    if (!SharedPreferenceUtil.getOpenPush(mContext).equals("1")) {
                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    }
                    break;
            }
        }
    };
    /**
     * Code 6002 re-queues the same alias on mHandler after 60000 ms, and the handler applies the
     * open-push check again. Every other result code is ignored, so no other failure is retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002://一分钟后再次设置
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    break;
            }
        }
    };

}
