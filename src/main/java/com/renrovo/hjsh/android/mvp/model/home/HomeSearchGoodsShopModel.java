package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.home.HomeSearchGoodsShopContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class HomeSearchGoodsShopModel implements HomeSearchGoodsShopContract.Model {
    @Override
    public Observable<BaseResponse<MerchantListBean>> searchMer(NearbyRequest request) {
        return searchMer(request);
    }

    @Override
    public Observable<BaseResponse<MerchantListBean>> shopRecommend(NearbyRequest request) {
        return shopRecommend(request);
    }

    @Override
    public Observable<BaseResponse<SearchrecordBean>> record() {
        return record();
    }

}
