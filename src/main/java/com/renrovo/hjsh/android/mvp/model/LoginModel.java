package com.renrovo.hjsh.android.mvp.model;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSRequest;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.android.mvp.contract.LoginContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model{
    @Override
    public Observable<BaseResponse<LoginByPhoneBean>> LoginByPhone(LoginRequest request) {
        return LoginByPhone(request);
    }

    @Override
    public Observable<BaseResponse<LoginBySNSBean>> loginBySNS(LoginBySNSRequest request) {
        return loginBySNS(request);
    }

    @Override
    public Observable<BaseResponse<NoResponsBean>> sendRegisterOrLoginCodeV3(RegisterOrLoginCodeBean bean) {
        return sendRegisterOrLoginCodeV3(bean);
    }

    @Override
    public Observable<BaseResponse<LoginByPhoneBean>> loginByLocalPhone(loginByLocalPhoneRequest request) {
        return loginByLocalPhone(request);
    }
}
