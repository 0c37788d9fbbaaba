/*
 * Runs the shop search screen's requests: a merchant keyword search, a recommended-shop request
 * used as its fallback, and the list of past search records. searchMer and shopRecommend both send
 * the fields of one NearbyRequest (keywords, page, pageSize, lng, lat, city) and return a
 * MerchantListBean. When a search reports zero total hits, the same request object is resent to
 * the recommendation endpoint, so the view receives shopRecommend instead of searchMer. Each
 * method asks the view to show loading before posting.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.home.HomeSearchGoodsShopContract;
import com.renrovo.hjsh.android.mvp.model.home.HomeSearchGoodsShopModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class HomeSearchGoodsShopPresenter extends BasePresenter<HomeSearchGoodsShopContract.View> implements HomeSearchGoodsShopContract.Presenter {

    HomeSearchGoodsShopContract.Model model;

    public HomeSearchGoodsShopPresenter() {
        model = new HomeSearchGoodsShopModel();
    }

    @Override
    public void searchMer(NearbyRequest nearbyRequest) {
        if (mView != null) {
            mView.showLoading();
        }
        // The NearbyRequest is not sent as a body; its getters are unpacked into six separate
        // arguments, so a new field on NearbyRequest has no effect until it is added here and to
        // the API method.
        Http.post(Http.createService(HomeAPi.class)
                .searchMer(nearbyRequest.getKeywords(),
                        nearbyRequest.getPage(), nearbyRequest.getPageSize(),
                        nearbyRequest.getLng(), nearbyRequest.getLat(), nearbyRequest.getCity()
                ), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<MerchantListBean> result) {
                super.onSuccess(result);
                // No search hits: fall back to recommended shops
                if (result.getData().getTotal() == 0) {
                    // Example: keywords with no matches give getTotal() == 0, so a second request
                    // goes out with the identical keywords, page and city, showLoading is called
                    // again, and only shopRecommend reaches the view; any nonzero total, even 1,
                    // shows the search results instead.
                    shopRecommend(nearbyRequest);
                } else {
                    if (mView != null) {
                        mView.searchMer(result.getData());
                    }
                }
            }


        });
    }


    /**
     * Reached directly from the view or as the searchMer fallback; either way it reuses the
     * request's keywords and paging, so a fallback from page 2 asks for page 2 of recommendations.
     */
    @Override
    public void shopRecommend(NearbyRequest nearbyRequest) {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(HomeAPi.class)
                .shopRecommend(nearbyRequest.getKeywords(), nearbyRequest.getPage(),
                        nearbyRequest.getPageSize(), nearbyRequest.getLng(), nearbyRequest.getLat(),
                        nearbyRequest.getCity()), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null) {
                        mView.onError("" + msg);
                    }
                }
                return super.onFailure(errorCode, "" + msg);
            }

            @Override
            public void onSuccess(BaseResponse<MerchantListBean> result) {
                super.onSuccess(result);
                mView.shopRecommend(result.getData());
            }


        });
    }

    @Override
    public void record() {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(HomeAPi.class)
                .record("hd"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()) {
                        mView.onError(msg);
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> result) {
                super.onSuccess(result);
                mView.record(result.getData());
            }


        });
    }

}
