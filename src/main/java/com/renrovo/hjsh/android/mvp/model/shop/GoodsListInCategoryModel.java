/*
 * Fetches the goods listed under one category for GoodsListInCategoryContract.
 */
package com.renrovo.hjsh.android.mvp.model.shop;

import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsListInCategoryContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class GoodsListInCategoryModel implements GoodsListInCategoryContract.Model {
    @Override
    public Observable<BaseResponse<GoodsSearchBean>> getGoodsListInCategory(String merchantId, String chanel, String catId, String cats_level,String type) {
        // All five filters (merchant id, chanel, category id, cats_level and type) pass straight
        // to ShopApi in the order they arrive, with no defaults filled in.
        return Http.createService(ShopApi.class).getGoodsListInCategory(merchantId,chanel,catId,cats_level,type);
    }
}
