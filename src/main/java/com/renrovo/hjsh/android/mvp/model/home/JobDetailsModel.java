package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.request.my.JobInfoDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.home.JobDetailsContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class JobDetailsModel implements JobDetailsContract.Model {
    @Override
    public Observable<BaseResponse<JobInfoDetailBean>> getJobInfoDetail(JobInfoDetailRequest request) {
        return getJobInfoDetail( request);
    }
}
