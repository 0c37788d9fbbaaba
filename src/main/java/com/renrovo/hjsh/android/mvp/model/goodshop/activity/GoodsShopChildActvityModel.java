/*
 * Loads merchants for the goods-shop child screen by turning the NearbyRequest into a JSON body
 * through RequestJsonBody and passing it to GoodsShopApi.shopList. The class returns that
 * Observable without subscribing and keeps no state of its own.
 */
package com.renrovo.hjsh.android.mvp.model.goodshop.activity;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.GoodsShopChildActvityContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class GoodsShopChildActvityModel implements GoodsShopChildActvityContract.Model{
    @Override
    public Observable<BaseResponse<MerchantListBean>> shopList(NearbyRequest request) {
        return Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(request));
    }
}
