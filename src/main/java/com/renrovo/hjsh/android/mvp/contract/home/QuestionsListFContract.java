/*
 * Defines one Q&A list fetch: Presenter and Model take a QAlistRequest, the Model wraps the
 * QAlistBean in Observable<BaseResponse<...>>, and the View's QAlist receives the bean.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.model.request.qa.QAlistRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface QuestionsListFContract {
    interface Model {
    Observable<BaseResponse<QAlistBean>> QAlist(QAlistRequest request);

    }
    interface Presenter {
    void QAlist(QAlistRequest request);


    }
    interface View extends BaseView{

        void QAlist(QAlistBean qAlistBean);

    }
}
