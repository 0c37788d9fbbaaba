/*
 * Defines one hot-keyword lookup by position, the same call HomeContract declares: the Model
 * returns Observable<BaseResponse<List<String>>> and the View receives the keyword list.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface RecommendContract {
    interface Model {
        Observable<BaseResponse<List<String>>> searchHotKeywords(@Query("position") String position);
    }
    interface Presenter {

        void searchHotKeywords(String position);


    }
    interface View extends BaseView{


        void searchHotKeywords(List<String> hotKeywords);

    }
}
