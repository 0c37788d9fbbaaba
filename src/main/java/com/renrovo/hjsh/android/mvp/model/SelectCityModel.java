/*
 * Fetches the city list for a city picker by passing the type string straight to
 * API.getUsedCityWithPinyin as a plain argument rather than as a JSON body, keeping no state.
 */
package com.renrovo.hjsh.android.mvp.model;

import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.android.mvp.contract.SelectCityContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class SelectCityModel implements SelectCityContract.Model{
    @Override
    public Observable<BaseResponse<GetUsedCityWithPinyinBean>> getUsedCityWithPinyin(String type) {
        return Http.createService(API.class).getUsedCityWithPinyin(type);
    }

}
