/*
 * A login form for worker qualification: the user types an account and a password and taps submit.
 * Both trimmed values must be non-blank before authInfo posts them as an AuthLoginRequest. On
 * success the screen shows a toast, opens PersonalDetailsActivity unless ActivityManager already
 * records one, and finishes. init binds the views with ButterKnife, which must happen before
 * onViewClicked reads them.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.AuthLoginRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class WorkerLoginActivity extends BaseActivity {
    @BindView(R.id.ed_user_account)
    EditText edUserAccount;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ll_submit)
    TextView llSubmit;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_worker_login;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"开通工作人员资格");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        // Checks the trimmed text, so input of only spaces counts as empty; the account is checked
        // first, so only one toast appears per tap.
        if (StringUtils.isNull(edUserAccount.getText().toString().trim())) {
            ToastUtils.showToast(mContext,"请输入账号");
        }else if (StringUtils.isNull(edPwd.getText().toString().trim())) {
            ToastUtils.showToast(mContext,"请输入密码");
        }else {
            // This is reached only when both fields passed the check; authInfo reads and trims
            // them again rather than taking them as arguments.
            authInfo();
        }
    }

    //认证登录接口
    public void authInfo(){
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both the failure
        // and the success callback, so each path must keep that call.
        LoadDialogUtils.initDialog(this);
        AuthLoginRequest authLoginRequest=new AuthLoginRequest();
        authLoginRequest.setPassword(edPwd.getText().toString().trim());
        authLoginRequest.setUserName(edUserAccount.getText().toString().trim());
        Http.post(Http.createService(JunAPi.class)
                .authLogin(RequestJsonBody.getInstance().getRequest(authLoginRequest)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        LoadDialogUtils.onAfter();
                        // The error toast is shown only when ClickUtils.isFastClick() returns
                        // true, while the dialog is dismissed either way.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        XLog.d("NetWork","版本号："+msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        ToastUtils.showToast(mContext, "提交成功");
                        // Opens PersonalDetailsActivity only when none is already recorded, which
                        // avoids stacking a second copy.
                        if (!ActivityManager.getInstance().IsExistActivity(PersonalDetailsActivity.class)){
                            ActivityJumpUtils.jumpToActivity(mContext, PersonalDetailsActivity.class);
                        }
                        // The screen finishes on success in both cases, so the user lands on the
                        // details screen, whether it was already open or was just started.
                        finish();
                    }
                });

    }
}
