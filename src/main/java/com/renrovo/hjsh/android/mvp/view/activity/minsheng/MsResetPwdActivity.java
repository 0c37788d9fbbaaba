/*
 * Unlocks the trade password. The user requests an SMS code, enters it together with a new
 * password in a PassGuardEdit, and both are posted to WalletApi.unlockTradePwd. init binds the
 * views and sets up the password field through MsPwdUtils. The next button checks the code length
 * and MsPwdUtils.checkRule before calling UnlockTradePwdRequest. Both requests open the shared
 * loading dialog and close it in each callback.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.UnlockTradePwdRequest;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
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
 * 重置密码
 */
public class MsResetPwdActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    /**
     * Not annotated, so ButterKnife leaves it alone; init fills it with findViewById after
     * binding.
     */
    PassGuardEdit edPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_reset_pwd;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "解锁交易密码");
        // Binding happens here rather than in onCreate, so the bound fields are null until init
        // runs.
        ButterKnife.bind(this);
        edPwd = (PassGuardEdit) findViewById(R.id.ed_pwd);
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        // The password field is set up before the user can type in it; the failure path of the
        // code request calls initPwd again.
        msPwdUtils.initPwd(this,edPwd);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_sms_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                // Gated by ClickUtils.isFastClick(), the same way as the next button.
                if(ClickUtils.isFastClick())
                    TradePwdVerCodeGet();
                break;
            case R.id.tv_next:
                if(ClickUtils.isFastClick()){
                    // This is only a lower bound: "12345" after trimming is rejected, "123456"
                    // passes, and longer input passes as well.
                    if(edCode.getText().toString().trim().length()<6){
                        ToastUtil.toast(mContext,"请输入6位验证码");
                    }else if(new MsPwdUtils().checkRule(this,edPwd)){
                        UnlockTradePwdRequest();
                    }
                }
                break;
        }
    }

    /**
     * 获取解锁密码验证码
     */
    public void TradePwdVerCodeGet() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).TradePwdVerCodeGet(), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // The countdown on the code button starts only after the server has accepted the
                // request.
                Countdown.getCountdown(60,tvSmsCode);
                ToastUtil.toast(mContext, baseResponse.getMessage());
            }

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message + "");
                // Resets the password field through MsPwdUtils after a failed code request.
                new MsPwdUtils().initPwd(MsResetPwdActivity.this,edPwd);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }
        });
    }

    /** 解锁交易密码*/
    public void UnlockTradePwdRequest(){
        UnlockTradePwdRequest request = new UnlockTradePwdRequest();
        try {
            // The PassGuardEdit's getOutput1 value is trimmed and URL-encoded as UTF-8; Java
            // platforms must support UTF-8, so the catch branch does not run in practice.
            request.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim().trim(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The code is sent trimmed, matching the length check above.
        request.setMsgCode(edCode.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        // RequestJsonBody turns the request object into the body passed to unlockTradePwd.
        Http.post(Http.createService(WalletApi.class).unlockTradePwd(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // The screen closes on success before the server message is shown, and the toast
                // uses mContext.
                finish();
                ToastUtil.toast(mContext, baseResponse.getMessage());
            }

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                if(ClickUtils.isFastClick())
                    ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }
        });
    }
}
