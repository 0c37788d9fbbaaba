/*
 * Lets a user who arrived with a profile bean bind a phone number and sign in. onViewClicked
 * validates the phone and code fields. sendAccountCode requests an SMS code, and
 * loginBySNSWithPhone submits the phone, the code and the profile together. Depending on the
 * server's logined value, the result either signs in directly or asks the user to confirm and then
 * calls changeBindSNSAndLogin or mergeToSNSUserAndLogin. Every successful sign-in queues a message
 * on mHandler, which registers the user id as the JPush alias and, through mAliasCallback, retries
 * later when JPush reports code 6002.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.WxUserinfoBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSWithPhoneRequst;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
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
import java.util.Set;

public class BindLoginMobileActvity extends BaseActivity {
    /**
     * Message what value for alias requests; handleMessage ignores any other value.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @BindView(R.id.ed_login_name)
    EditText edLoginName;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_gb)
    ImageView iv_gb;
    /**
     * Profile read from the "data" extra in init. All three request builders dereference it
     * without a check, so the activity must be started with a WxUserinfoBean under that key.
     */
    private WxUserinfoBean wxUserinfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_login_bind;
    }

    @Override
    protected void init() {
        wxUserinfoBean = (WxUserinfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the view fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this screen's pause and resume to the Umeng analytics session.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * iv_gb closes the screen, tv_get_sms requests a code and tv_login submits the bind. Both
     * network paths check connectivity first and go on only when ClickUtils.isFastClick() returns
     * true. The send-code path validates the phone before that check, and the login path validates
     * after it.
     */
    @OnClick({R.id.iv_gb,R.id.tv_get_sms, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gb:
                finish();
                break;
            case R.id.tv_get_sms:
                if (CommonUtil.isNetworkAvailable(this)) {
                    String phone = edLoginName.getText().toString().trim();
                    if (StringUtils.isNull(phone)) {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    } else if (phone.length() <= 10) {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                    } else {
                        if(ClickUtils.isFastClick()){
                            sendAccountCode();
                        }
                    }
                } else {
                    ToastUtil.toast(this, "请检查网络连接");
                }
                break;
            case R.id.tv_login:
                if (CommonUtil.isNetworkAvailable(this)) {
                    if(ClickUtils.isFastClick()){
                        String phone = edLoginName.getText().toString().trim();
                        String code = edLoginCode.getText().toString().trim();
                        // The checks run in order: phone empty, phone of 10 characters or fewer,
                        // code empty, code of 3 characters or fewer. Only the first failing check
                        // toasts. For example, an 11-character phone with a 3-character code gets
                        // the correct-code message, while a 4-character code passes to
                        // loginBySNSWithPhone.
                        if (StringUtils.isNull(phone)) {
                            //请输入手机号码
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                        } else if (phone.length() <= 10) {
                            //请输入正确的手机号
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        } else if (StringUtils.isNull(code)) {
                            //验证码
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_verification_code));
                        } else if (code.length() <= 3) {
                            //验证码
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_verification_code));
                        } else {
                            loginBySNSWithPhone();
                        }
                    }
                } else {
                    ToastUtil.toast(BindLoginMobileActvity.this, "请检查网络连接");
                }
                break;
        }
    }

    //发送验证码
    public void sendAccountCode() {
        // Only the trimmed phone is sent. The loading dialog opened here is closed by onAfter in
        // both callbacks.
        RegisterOrLoginCodeBean body = new RegisterOrLoginCodeBean();
        body.setPhoneNo(edLoginName.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).sendAccountCode(RequestJsonBody.getInstance().getRequest(body)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // The countdown on the send-code view starts only after the server accepts the
                // request; a failed request leaves the view untouched.
                Countdown.getCountdown(60, tvGetSms);
            }
        });
    }

    //绑定账号登录
    public void loginBySNSWithPhone() {
        // Sends the typed phone and code with the profile's unionid as snsId, its openid, nickname
        // and avatar. snsType is "1" here and in both follow-up requests.
        LoginBySNSWithPhoneRequst requst = new LoginBySNSWithPhoneRequst();
        requst.setCode(edLoginCode.getText().toString().trim());
        requst.setPhoneNo(edLoginName.getText().toString().trim());
        requst.setSnsType("1");
        requst.setSnsId(wxUserinfoBean.getUnionid());
        requst.setOpenId(wxUserinfoBean.getOpenid());
        requst.setNickname(wxUserinfoBean.getNickname());
        try {
            // The avatar URL is percent-encoded as UTF-8 before sending; if that throws
            // UnsupportedEncodingException, the raw URL is sent instead. The same step recurs in
            // the two follow-up builders.
            String headpic = URLEncoder.encode(wxUserinfoBean.getHeadimgurl(), "UTF-8");
            requst.setAvatar(headpic);
        }catch (UnsupportedEncodingException e){
            requst.setAvatar(wxUserinfoBean.getHeadimgurl());
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).loginBySNSWithPhone(RequestJsonBody.getInstance().getRequest(requst)), new DefaultResponseObserver<BaseResponse<LoginBySNSBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // The failure toast appears only when ClickUtils.isFastClick() returns true; the
                // loading dialog is closed either way.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<LoginBySNSBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // Runs for every successful response, before the logined value is inspected.
                SharedPreferenceUtil.setSavelogin(mContext,0);
                // logined picks the flow: 0 signs in now, and 2 and 3 ask for confirmation first.
                // With any other value nothing further happens once the loading dialog is closed.
                if (data.getData().getLogined() == 0) {
                    // Posts the new user id to mHandler so the alias is set on the handler's
                    // thread, then stores the login user through UserInfo.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, data.getData().getLoginUser().getUser().getUserId()));
                            UserInfo.SaveUserBean(mContext, data.getData().getLoginUser());
                    // With the guide-page flag, the user goes to UserIdentityActivity and this
                    // screen stays open. Otherwise MainActivity is started only if ActivityManager
                    // does not already hold one, and this screen finishes. The merge and change
                    // callbacks repeat this sequence.
                    if (data.getData().isShowNewUserGuidePage()) {
                        ActivityJumpUtils.jumpToActivity(mContext, UserIdentityActivity.class);
                    } else {
                        if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                            ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                        }
                        finish();
                    }
                } else if (data.getData().getLogined() == 2) {
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "此手机号已注册，是否确定合并绑定？", "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if(data.getData().getSnsUser()!=null){
                                changeBindSNSAndLogin(data.getData().getSnsUser().getUserId());
                            }
                        }
                    });
                } else if (data.getData().getLogined() == 3) {
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "此手机号已注册，是否确定合并绑定？", "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if(data.getData().getPhoneUser()!=null){
                                mergeToSNSUserAndLogin(data.getData().getPhoneUser().getUserId());
                            }
                        }
                    });

                }
            }
        });
    }

    //合并绑定
    public void mergeToSNSUserAndLogin(String mergedUserId) {
        // Built from the profile plus mergedUserId only; the phone and code are not sent again.
        LoginBySNSWithPhoneRequst requst = new LoginBySNSWithPhoneRequst();
        requst.setSnsType("1");
        requst.setSnsId(wxUserinfoBean.getUnionid());
        requst.setOpenId(wxUserinfoBean.getOpenid());
        requst.setNickname(wxUserinfoBean.getNickname());
        requst.setMergedUserId(mergedUserId);
        try {
            String headpic = URLEncoder.encode(wxUserinfoBean.getHeadimgurl(), "UTF-8");
            requst.setAvatar(headpic);
        }catch (UnsupportedEncodingException e){
            requst.setAvatar(wxUserinfoBean.getHeadimgurl());
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).mergeToSNSUserAndLogin(RequestJsonBody.getInstance().getRequest(requst)), new DefaultResponseObserver<BaseResponse<LoginByPhoneBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<LoginByPhoneBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // Success has no logined check here. It always sets the alias, saves the user and
                // leaves through the same guide-page or MainActivity branch as
                // loginBySNSWithPhone.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, data.getData().getLoginUser().getUser().getUserId()));
                UserInfo.SaveUserBean(mContext, data.getData().getLoginUser());
                if (data.getData().isShowNewUserGuidePage()) {
                    ActivityJumpUtils.jumpToActivity(mContext, UserIdentityActivity.class);
                } else {
                    if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                    finish();
                }

            }
        });
    }

    //更改绑定账号
    public void changeBindSNSAndLogin(String userId) {
        // Differs from mergeToSNSUserAndLogin only in sending the id as userId instead of
        // mergedUserId and in the endpoint called; its callbacks behave the same.
        LoginBySNSWithPhoneRequst requst = new LoginBySNSWithPhoneRequst();
        requst.setSnsType("1");
        requst.setUserId(userId);
        requst.setSnsId(wxUserinfoBean.getUnionid());
        requst.setOpenId(wxUserinfoBean.getOpenid());
        requst.setNickname(wxUserinfoBean.getNickname());
        try {
            String headpic = URLEncoder.encode(wxUserinfoBean.getHeadimgurl(), "UTF-8");
            requst.setAvatar(headpic);
        }catch (UnsupportedEncodingException e){
            requst.setAvatar(wxUserinfoBean.getHeadimgurl());
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).changeBindSNSAndLogin(RequestJsonBody.getInstance().getRequest(requst)), new DefaultResponseObserver<BaseResponse<LoginByPhoneBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<LoginByPhoneBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, data.getData().getLoginUser().getUser().getUserId()));
                UserInfo.SaveUserBean(mContext, data.getData().getLoginUser());
                if (data.getData().isShowNewUserGuidePage()) {
                    ActivityJumpUtils.jumpToActivity(mContext, UserIdentityActivity.class);
                } else {
                    if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                    finish();
                }

            }
        });
    }

    /**
     * Receives JPush's result for each alias request, and only code 6002 is acted on. The same
     * alias goes back to mHandler, which calls setAliasAndTags with this callback again, so
     * repeated 6002 results keep retrying once a minute. Every other code is ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            if (code == 6002) {
                // 延迟 60 秒来调用 Handler 设置别名
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
            }
        }
    };
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity
     * and calls setAliasAndTags there. msg.obj must hold the user id as a String, and tags are
     * passed as null.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };
}
