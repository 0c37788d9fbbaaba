/*
 * Loads one job posting's details for the job details screen. getJobInfoDetail turns the given
 * JobInfoDetailRequest into a request body through RequestJsonBody, posts it with Http.post, and
 * passes the returned JobInfoDetailBean to the view. Errors go to mView.onError only when
 * ClickUtils.isFastClick() returns true, and the success path skips delivery when no view is set.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.JobInfoDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.home.JobDetailsContract;
import com.renrovo.hjsh.android.mvp.model.home.JobDetailsModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class JobDetailsPresenter extends BasePresenter<JobDetailsContract.View> implements JobDetailsContract.Presenter {
    public JobDetailsContract.Model model;

    public JobDetailsPresenter() {
        model = new JobDetailsModel();
    }

    @Override
    public void getJobInfoDetail(JobInfoDetailRequest request) {

        // Unlike the query-style calls in the other home presenters, the whole request object is
        // converted into the body, so new parameters are added by setting them on the request
        // rather than by changing this call.
        Http.post(Http.createService(HomeAPi.class)
                .getJobInfoDetail(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<JobInfoDetailBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()){
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<JobInfoDetailBean> result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getJobInfoDetail(result.getData());
                }
            }


        });
    }



}
