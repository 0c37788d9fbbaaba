/*
 * Lets the user merge their account into the one bound to a phone number they enter, verified by
 * an SMS code. Tapping the SMS button checks the network and the phone text, then
 * sendMergeAccountCode posts the phone and, on success, starts a 60-second countdown on that
 * button. Tapping the merge button also checks the code text before mergeUserByPhone posts phone
 * and code together. On a successful merge it closes the bind-phone and login screens if their
 * static references are set, opens the main screen and finishes itself. Both requests show the
 * shared loading dialog before posting and dismiss it in both callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.SmsApi;
import com.renrovo.hjsh.android.model.api.UserApi;
import com.renrovo.hjsh.android.model.bean.sms.BindPhoneBean;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Screen whose two click handlers gate the two network calls; the request methods reread the text
 * fields rather than taking the validated values as arguments.
 */
public class AccountMergeActivity extends BaseActivity {
    /**
     * Phone number input; read by both click handlers and again by both request methods when they
     * build their bodies.
     */
    private EditText ed_merger_name;
    /**
     * SMS verification code input; only the merge path reads it.
     */
    private EditText ed_merge_code;
    /**
     * Button that requests the SMS code; it is also the view that Countdown drives after a
     * successful send.
     */
    private TextView tv_merge_sms;
    private TextView tv_merge_account;


    @Override
    protected int getLayoutId() {
        return R.layout.a_account_merge;
    }

    @Override
    protected void init() {
        ed_merger_name = findViewById(R.id.ed_merger_name);
        ed_merge_code = findViewById(R.id.ed_merge_code);
        tv_merge_sms = findViewById(R.id.tv_merge_sms);
        tv_merge_account = findViewById(R.id.tv_merge_account);
        initTitle();
    }

    public void initTitle() {
        // titleBarRL is inherited from BaseActivity and assigned here before the builder uses it.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("绑定手机号")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon leaves the screen without merging anything.
                        finish();
                    }
                }).build();
    }

    @Override
    protected void setListener() {
        tv_merge_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network check comes first, so when offline only the toast appears and
                // nothing is validated or sent.
                if (CommonUtil.isNetworkAvailable(AccountMergeActivity.this)) {
                    String phone = ed_merger_name.getText().toString().trim();
                    if (!StringUtils.isNull(phone)) {
                        // Only length is checked: an 11-character number passes, while a
                        // 10-character one gets the correct-number toast. Digits are not checked.
                        if (phone.length() > 10) {
                            // The throttle is checked only after validation, so invalid input
                            // toasts on every tap; the request goes out only when isFastClick
                            // returns true.
                            if (ClickUtils.isFastClick()) {
                                sendMergeAccountCode();
                            }
                        } else {
                            ToastUtil.toast(mContext,
                                    UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        }
                    } else {
                        ToastUtil.toast(mContext,
                                UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                } else {
                    ToastUtil.toast(AccountMergeActivity.this, "请检查网络连接");
                }
            }
        });

        tv_merge_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(AccountMergeActivity.this)) {
                    // Here the throttle comes before validation, so a throttled tap shows no
                    // validation toast at all.
                    if (ClickUtils.isFastClick()) {
                        String phone = ed_merger_name.getText().toString().trim();
                        String smsCode = ed_merge_code.getText().toString().trim();
                        if (!StringUtils.isNull(phone)) {
                            if (phone.length() > 10) {
                                if (!StringUtils.isNull(smsCode)) {
                                    // The code must be longer than 3 characters: a 4-digit code
                                    // passes, a 3-digit one gets the correct-code toast.
                                    if (smsCode.length() > 3) {
                                        mergeUserByPhone();
                                    } else {
                                        ToastUtil.toast(mContext,
                                                UIUtils.getString(R.string.h_please_enter_the_correct_verification_code));
                                    }
                                } else {
                                    ToastUtil.toast(mContext,
                                            UIUtils.getString(R.string.h_please_enter_the_verification_code));
                                }
                            } else {
                                ToastUtil.toast(mContext,
                                        UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                            }
                        } else {
                            ToastUtil.toast(mContext,
                                    UIUtils.getString(R.string.h_please_enter_your_phone_number));
                        }
                    }
                } else {
                    ToastUtil.toast(AccountMergeActivity.this, "请检查网络连接");
                }
            }
        });

    }

    /**
     * 合并账号-发送短信
     */
    public void sendMergeAccountCode() {
        // The body carries only the trimmed phone and is serialized through RequestJsonBody.
        BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
        basePhoneRequest.setPhone(ed_merger_name.getText().toString().trim());
        // The dialog is opened before posting, and each callback below calls onAfter to close it.
        LoadDialogUtils.initDialog(this);
        Http.post(
                Http.createService(SmsApi.class).sendMergeAccountCode(RequestJsonBody.getInstance().getRequest(basePhoneRequest)),
                new DefaultResponseObserver<BaseResponse<BindPhoneBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // Only failure code "10" shows the server message here; other codes are
                        // left to the superclass handler.
                        if (code.equals("10")) {
                            ToastUtil.toast(mContext, message);
                        }
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BindPhoneBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves the button as it was.
                        Countdown.getCountdown(60, tv_merge_sms);
                    }
                });
    }

    /**
     * 合并账号
     */
    public void mergeUserByPhone() {
        BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
        // Phone and code are reread and trimmed, matching what the merge click handler validated.
        basePhoneRequest.setPhone(ed_merger_name.getText().toString().trim());
        basePhoneRequest.setCode(ed_merge_code.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(
                Http.createService(UserApi.class).mergeUserByPhone(RequestJsonBody.getInstance().getRequest(basePhoneRequest)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // Unlike the send path, every failure message is shown to the user.
                        ToastUtils.showToast(mContext, message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // These static references let a merge finish screens lower in the stack;
                        // the null checks skip screens that are not open.
                        if (BindMobileActivity.bindMobileActivity != null) {
                            BindMobileActivity.bindMobileActivity.finish();
                        }
                        if (LoginActivity.loginActivity != null) {
                            LoginActivity.loginActivity.finish();
                        }
                        // The main screen is opened before this activity finishes, so Back does
                        // not return to the merge form.
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics session pauses and resumes with this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
}
