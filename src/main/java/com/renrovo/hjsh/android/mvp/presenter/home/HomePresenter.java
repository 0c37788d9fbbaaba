/*
 * Drives the home screen by sending independent requests through Http.post against a service built
 * from HomeAPi, one per contract method, and routing each response to the view method of the same
 * name. Every request follows one pattern: on success the response data goes to mView if it is
 * set, and on failure the message reaches mView.onError only when ClickUtils.isFastClick() returns
 * true, and super.onFailure runs on both paths. The methods share no state apart from the view
 * inherited from BasePresenter, so they can be called in any order. The province list alone can be
 * answered from shared preferences without a request.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.NearMerchantsRequest;
import com.renrovo.hjsh.android.mvp.contract.home.HomeContract;
import com.renrovo.hjsh.android.mvp.model.home.HomeModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SPUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View > implements HomeContract.Presenter {
    public HomeContract.Model model;

    public HomePresenter() {
        model = new HomeModel();
    }

    @Override
    public void homeData() {
        // Logs a fixed marker string at error level on every call; homebjData logs the identical
        // marker, so log lines alone do not tell the two requests apart.
        XLog.e("jump==44444");
        // Takes no arguments; the whole home payload comes back as one HomeDataBean and is handed
        // to the view unchanged through result.getData().
        Http.post(Http.createService(HomeAPi.class)
                .homeData(),new DefaultResponseObserver<BaseResponse<HomeDataBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                // When ClickUtils.isFastClick() returns false the error is not shown to the user,
                // but super.onFailure still runs on both paths and its return value is passed
                // back.
                if (ClickUtils.isFastClick()){
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<HomeDataBean> result) {
                // Base handling runs first, then the view is updated; the null check skips
                // delivery when no view is set at the moment the response arrives.
                super.onSuccess(result);
                if (mView != null) {
                    mView.homeData(result.getData());
                }
            }


        });
    }
    /**
     * Same flow as homeData but against homeDataBj, delivering a HomeDataBjBean to
     * view.homebjData; the two requests are independent, so the view must not assume which
     * completes first.
     */
    @Override
    public void homebjData() {
        XLog.e("jump==44444");
        Http.post(Http.createService(HomeAPi.class)
                .homeDataBj(),new DefaultResponseObserver<BaseResponse<HomeDataBjBean>>() {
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
            public void onSuccess(BaseResponse<HomeDataBjBean> result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.homebjData(result.getData());
                }
            }


        });
    }
    @Override
    public void nearMerchants(String lat,String lng) {
        NearMerchantsRequest request = new NearMerchantsRequest();
        request.setLat(lat);
        request.setLng(lng);
        request.setPage("1");
        request.setPageSize("5");
        // Page "1" and pageSize "5" are fixed, so each call asks for the same first five nearby
        // merchants for the given lat and lng rather than advancing to later pages.
        Http.post(Http.createService(HomeAPi.class)
                .nearMerchants(lat,lng,"1","5"),new DefaultResponseObserver<BaseResponse<NearMerchantsBean>>() {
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
            public void onSuccess(BaseResponse<NearMerchantsBean> result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.nearMerchants(result.getData());
                }
            }


        });
    }

    /**
     * Forwards userId unchanged as the only request parameter; the LimitedTimeSaleBean in the
     * response goes to view.limitedTimeSale.
     */
    @Override
    public void limitedTimeSale(String userId) {
        Http.post(Http.createService(HomeAPi.class)
                .limitedTimeSale(userId),new DefaultResponseObserver<BaseResponse<LimitedTimeSaleBean>>() {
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
            public void onSuccess(BaseResponse<LimitedTimeSaleBean> result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.limitedTimeSale(result.getData());
                }
            }


        });
    }

    @Override
    public void loadAllProvinceList() {
        // Reads the cached province data stored under the key "province_data", falling back to the
        // supplied default when the key is missing.
        String localData = (String) SPUtils.get(WoNiuApplication.getApplication(),"province_data","");
        // A non-empty cached string reaches the view before this method returns and no request is
        // made; only a missing or empty value falls through to the network. This method only reads
        // the key and does not store the fetched result.
        if (localData!=null && localData.length()>0){
            mView.loadAllProvinceList(localData);
        }else {

            Http.post(Http.createService(HomeAPi.class)
                    .loadAllProvince(),new DefaultResponseObserver<BaseResponse<String>>() {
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
                public void onSuccess(BaseResponse<String> result) {
                    super.onSuccess(result);
                    if (mView != null) {
                        // The network branch delivers the same kind of value as the cache branch,
                        // a single String, so the view handles both sources through one method.
                        mView.loadAllProvinceList(result.getData());
                    }
                }


            });
        }

    }

    @Override
    public void searchHotKeywords(String val) {
        // val is passed as the sole query argument and the returned list of strings is handed to
        // the view as received.
        Http.post(Http.createService(HomeAPi.class)
                .searchHotKeywords(val),new DefaultResponseObserver<BaseResponse<List<String>>>() {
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
            public void onSuccess(BaseResponse<List<String>> result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.searchHotKeywords(result.getData());
                }
            }


        });
    }



}
