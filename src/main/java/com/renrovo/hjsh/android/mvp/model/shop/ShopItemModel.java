/*
 * Requests the goods of a category for ShopItemContract by sending a CategoryGoodsRequest.
 */
package com.renrovo.hjsh.android.mvp.model.shop;

import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.CategoryGoodsRequest;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopItemContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class ShopItemModel implements ShopItemContract.Model {


    @Override
    public Observable<BaseResponse<CategoryGoodsBean>> categoryGoods(CategoryGoodsRequest categoryGoodsRequest) {
        // The caller fills the request, which RequestJsonBody turns into a JSON body for
        // ShopApi.categoryGoods, so every filter lives in that object and not in method
        // parameters.
        return Http.createService(ShopApi.class).categoryGoods(RequestJsonBody.getInstance().getRequest(categoryGoodsRequest));
    }
}
