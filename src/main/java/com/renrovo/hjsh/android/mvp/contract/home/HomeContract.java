/*
 * Defines six home data calls: each Model method returns Observable<BaseResponse<T>>, the
 * Presenter method of matching name takes the same arguments and returns void, and the View method
 * receives T. Only loadAllProvinceList breaks the naming, pairing with Model.getAllProvinceList.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface HomeContract {
    interface Model {
        Observable<BaseResponse<String>> getAllProvinceList();
        Observable<BaseResponse<List<String>>> searchHotKeywords(@Query("position") String position);
        Observable<BaseResponse<HomeDataBean>> homeData();
        Observable<BaseResponse<HomeDataBjBean>> homebjData();
        Observable<BaseResponse<LimitedTimeSaleBean>> limitedTimeSale(@Query("UserId") String userId);
        /**
         * Latitude and longitude are passed as Strings, so number formatting is the caller's job.
         */
        Observable<BaseResponse<NearMerchantsBean>> nearMerchants(@Query("lat") String lat ,
                                                                  @Query("lng") String lng );

    }
    interface Presenter {
        void loadAllProvinceList();
        void searchHotKeywords(String position);
        void homeData();
        void homebjData();
        void limitedTimeSale(String userId);
        void nearMerchants(String lat , String lng );

    }
    interface View extends BaseView{


        /**
         * This takes the province list as the String the Model yields, so the presenter passes it
         * on unchanged.
         */
        void loadAllProvinceList(String allProvinceList);
        void searchHotKeywords(List<String> hotKeywords);
        void homeData(HomeDataBean homeDataBean);
        void homebjData(HomeDataBjBean homeDataBjBean);
        void limitedTimeSale(LimitedTimeSaleBean limitedTimeSaleBean);
        void nearMerchants(NearMerchantsBean nearMerchantsBean);

    }
}
