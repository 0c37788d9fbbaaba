/*
 * Fetches job details by turning the JobInfoDetailRequest into a JSON body through RequestJsonBody
 * and passing it to HomeAPi.getJobInfoDetail, returning the Observable unsubscribed.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.request.my.JobInfoDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.home.JobDetailsContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class JobDetailsModel implements JobDetailsContract.Model {
    @Override
    public Observable<BaseResponse<JobInfoDetailBean>> getJobInfoDetail(JobInfoDetailRequest request) {
        return Http.createService(HomeAPi.class).getJobInfoDetail(RequestJsonBody.getInstance().getRequest(request));
    }
}
