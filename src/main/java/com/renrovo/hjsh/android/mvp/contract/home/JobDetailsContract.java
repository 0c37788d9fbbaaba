/*
 * Defines a single job detail fetch: the Presenter and Model both take a JobInfoDetailRequest, the
 * Model wraps its JobInfoDetailBean in Observable<BaseResponse<...>>, and the View receives the
 * bean.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.request.my.JobInfoDetailRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface JobDetailsContract {
    interface Model {
        Observable<BaseResponse<JobInfoDetailBean>> getJobInfoDetail(JobInfoDetailRequest request);

    }
    interface Presenter {
        void getJobInfoDetail(JobInfoDetailRequest request);


    }
    interface View extends BaseView{
        void getJobInfoDetail(JobInfoDetailBean jobInfoDetailBean);


    }
}
