/*
 * Checks a phone number by SMS code: the user requests a code, types it in, and submits both to
 * WalletApi.phoneVerify. The code button and the next button both go through onViewClicked, which
 * validates the input before calling sendRegisterOrLoginCode or phoneVerify. After a successful
 * check, a one-button dialog offers to continue. Its button finishes any still-open
 * MsBindBankCardActivity, MsPersonalChangeInfoActivity and MsSetPwdActivity through their static
 * activity fields, opens MsFinancialPurseActivity and finishes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.PhoneVerifyRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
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
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class MsVerifyPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"验证手机号");
        // Binding happens in init, after the title is set; the view fields are null until this
        // line runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Both fields are trimmed before measuring, so the phone needs at least 11
                // characters and the code at least 6; for example, "1380013800" (10 characters)
                // stops here with a toast and sends no request.
                if (edPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.toast(mContext, "请输入银行预留手机号");
                } else if (edCode.getText().toString().trim().length() < 6) {
                    ToastUtil.toast(mContext, "请输入验证码");
                } else {
                    phoneVerify();
                }
                break;
            case R.id.tv_sms_code:
                // The code request runs only when four checks pass in order: network available,
                // phone not empty per StringUtils.isNull, phone longer than 10 characters, and
                // ClickUtils.isFastClick() returning true. Each of the first three shows its own
                // toast on failure; the last fails silently.
                if (CommonUtil.isNetworkAvailable(this)) {
                    String phoneNo = edPhone.getText().toString().trim();
                    if (!StringUtils.isNull(phoneNo)) {
                        // Longer than 10 is the same 11-character minimum that the next button
                        // applies with < 11.
                        if (phoneNo.length() > 10) {
                            if (ClickUtils.isFastClick()) {
                                sendRegisterOrLoginCode();
                            }
                        } else {
                            ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_the_correct_phone_number));
                        }
                    } else {
                        ToastUtil.toast(mContext, UIUtils.getString(R.string.h_please_enter_your_phone_number));
                    }
                } else
                    ToastUtil.toast(this, "请检查网络连接");
                break;
            default:
                break;
        }
    }

    //注册或登录获取验证码
    public void sendRegisterOrLoginCode() {
        RegisterOrLoginCodeBean registerOrLoginCodeBean = new RegisterOrLoginCodeBean();
        registerOrLoginCodeBean.setPhoneNo(edPhone.getText().toString().trim());
        //loading...
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class)
                .verCodeGet(edPhone.getText().toString().trim()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Countdown is started only after the server accepts the request, so after a
                // failed send Countdown is never given tvSmsCode and the user can tap again.
                Countdown.getCountdown(60, tvSmsCode);
            }
        });
    }

    public void phoneVerify() {
        PhoneVerifyRequest registerOrLoginCodeBean = new PhoneVerifyRequest();
        registerOrLoginCodeBean.setPhoneNo(edPhone.getText().toString().trim());
        registerOrLoginCodeBean.setVerCode(edCode.getText().toString().trim());
        //loading...
        LoadDialogUtils.initDialog(this);
        // RequestJsonBody turns the PhoneVerifyRequest holding the trimmed phone and code into the
        // request body.
        Http.post(Http.createService(WalletApi.class).phoneVerify(RequestJsonBody.getInstance()
                .getRequest(registerOrLoginCodeBean)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                DialogUtil.showOneButtonDialog(mContext, "开户成功", "请转入资金用于理财", "进入理财钱包", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Each static reference is null-checked because those screens may already
                        // be gone; finishing them here closes the earlier steps before
                        // MsFinancialPurseActivity opens.
                        if(MsBindBankCardActivity.activity != null){
                            MsBindBankCardActivity.activity.finish();
                        }
                        if(MsPersonalChangeInfoActivity.activity != null){
                            MsPersonalChangeInfoActivity.activity.finish();
                        }
                        if(MsSetPwdActivity.activity != null){
                            MsSetPwdActivity.activity.finish();
                        }
                        ActivityJumpUtils.jumpToActivity(mContext, MsFinancialPurseActivity.class);
                        // This screen finishes last, after the jump has been started from its own
                        // context.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_verify_phone_number;
    }

    @Override
    protected void setListener() {

    }
}
