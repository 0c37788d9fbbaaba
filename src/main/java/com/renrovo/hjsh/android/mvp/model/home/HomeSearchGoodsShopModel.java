/*
 * Serves merchant search for the home search screen. searchMer and shopRecommend both unpack a
 * NearbyRequest into six separate HomeAPi arguments in the same order: keywords, page, page size,
 * longitude, latitude and city. record fetches the SearchrecordBean for the fixed type "hd".
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.home.HomeSearchGoodsShopContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class HomeSearchGoodsShopModel implements HomeSearchGoodsShopContract.Model {
    @Override
    public Observable<BaseResponse<MerchantListBean>> searchMer(NearbyRequest request) {
        // All six values go by position, so the getter order must match HomeAPi.searchMer, with
        // longitude before latitude.
        return Http.createService(HomeAPi.class).searchMer(request.getKeywords(), request.getPage(),
                request.getPageSize(), request.getLng(), request.getLat(), request.getCity());
    }

    @Override
    public Observable<BaseResponse<MerchantListBean>> shopRecommend(NearbyRequest request) {
        return Http.createService(HomeAPi.class).shopRecommend(request.getKeywords(), request.getPage(),
                request.getPageSize(), request.getLng(), request.getLat(), request.getCity());
    }

    @Override
    public Observable<BaseResponse<SearchrecordBean>> record() {
        // "hd" is hard-coded, whereas ShopFramentModel.record takes its type from the caller.
        return Http.createService(HomeAPi.class).record("hd");
    }

}
