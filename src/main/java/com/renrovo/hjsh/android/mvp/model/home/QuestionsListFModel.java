/*
 * Loads a QAlistBean by turning the QAlistRequest into a JSON body through RequestJsonBody and
 * passing it to HomeAPi.QaList. Note that the Model method is spelled QAlist while the endpoint is
 * QaList.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.model.request.qa.QAlistRequest;
import com.renrovo.hjsh.android.mvp.contract.home.QuestionsListFContract;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class QuestionsListFModel  implements QuestionsListFContract.Model{
    @Override
    public Observable<BaseResponse<QAlistBean>> QAlist(QAlistRequest request) {
        return Http.createService(HomeAPi.class).QaList(RequestJsonBody.getInstance().getRequest(request));
    }
}
