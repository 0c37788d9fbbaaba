/*
 * Sends login and login-code requests for the login screen and hands each result back to the
 * attached view. Three of its methods build a service from API with Http.createService, wrap their
 * argument with RequestJsonBody, post it with Http.post, and get the answer through an anonymous
 * DefaultResponseObserver whose onSuccess and onFailure call back into mView. The calls share no
 * state apart from mView, so they can run in any order. Only phone login also writes to
 * SharedPreferences.
 */
package com.renrovo.hjsh.android.mvp.presenter;

import android.content.Context;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSRequest;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.android.mvp.contract.LoginContract;
import com.renrovo.hjsh.android.mvp.model.LoginModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{

    public LoginContract.Model model=new LoginModel();


    @Override
    public void LoginByPhone(LoginRequest request) {
        Http.post(Http.createService(API.class).LoginByPhone(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<LoginByPhoneBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // On failure, LoadDialogUtils.onAfter() runs before the view gets the message. The
                // error is reported every time, unlike the other two requests here, which gate it
                // on ClickUtils.isFastClick().
                LoadDialogUtils.onAfter();
                mView.onError(message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<LoginByPhoneBean> response) {
                super.onSuccess(response);
                mView.LoginByPhone(response.getData());
                // The region id is stored under "spRegionId" only after the view has the data. The
                // cast means the attached view must be a Context, and the call chain needs the
                // data, login user and patch info to be non-null or it throws.
                SharedPreferenceUtil.putString((Context) mView,"spRegionId",response.getData().getLoginUser().getPatchInfo().getRegionId());
            }
        });
    }

    @Override
    public void loginByLocalPhone(loginByLocalPhoneRequest request) {
        Http.post(Http.createService(API.class).loginByLocalPhone(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<LoginByPhoneBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // The error reaches the view only when ClickUtils.isFastClick() returns true; the
                // base onFailure runs either way.
                if (ClickUtils.isFastClick()) {
                    mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<LoginByPhoneBean> response) {
                super.onSuccess(response);
                mView.loginByLocalPhone(response.getData());
            }
        });
    }

    @Override
    public void sendRegisterOrLoginCodeV3(RegisterOrLoginCodeBean bean) {
        Http.post(Http.createService(API.class).sendRegisterOrLoginCodeV3(RequestJsonBody.getInstance().getRequest(bean)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // Same gating as loginByLocalPhone: the view sees the error only when
                // ClickUtils.isFastClick() is true.
                if (ClickUtils.isFastClick()) {
                    mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                // The NoResponsBean body carries nothing the view needs, so success is signalled
                // with a call that takes no arguments.
                mView.sendRegisterOrLoginCodeV3();
            }
        });
    }

    @Override
    public void loginBySNS(LoginBySNSRequest request) {

    }
}
