/*
 * Loads goods categories for GoodsCategoryContract from ShopApi.
 */
package com.renrovo.hjsh.android.mvp.model.shop;

import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsCategoryContract;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class GoodsCategoryModel implements GoodsCategoryContract.Model {

    @Override
    public Observable<BaseResponse<List<GoodsCategoryBean>>> catsCategorys(String cats) {
        // The cats string is forwarded unchanged, and the result is a list of GoodsCategoryBean
        // wrapped in BaseResponse, not a single bean.
        return Http.createService(ShopApi.class).catsCategorys(cats);
    }

}
