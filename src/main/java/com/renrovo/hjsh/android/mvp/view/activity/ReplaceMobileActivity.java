/*
 * Screen for binding a new phone number to the account with an SMS code. init() looks up the
 * views, and setListener() dereferences them to attach two click handlers. Both handlers are gated
 * by ClickUtils.isFastClick and check the input locally before any request. "Get code" calls
 * sendBindPhoneCode: if the server marks the number as not needing a merge, it starts a 60-second
 * countdown; otherwise it offers to open AccountMergeActivity. "Submit" calls bindPhone, which
 * closes the screen on a non-null response. Each request opens a loading dialog that both
 * callbacks close.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.SmsApi;
import com.renrovo.hjsh.android.model.api.UserApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.sms.BindPhoneBean;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.my.set.AccountMergeActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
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
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class ReplaceMobileActivity extends BaseActivity {

    private EditText ed_login_name;
    private EditText ed_code;
    private TextView tv_get_sms;
    private TextView tv_login;
    private String title;


    @Override
    protected void init() {
        initTitle();
        tv_get_sms = findViewById(R.id.tv_get_sms);
        tv_login = findViewById(R.id.tv_login);
        ed_login_name = findViewById(R.id.ed_login_name);
        ed_code = findViewById(R.id.ed_code);

    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        // A single space rather than an empty string, so the title bar shows a blank title.
        title = " ";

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
    public void setListener() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler does anything only when isFastClick returns true, so a click it
                // rejects is dropped without a toast.
                if (ClickUtils.isFastClick()) {
                    String phone = ed_login_name.getText().toString().trim();
                    String code = ed_code.getText().toString().trim();
                    if (!StringUtils.isNull(phone)) {
                        // Requires at least 11 characters after trimming: "13800000000" (11)
                        // passes, while a 10-character entry shows the correct-phone toast. Only
                        // length is checked, not digits.
                        if (phone.length() > 10) {
                            if (!StringUtils.isNull(code)) {
                                // The code must be at least 4 characters after trimming. An empty
                                // code gets its own "enter the code" toast before this check.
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
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    String phone = ed_login_name.getText().toString().trim();
                    if (!StringUtils.isNull(phone)) {
                        // Same phone rule as the submit button (more than 10 characters after
                        // trimming), but no code is required to request one.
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

    @Override
    protected int getLayoutId() {
        return R.layout.a_replace_moblie;
    }


    public void sendBindPhoneCode() {
        BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
        // The phone is read again from the field at call time, so an edit made after validation is
        // what gets sent. This request fills the phone field, while bindPhone fills the
        // phone-number field of the same request class.
        basePhoneRequest.setPhone(ed_login_name.getText().toString().trim());

        // Both callbacks call LoadDialogUtils.onAfter, so the dialog closes on success and on
        // failure.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(SmsApi.class).
                sendBindPhoneCode(RequestJsonBody.getInstance().getRequest(basePhoneRequest)), new DefaultResponseObserver<BaseResponse<BindPhoneBean>>() {
            @Override
            public String onFailure(String errcode, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                ToastUtil.toast(mContext, message);
                return super.onFailure(errcode, message);
            }

            @Override
            public void onSuccess(BaseResponse<BindPhoneBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if (data != null) {
                    if (data.getData() != null) {
                        // "0" means no merge is needed, so the button starts a 60-second
                        // countdown. Any other value skips the countdown and shows the merge
                        // prompt.
                        if (data.getData().getNeedMerge().equals("0")) {
                            Countdown.getCountdown(60, tv_get_sms);
                        } else {
                            //展示弹窗跳转到账号合并的弹窗
                            DialogUtil.showTwoButtonDialog(mContext, "提示", "您的手机号已经注册惠军生活，是否进行账号合并", "取消", "立即合并",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel only closes the dialog; the user stays on
                                            // this screen and no countdown has started.
                                            dialog.dismiss();

                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The merge dialog is dismissed before the jump; this
                                            // screen stays on the back stack under
                                            // AccountMergeActivity.
                                            ActivityJumpUtils.jumpToActivity(ReplaceMobileActivity.this, AccountMergeActivity.class);

                                        }
                                    });
                        }

                    } else {
                        // A response with no data payload shows the server's own message.
                        ToastUtil.toast(mContext, data.getMessage());
                    }

                } else {
                    ToastUtil.toast(mContext, "请求失败，请稍后重试");

                }

            }
        });
    }


    public void bindPhone() {
        BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
        // Sends the trimmed phone and code as they are at this moment, which may differ from the
        // number the SMS code was requested for.
        basePhoneRequest.setPhoneNo(ed_login_name.getText().toString().trim());
        basePhoneRequest.setCode(ed_code.getText().toString().trim());

        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(UserApi.class).
                bindPhone(RequestJsonBody.getInstance().getRequest(basePhoneRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errcode, String message) {
                LoadDialogUtils.onAfter();
                // The server's failure message is shown to the user and the screen stays open so
                // they can retry.
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(errcode, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if (data != null) {
                    // Any non-null response counts as success and closes the screen without a
                    // confirmation message.
                    finish();
                } else {

                    ToastUtil.toast(mContext, "请求失败，请稍后重试");

                }

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume to be reported in pairs for each
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
