/*
 * Gathers the home screen's data sources, with each method forwarding its arguments to one HomeAPi
 * endpoint and returning the Observable unchanged. The class keeps no state; nearMerchants is the
 * only method that adds values of its own.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.mvp.contract.home.HomeContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseResponse<HomeDataBean>> homeData() {
        return Http.createService(HomeAPi.class).homeData();
    }

    /**
     * homebjData calls the endpoint named homeDataBj, so searching for one name does not find the
     * other.
     */
    @Override
    public Observable<BaseResponse<HomeDataBjBean>> homebjData() {
        return Http.createService(HomeAPi.class).homeDataBj();
    }

    /**
     * The two trailing string constants are fixed here, so every caller sends the same values and
     * cannot change them without editing this method.
     */
    @Override
    public Observable<BaseResponse<NearMerchantsBean>>  nearMerchants(String latitude, String longitude) {
        return Http.createService(HomeAPi.class).nearMerchants(latitude,longitude,"1","5");
    }

    @Override
    public Observable<BaseResponse<LimitedTimeSaleBean>> limitedTimeSale(String date) {
        return Http.createService(HomeAPi.class).limitedTimeSale(date);
    }

    @Override
    public Observable<BaseResponse<List<String>>> searchHotKeywords(String type) {
        return Http.createService(HomeAPi.class).searchHotKeywords(type);
    }

    /**
     * getAllProvinceList calls loadAllProvince and gets the body back as a raw String, so any
     * parsing of the provinces is left to the caller.
     */
    @Override
    public Observable<BaseResponse<String>> getAllProvinceList() {
        return Http.createService(HomeAPi.class).loadAllProvince();
    }
}
