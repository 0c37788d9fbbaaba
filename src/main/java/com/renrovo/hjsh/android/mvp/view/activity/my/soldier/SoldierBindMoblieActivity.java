/*
 * A form for binding a family phone number with an SMS code. The send-code button checks the
 * network and the number's length before it requests a code and starts a 60-unit countdown on that
 * button. The bind button checks the number and code, then posts an AddFamilyNoRequest as a JSON
 * body. On success the activity finishes, returning to SoldierAddPhoneActivity, whose onResume
 * reloads the list so the new number appears.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.soldier;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.api.SmsApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.AddFamilyNoRequest;
import com.renrovo.hjsh.android.model.request.BasePhoneRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class SoldierBindMoblieActivity extends BaseActivity {

    private TextView tv_get_sms;//发送验证码
    private TextView tv_login;//绑定手机号
    private EditText ed_code;//验证码
    private EditText ed_login_name;//手机号


    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_moblie;
    }

    @Override
    protected void init() {
        //绑定控件id
        initTitle();
        ed_login_name = findViewById(R.id.ed_login_name);//手机号
        ed_code = findViewById(R.id.ed_code);//验证码
        tv_get_sms = findViewById(R.id.tv_get_sms);//发送验证码
        tv_login = findViewById(R.id.tv_login);//绑定手机号
    }

    @Override
    protected void setListener() {
        //获取验证码
        tv_get_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: network, non-empty number, length, then the fast-click
                // gate, and each failure shows its own toast.
                if (CommonUtil.isNetworkAvailable(SoldierBindMoblieActivity.this)) {
                    if (!StringUtils.isNull(ed_login_name.getText().toString().trim())) {
                        // The number must be longer than 10 characters after trimming: 11 passes,
                        // while a 10-character entry gets the "correct number" toast. Inner spaces
                        // still count toward this length here.
                        if (ed_login_name.getText().toString().trim().length() > 10) {
                            if (ClickUtils.isFastClick()) {
                                sendBindPhoneCode();
                            }
                        } else {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                } else {
                    ToastUtil.toast(SoldierBindMoblieActivity.this, "请检查网络连接");
                }
            }
        });
        //绑定手机号
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(ed_login_name.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入亲情账号手机号");
                } else if (ed_login_name.getText().toString().trim().length() < 10) {
                    ToastUtil.toast(mContext, "请输入正确亲情账号手机号");
                } else if (StringUtils.isNull(ed_code.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入验证码");
                } else if (ed_code.getText().toString().trim().length() < 4) {
                    ToastUtil.toast(mContext, "请输入正确验证码");
                } else {
                    addFamilyNo();
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendBindPhoneCode() {
        BasePhoneRequest basePhoneRequest = new BasePhoneRequest();
        String phone = ed_login_name.getText().toString().trim();
        // Removes inner spaces that trim leaves, so a spaced entry is sent as digits only.
        phone = phone.replaceAll(" ", "");
        basePhoneRequest.setPhone(phone);
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both the success
        // and failure callbacks.
        LoadDialogUtils.initDialog(SoldierBindMoblieActivity.this);
        // The cleaned phone string is passed straight to sendBandJunFamilyNoCode.
        Http.post(Http.createService(SmsApi.class).sendBandJunFamilyNoCode(phone),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response != null) {
                            // 倒计时
                            Countdown.getCountdown(60, tv_get_sms);
                        } else {
                            ToastUtil.toast(mContext, response.getMessage());
                        }

                    }

                    @Override
                    public String onFailure(String code, String message) {
                        // Any failure code, including an auth error, only closes the dialog, shows
                        // the message and logs it; there is no redirect to login here.
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, "" + message);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }
                });
    }

    /**
     * 新增手机号
     */
    public void addFamilyNo() {
        AddFamilyNoRequest addFamilyNoRequest = new AddFamilyNoRequest();
        String phone = ed_login_name.getText().toString().trim();
        phone = phone.replaceAll(" ", "");
        // The phone number gets the same space removal as in sendBindPhoneCode, so the number the
        // code was sent to matches the one bound.
        addFamilyNoRequest.setFamilyNo(phone);
        // The code is trimmed but inner spaces are kept.
        addFamilyNoRequest.setCode(ed_code.getText().toString().trim());
        LoadDialogUtils.initDialog(SoldierBindMoblieActivity.this);
        // RequestJsonBody turns the request object into the JSON body that addFamilyNo sends.
        Http.post(Http.createService(JunAPi.class).addFamilyNo(RequestJsonBody.getInstance().getRequest(addFamilyNoRequest)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Closing on success returns to the list screen, which clears and
                        // refetches in onResume, so the new number shows without any event being
                        // sent.
                        finish();
                    }

                    @Override
                    public String onFailure(String code, String message) {
                        // A failed bind keeps the form open with its input so the user can correct
                        // it and try again.
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, "" + message);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }
                });
    }

    //标题
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军权益")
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
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
