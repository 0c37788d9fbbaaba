/*
 * Lets the user change the bank trade password. Three PassGuardEdit fields take the old, new and
 * confirmation passwords, and an EditText takes an SMS code. Two WalletApi calls fetch the code
 * and submit the change. init binds views, creates a fresh shared ChangeTradePwdRequest and sets
 * up the guard fields through MsPwdUtils; the new and confirmation fields are set up 500 ms after
 * the old one. The next button checks every input and that the new and confirmation entries match
 * before changeTradePwd fills the request and posts it, and a successful change closes the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.cfca.mobile.sipcryptor.CodeException;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.ChangeTradePwdRequest;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 民生银行： 修改交易密码
 */
public class MsChangePwdActivity extends BaseActivity {

    /**
     * These three guard fields are found with findViewById in init rather than bound by
     * ButterKnife, so they stay null until init runs and the binding's unbind never clears them.
     */
    PassGuardEdit edOldPwd;
    PassGuardEdit edNewPwd;
    PassGuardEdit edPassPwd;
    /**
     * Static, so one request object is shared by every instance of this screen; init replaces it
     * each time, and changeTradePwd fills it just before posting.
     */
    public static ChangeTradePwdRequest request;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_change_pwd;
    }

    @Override
    protected void init() {
        // Binding has to come first, because edCode and tvSmsCode are used by the click and
        // network callbacks set up from here on.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"交易密码修改");
        request = new ChangeTradePwdRequest();
        edOldPwd = (PassGuardEdit) findViewById(R.id.ed_old_pwd);
        edNewPwd = (PassGuardEdit) findViewById(R.id.ed_new_pwd);
        edPassPwd = (PassGuardEdit) findViewById(R.id.ed_pass_pwd);
        new MsPwdUtils().initPwd(this,edOldPwd);
        // The new and confirmation fields are set up 500 ms later on this thread's looper, so they
        // are set up after the old-password field and not in the same call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new MsPwdUtils().initNewPwd(MsChangePwdActivity.this,edNewPwd,MsChangePwdActivity.this.edPassPwd);
            }
        },500);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_sms_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                // The SMS code request is sent only when ClickUtils.isFastClick returns true for
                // this click.
                if (ClickUtils.isFastClick()) { ChangeTradePwdVerCodeGet();}
                break;
            case R.id.tv_next:
                // A getOutput3 value of zero or less is treated as an empty field. The checks run
                // in the order old, new, confirmation, SMS code, and the first missing input stops
                // the click with its own message.
                if(edOldPwd.getOutput3() <= 0){
                    ToastUtil.toast(mContext, "请输入原交易密码");
                    return;
                }
                if(edNewPwd.getOutput3() <= 0){
                    ToastUtil.toast(mContext, "请输入新交易密码");
                    return;
                }
                if(edPassPwd.getOutput3() <= 0){
                    ToastUtil.toast(mContext, "请输入确认交易密码");
                    return;
                }

                // The code is trimmed first, so surrounding spaces do not count as input.
                if (StringUtils.isNull(edCode.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入确认验证码");
                    return;
                }
                try {
                    // The request is sent only when the new and confirmation inputs match. A
                    // CodeException from the comparison ends the click with no request and a
                    // message asking for the password again.
                    if(edNewPwd.inputEqualsWith(edPassPwd)){
                        changeTradePwd();
                    }else {
                        ToastUtil.toast(mContext, "新密码确认密码不一致");
                        return;
                    }
                } catch (CodeException e) {
                    e.printStackTrace();
                    ToastUtil.toast(mContext, "请重新输入交易密码");
                }
                break;
        }

    }

    /**
     * 修改交易密码短信发送
     */
    public void ChangeTradePwdVerCodeGet() {
        // The loading dialog opens before the call, and both callbacks close it with onAfter
        // before doing anything else.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).ChangeTradePwdVerCodeGet(),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // The server message is shown only when isFastClick returns true at
                        // callback time.
                        if(ClickUtils.isFastClick()){
                            ToastUtil.toast(mContext, message);
                        }
                        // After a failed code request, all three guard fields are set up again in
                        // the same order and with the same 500 ms delay as in init.
                        new MsPwdUtils().initPwd(MsChangePwdActivity.this,edOldPwd);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new MsPwdUtils().initNewPwd(MsChangePwdActivity.this,edNewPwd,MsChangePwdActivity.this.edPassPwd);
                            }
                        },500);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> datas) {
                        super.onSuccess(datas);
                        LoadDialogUtils.onAfter();
                        // After a successful send, tvSmsCode runs a 60-step countdown.
                        Countdown.getCountdown(60,tvSmsCode);
                        ToastUtil.toast(mContext, datas.getMessage());
                    }

                }
        );
    }

    /**
     * 修改交易密码
     */
    public void changeTradePwd()  {
        try {
            // Each password is the guard field's getOutput1 value, trimmed and URL-encoded as
            // UTF-8. If encoding throws, the trace is printed and the request is still posted with
            // whatever fields were set before the exception.
            request.setOldTradePwd(URLEncoder.encode(edOldPwd.getOutput1().toString().trim(), "UTF-8"));
            request.setNewTradePwd(URLEncoder.encode(edNewPwd.getOutput1().toString().trim(), "UTF-8"));
            request.setNewTradePwdConfirm(URLEncoder.encode(edPassPwd.getOutput1().toString().trim(), "UTF-8"));
            // Unlike the passwords, the SMS code is only trimmed, not URL-encoded.
            request.setMsgCode(edCode.getText().toString().trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.initDialog(this);
        // The shared request object is turned into the call body by RequestJsonBody and sent
        // through WalletApi.changeTradePwd.
        Http.post(Http.createService(WalletApi.class).changeTradePwd(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        if(ClickUtils.isFastClick()){
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> datas) {
                        super.onSuccess(datas);
                        LoadDialogUtils.onAfter();
                        // A successful change closes this screen and then shows the server's
                        // message.
                        finish();
                        ToastUtil.toast(mContext, datas.getMessage());
                    }
                }
        );
    }

}
