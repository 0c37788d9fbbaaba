/*
 * Fetches the question-and-answer list for its screen. QAlist shows loading, turns the
 * QAlistRequest into a request body through RequestJsonBody, posts it, and hides loading when the
 * response arrives. On success the view receives the QAlistBean; on failure it receives the
 * message.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.qa.QAlistRequest;
import com.renrovo.hjsh.android.mvp.contract.home.QuestionsListFContract;
import com.renrovo.hjsh.android.mvp.model.home.QuestionsListFModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class QuestionsListFPresenter extends BasePresenter<QuestionsListFContract.View> implements QuestionsListFContract.Presenter {

    QuestionsListFContract.Model model;

    public QuestionsListFPresenter() {
        model = new QuestionsListFModel();
    }

    @Override
    public void QAlist(QAlistRequest request) {

        if (mView != null) {
            mView.showLoading();
        }

        Http.post(Http.createService(HomeAPi.class)
                .QaList(RequestJsonBody.getInstance().getRequest(request)),new DefaultResponseObserver<BaseResponse<QAlistBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (mView != null) {
                    // hideLoading runs on every failure while a view is set, outside the
                    // isFastClick check, so the loading indicator clears even when the error
                    // message itself is not shown.
                    mView.hideLoading();
                    if (ClickUtils.isFastClick()){
                        mView.onError(msg);
                    }

                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<QAlistBean> result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Loading is hidden before the list is delivered, so the view can render the
                    // data without the indicator on top.
                    mView.hideLoading();
                    mView.QAlist(result.getData());
                }
            }

        });
    }
}
