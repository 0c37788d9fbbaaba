/*
 * Fetches hot search keywords as a plain list of strings by passing type straight to
 * HomeAPi.searchHotKeywords, the same call that HomeModel.searchHotKeywords makes.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.mvp.contract.home.RecommendContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

import java.util.List;

public class RecommendModel implements RecommendContract.Model{
    @Override
    public Observable<BaseResponse<List<String>>> searchHotKeywords(String type) {
        return Http.createService(HomeAPi.class).searchHotKeywords(type);
    }
}
