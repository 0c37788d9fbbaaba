/*
 * Defines the login flow as three layers: Model methods return Observable<BaseResponse<T>> for
 * phone login, local-phone login, sending a register-or-login code and SNS login; Presenter
 * methods take the same requests and return void; View methods of matching names receive the
 * unwrapped results. Phone and local-phone login both yield LoginByPhoneBean, so one bean type
 * serves both paths.
 */
package com.renrovo.hjsh.android.mvp.contract;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.login.RegisterOrLoginCodeBean;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.model.request.latest.login.LoginBySNSRequest;
import com.renrovo.hjsh.android.model.request.loginByLocalPhoneRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends BaseView{
        void LoginByPhone(LoginByPhoneBean loginByPhoneBean);
        void loginByLocalPhone(LoginByPhoneBean loginByPhoneBean);

        /**
         * Takes no argument, matching the NoResponsBean the Model yields for the send-code call.
         */
        void sendRegisterOrLoginCodeV3();
        void loginBySNS(LoginBySNSBean loginbysnsBean);

    }
    interface Presenter {
        void LoginByPhone(LoginRequest request);
        void loginByLocalPhone(loginByLocalPhoneRequest loginRequest);
        void sendRegisterOrLoginCodeV3(RegisterOrLoginCodeBean registerOrLoginCodeBean);

        void loginBySNS(LoginBySNSRequest request);

    }
    interface Model {
        Observable<BaseResponse<LoginByPhoneBean>> LoginByPhone(LoginRequest request);
        Observable<BaseResponse<LoginByPhoneBean>> loginByLocalPhone(loginByLocalPhoneRequest loginRequest);
        Observable<BaseResponse<NoResponsBean>> sendRegisterOrLoginCodeV3(RegisterOrLoginCodeBean registerOrLoginCodeBean);
        Observable<BaseResponse<LoginBySNSBean>> loginBySNS(LoginBySNSRequest request);

    }
}
