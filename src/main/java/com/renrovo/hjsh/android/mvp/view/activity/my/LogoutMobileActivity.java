/*
 * Verifies the account's phone number with an SMS code and then asks the server to delete the
 * account. init fills the phone field from shared preferences, locks it and calls
 * getUserByNickname, which may replace it with the phone number the server returns and also stores
 * the isIzService flag as an authorise setting. The send-code button requests a deletion code and,
 * once sent, hands the button to Countdown with a value of 60; the confirm button checks phone and
 * code lengths, then calls bindPhone. A successful deletion wipes the stored session, closes
 * MainActivity and opens LoginActivity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class LogoutMobileActivity extends BaseActivity {
    private TextView tv_get_sms;
    private EditText ed_code;
    private TextView tv_login;
    /**
     * Title text kept in a field; set in initTitle just before the builder reads it.
     */
    private String title;
    private EditText ed_login_name;
    @Override
    protected void init() {
        initTitle();
        tv_get_sms = findViewById(R.id.tv_get_sms);
        tv_login = findViewById(R.id.tv_login);
        ed_login_name = findViewById(R.id.ed_login_name);
        ed_login_name.setText(SharedPreferenceUtil.getUserPhoneNo(this));
        // Disabled so the number cannot be edited: the code is requested for and sent with the
        // stored or server-supplied number only.
        ed_login_name.setEnabled(false);
        ed_code = findViewById(R.id.ed_code);
        // Runs without a loading dialog; a successful reply overwrites the phone field, and a 401
        // reply sends the user to login.
        getUserByNickname();


    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        title = "验证手机号";
        new TitleBarBuilder(titleBarRL)
                .setTitleText(title)
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_logout_mobile;
    }

    @Override
    public void setListener() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler body runs only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored with no message.
                if (ClickUtils.isFastClick()) {
                    String phone = ed_login_name.getText().toString().trim();
                    String code = ed_code.getText().toString().trim();
                    // Checks run in order and stop at the first failure, each with its own toast:
                    // phone empty, phone 10 characters or shorter, code empty, code 3 characters
                    // or shorter. For example an 11-digit number with a 4-digit code passes, while
                    // a 3-digit code shows the correct-code message.
                    if (!StringUtils.isNull(phone)) {
                        if (phone.length() > 10) {
                            if (!StringUtils.isNull(code)) {
                                if (code.length() > 3) {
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

        tv_get_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // Only the phone is checked here, with the same rules as the confirm button:
                    // non-empty and longer than 10 characters.
                    String phone = ed_login_name.getText().toString().trim();
                    if (!StringUtils.isNull(phone)) {
                        if (phone.length() > 10) {
                            sendBindPhoneCode();
                        } else {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        }

                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }

                }
            }
        });
    }

    CountDownTimer timer;

    //发送注销验证码
    public void sendBindPhoneCode() {
        // Unlike the logoff call, this request wraps the phone in a BasePhoneRequest JSON body.
        BasePhoneRequest request = new BasePhoneRequest();
        request.setPhone(ed_login_name.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(SmsApi.class).sendUserLogoffCode(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<BindPhoneBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<BindPhoneBean> response) {
                super.onSuccess(response);
                //加载完成，取消loading
                LoadDialogUtils.onAfter();
                // The countdown starts only after the server confirms the code was sent, so a
                // failed request leaves the button without a countdown.
                Countdown.getCountdown(60, tv_get_sms);
            }
        });

    }

    //注销账号请求
    public void bindPhone() {

        // Sends the logoff request, passing the locked phone number and the trimmed code as two
        // separate arguments instead of a JSON body.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(UserApi .class).logoff(ed_login_name.getText().toString().trim(),ed_code.getText().toString().trim()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                // The server's message is shown so the user sees why deletion was refused; the
                // screen stays open for another try.
                ToastUtil.toast(LogoutMobileActivity.this, message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                //加载完成，取消loading
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "注销成功");

                // Stored session values are cleared before the login screen opens: the cached user
                // bean, nickname, user id, token and invite code are emptied, and
                // invalidateOrderV1 receives "0".
                UserInfo.clearUserBean(mContext);
                SharedPreferenceUtil.saveNickname(LogoutMobileActivity.this,"");
                SharedPreferenceUtil.saveUserID(LogoutMobileActivity.this,"");
                SharedPreferenceUtil.saveToken(LogoutMobileActivity.this,"");
                SharedPreferenceUtil.setInviteCode(LogoutMobileActivity.this,"");
                SharedPreferenceUtil.invalidateOrderV1(LogoutMobileActivity.this,"0");
                // MainActivity is finished through the shared ActivityManager and this screen
                // finishes itself, so after the jump the signed-in screens are gone from behind
                // LoginActivity.
                ActivityManager.getInstance().finishActivity(MainActivity.class);
                ActivityJumpUtils.jumpToActivity(mContext, LoginActivity.class);
                finish();



            }
        });



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so Umeng analytics can track this page's visits.
        MobclickAgent.onPause(this);
    }
    public void getUserByNickname() {

        // Looks up the user by the id stored in shared preferences and refreshes the phone field
        // and the authorise setting from the reply.
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                // A 401 error code opens LoginActivity and closes this screen; other errors are
                // only logged.
                if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoByUserIdBean> response) {
                super.onSuccess(response);
                //加载完成，取消loading
                LoadDialogUtils.onAfter();
                // The reply is applied only when its code is "0" and data is present; within it,
                // the phone field changes only if a user object came back.
                if (response.getCode().equals("0") && response.getData() != null) {

                    if(response.getData().getUser()!=null){
                        ed_login_name.setText(response.getData().getUser().getPhoneNo());
                    }

                    // The isIzService flag is stored as the string "1" when true and "0" when
                    // false, so either way the previous value is replaced.
                    if (response.getData().isIzService()) {

                        SharedPreferenceUtil.setAuthorise(mContext, "1");

                    } else {
                        SharedPreferenceUtil.setAuthorise(mContext, "0");
                    }


                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause above so each visit to this page is reported once to Umeng analytics.
        MobclickAgent.onResume(this);
    }

}
