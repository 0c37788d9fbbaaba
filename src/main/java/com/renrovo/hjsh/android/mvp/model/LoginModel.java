/*
 * Maps each login Model call onto the API endpoint of the same name. Each of the four methods
 * turns its request object into a body through the RequestJsonBody singleton, passes it to a
 * service from Http.createService, and returns the resulting Observable as is. The class keeps no
 * state, so calls can come in any order; subscribing, threading and unwrapping the BaseResponse
 * are left to the caller.
 */
package com.renrovo.hjsh.android.mvp.model;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSRequest;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.android.mvp.contract.LoginContract;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model{
    /**
     * LoginByPhone and loginByLocalPhone both yield LoginByPhoneBean, so both login paths end in
     * the same result type.
     */
    @Override
    public Observable<BaseResponse<LoginByPhoneBean>> LoginByPhone(LoginRequest request) {
        return Http.createService(API.class).LoginByPhone(RequestJsonBody.getInstance().getRequest(request));
    }

    @Override
    public Observable<BaseResponse<LoginBySNSBean>> loginBySNS(LoginBySNSRequest request) {
        return Http.createService(API.class).loginBySNS(RequestJsonBody.getInstance().getRequest(request));
    }

    /**
     * The request here is a RegisterOrLoginCodeBean rather than a request class, and the reply
     * type is NoResponsBean rather than a login result.
     */
    @Override
    public Observable<BaseResponse<NoResponsBean>> sendRegisterOrLoginCodeV3(RegisterOrLoginCodeBean bean) {
        return Http.createService(API.class).sendRegisterOrLoginCodeV3(RequestJsonBody.getInstance().getRequest(bean));
    }

    @Override
    public Observable<BaseResponse<LoginByPhoneBean>> loginByLocalPhone(loginByLocalPhoneRequest request) {
        return Http.createService(API.class).loginByLocalPhone(RequestJsonBody.getInstance().getRequest(request));
    }
}
