/*
 * Account-closing screen. On every resume it loads the bound card's name, account and card number
 * into three labels. The user asks for an SMS code and types the trade password into a
 * PassGuardEdit that MsPwdUtils sets up. Next checks both inputs and posts a CloseAccountRequest.
 * On success it finishes the two screens held in static fields and then itself. Each request opens
 * a loading dialog with LoadDialogUtils.initDialog, and both of its callbacks close it with
 * onAfter.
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
import com.renrovo.hjsh.android.model.bean.minsheng.BoundCardInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.CloseAccountRequest;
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
 * 类名：MsAccountCancellationActivity
 * 类描述：账户注销
 */
public class MsAccountCancellationActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.iv_left)
    TextView ivLeft;
    /**
     * Not bound by ButterKnife; setListener looks it up by id, so onViewClicked and closeAccount
     * rely on setListener having run first.
     */
    PassGuardEdit edPwd;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_account_cancel;
    }

    @Override
    protected void init() {
        // Fills the @BindView fields and attaches onViewClicked; the password field is left out
        // and is found in setListener.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "销户");
    }

    @Override
    protected void setListener() {
        edPwd = (PassGuardEdit) findViewById(R.id.ed_pwd);
        // The same MsPwdUtils setup runs again in closeAccount's failure path whenever the failure
        // toast is shown.
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        msPwdUtils.initPwd(this,edPwd);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the name, account and card labels are
        // reloaded each time the screen comes back to the front.
        boundCardInfo();
    }

    @OnClick({R.id.tv_next, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // A getOutput3() of zero or less counts as no password entered; this check runs
                // before the SMS code check, so an empty password stops the flow first.
                if (edPwd.getOutput3() <= 0) {
                    ToastUtil.toast(mContext, "请输入交易密码");
                    return;
                }
                String code = edCode.getText().toString().trim();
                if (StringUtils.isNull(code)) {
                    ToastUtil.toast(mContext, "请输入交易密码");
                    return;
                }

                // Reached only when the password is non-empty and the trimmed SMS code is
                // non-empty.
                closeAccount();
                break;
            case R.id.tv_sms_code:
                // The SMS request is sent only when ClickUtils.isFastClick() returns true;
                // otherwise the click is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                verCodeGet();
                break;
        }
    }

    /**
     * 获取已绑定的卡信息
     */
    public void boundCardInfo() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).boundCardInfo(), new DefaultResponseObserver<BaseResponse<BoundCardInfoBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // The failure toast shows only when isFastClick() returns true; onAfter and the
                // log run either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }

                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<BoundCardInfoBean> result) {
                super.onSuccess(result);
                // The labels are filled before onAfter(), so the loading dialog stays up until the
                // data is shown.
                tvName.setText(result.getData().getCifName());
                tvAccountNum.setText(result.getData().geteAcNo());
                tvCardNum.setText(result.getData().gettAcNo());
                LoadDialogUtils.onAfter();

            }
        });
    }

    /**
     * 获取销户验证码
     */
    public void verCodeGet(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).closeAccountCodeGet(), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                XLog.d("NetWork", "版本号：" + msg);


                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                if (result != null) {
                    // Any non-null response, whatever its code, starts the countdown on the SMS
                    // button; a null one shows the failure toast instead.
                    Countdown.getCountdown(60, tvSmsCode);
                }else{
                    ToastUtil.toast(mContext, "获取验证码失败");

                }
            }
        });
    }

    /**
     * 销户
     */
    public void closeAccount() {
        CloseAccountRequest request = new CloseAccountRequest();
        // The code is sent trimmed, matching the empty check in onViewClicked.
        request.setMsgCode(edCode.getText().toString().trim());
        // The password is URL-encoded with the UTF-8 charset name, which every Java platform must
        // support; if encoding threw, the request would go out without a tradePwd.
        try {
            request.setTradePwd(URLEncoder.encode(edPwd.getOutput1().toString().trim(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).closeAccount(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg + "");
                    // When the failure toast is shown, the password field is set up again through
                    // a fresh MsPwdUtils, as in setListener.
                    MsPwdUtils msPwdUtils = new MsPwdUtils();
                    msPwdUtils.initPwd(MsAccountCancellationActivity.this,edPwd);
                }
                XLog.d("NetWork", "版本号：" + msg);


                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                if (result != null) {
                    // The other screens are closed through their static activity fields, each only
                    // if non-null, and then this one, so none of them stays on the back stack
                    // after the account is closed.
                    if(MsFinancialPurseActivity.activity != null){
                        MsFinancialPurseActivity.activity.finish();
                    }
                    if(MsSettingActivity.activity != null){
                        MsSettingActivity.activity.finish();
                    }
                    finish();
                }else{
                    ToastUtil.toast(mContext, "销户失败");

                }
            }
        });
    }

}
