/*
 * Lets a signed-in user attach a phone number to the account by first requesting an SMS code and
 * then submitting the number with that code. Each time the screen resumes, it reloads the current
 * user's profile by the stored user ID. That result sets idBean, which later chooses where a
 * successful bind leads, and hint, which stops the invite-code screen from opening once the
 * account has a referrer. Requesting a code either starts a 60-second countdown on the send button
 * or, when the server says the number needs merging, offers a dialog that leads to the account
 * merge screen. A successful bind closes any open login screen and this one, then opens either the
 * main screen or the authentication screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.set;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.SmsApi;
import com.renrovo.hjsh.android.model.api.UserApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.bean.sms.BindPhoneBean;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.InviteCodeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.auth.AuthenticationActvity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

//绑定手机号
public class BindMobileActivity extends BaseActivity {
    private TextView tv_get_sms, tv_login, tv_invite;
    private EditText ed_login_name, ed_code;
    /**
     * Stays null until the profile request started in onResume succeeds; until then bindPhone
     * treats the account as not being org type 2.
     */
    private UserInfoByUserIdBean idBean;//账号的信息
    /**
     * Set in init to the latest created instance, so other screens can reach this one through it.
     * Cleared in onDestroy while it still points to the destroyed instance.
     */
    public static BindMobileActivity bindMobileActivity;
    /**
     * Null means no referrer is known, so the invite button opens the invite-code screen. It is
     * set to a fixed message once a profile response shows a referrer, and nothing in this class
     * clears it afterwards.
     */
    private String hint;

    @Override
    protected void init() {
        // Looks up the inputs and buttons that the click handlers and both requests read.
        tv_get_sms = (TextView) findViewById(R.id.tv_get_sms);
        ed_login_name = (EditText) findViewById(R.id.ed_login_name);
        ed_code = (EditText) findViewById(R.id.ed_code);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_invite = (TextView) findViewById(R.id.tv_invite);
        initTitle();
        bindMobileActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The profile is fetched again on every resume, so coming back from a screen opened here,
        // such as the invite-code screen, refreshes idBean and hint.
        getUserByNickname();
    }

    /**
     * The title text is a single space, and the left close icon simply finishes this activity.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {
        tv_get_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before any validation, so an offline tap only shows the
                // connection toast.
                if (!CommonUtil.isNetworkAvailable(BindMobileActivity.this)) {
                    ToastUtil.toast(BindMobileActivity.this, "请检查网络连接");
                    return;
                }
                String phone = ed_login_name.getText().toString().trim();
                if (!StringUtils.isNull(phone)) {
                    // Only the length is checked, not the digits: after trimming, 11 characters
                    // pass and 10 show the wrong-number toast.
                    if (phone.length() > 10) {
                        // When ClickUtils.isFastClick returns false, the tap does nothing and
                        // shows no message.
                        if (ClickUtils.isFastClick()) {//防连点
                            //发送手机号验证码
                            sendBindPhoneCode();
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                    }
                } else {
                    ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                }
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNetworkAvailable(BindMobileActivity.this)) {
                    ToastUtil.toast(BindMobileActivity.this, "请检查网络连接");
                    return;
                }
                // Here the repeat-tap guard runs before validation, unlike on the send button, so
                // a tap it rejects shows no validation toast either.
                if (ClickUtils.isFastClick()) {//防连点
                    String phone = ed_login_name.getText().toString().trim();
                    String sms_code = ed_code.getText().toString().trim();
                    if (!StringUtils.isNull(phone)) {
                        if (phone.length() > 10) {
                            if (!StringUtils.isNull(sms_code)) {
                                // The code must be longer than 3 characters, so "1234" is
                                // submitted and "123" shows the wrong-code toast.
                                if (sms_code.length() > 3) {
                                    //提交验证码
                                    bindPhone();
                                } else {
                                    ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_verification_code));
                                }
                            } else {
                                ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_verification_code));
                            }
                        } else {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                }
            }
        });
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no known referrer the invite-code screen opens; otherwise the stored
                // message is shown and nothing opens.
                if (StringUtils.isNull(hint)) {//没有邀请人
                    ActivityJumpUtils.jumpToActivity(BindMobileActivity.this, InviteCodeActivity.class, true);
                } else {
                    ToastUtil.toast(mContext, hint);
                }
            }
        });
    }


    //发送手机号验证码
    public void sendBindPhoneCode() {
        // The phone number is read from the field again rather than passed in, and it goes through
        // setPhone, whereas bindPhone uses setPhoneNo.
        BasePhoneRequest request = new BasePhoneRequest();
        request.setPhone(ed_login_name.getText().toString().trim());

        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both onFailure
        // and onSuccess.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(SmsApi.class).sendBindPhoneCode(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<BindPhoneBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (!StringUtils.isNull(msg))
                    ToastUtil.toast(mContext, "" + msg);
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<BindPhoneBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response != null) {
                    if (response.getData() != null) {
                        // "0" starts the 60-second countdown on the send button. Any other value
                        // shows the merge dialog instead and starts no countdown.
                        if (response.getData().getNeedMerge().equals("0")) {
                            Countdown.getCountdown(60, tv_get_sms);
                        } else {
                            // Cancel only dismisses the dialog. Merge dismisses it and opens
                            // AccountMergeActivity without finishing this screen.
                            DialogUtil.showTwoButtonDialog(mContext, "提示", "您的手机号已经注册示例应用，是否进行账号合并", "取消", "立即合并", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityJumpUtils.jumpToActivity(BindMobileActivity.this, AccountMergeActivity.class);
                                }
                            });
                        }
                    } else {
                        ToastUtil.toast(mContext, response.getMessage());
                    }
                } else {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    //绑定手机号
    public void bindPhone() {
        // Sends the trimmed phone number and SMS code as they are in the fields at the moment of
        // the tap.
        BasePhoneRequest request = new BasePhoneRequest();
        request.setPhoneNo(ed_login_name.getText().toString().trim());
        request.setCode(ed_code.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(UserApi.class).bindPhone(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response != null) {
                    // The login screen is reached through its static reference and finished, so it
                    // is no longer on the back stack after binding.
                    if (LoginActivity.loginActivity != null) {
                        LoginActivity.loginActivity.finish();
                    }
                    // Org type "2" goes straight to the main screen with "2" passed along. Any
                    // other type, or an idBean that is still null, goes to authentication.
                    if (idBean != null && "2".equals(idBean.getUserOrgType())) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    } else {
                        ActivityJumpUtils.jumpToActivity(BindMobileActivity.this, AuthenticationActvity.class);
                    }
                    // This screen finishes after starting the next one, so back navigation does
                    // not return here.
                    finish();
                } else {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    public void getUserByNickname() {
        // Fetches the profile for the user ID kept in shared preferences. Unlike the other two
        // requests, it opens no loading dialog first.
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoByUserIdBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Only response code "0" updates state; any other code leaves idBean and hint as
                // they were.
                if (response.getCode().equals("0")) {
                    idBean = response.getData();
                    if (response.getData().getRefereeUserInfo() != null) {
                        hint = "该账号已有邀请人";
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points to this instance means that if an older
        // instance is destroyed after a newer one has started, the newer reference stays in place.
        if (bindMobileActivity == this) {
            bindMobileActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose views init looks up by id.
        return R.layout.a_banding_mobile;
    }
}
