/*
 * Supplies ShopClassifyContract with the shop home data and a paged recommendation list, both read
 * from ShopApi.
 */
package com.renrovo.hjsh.android.mvp.model.shop;

import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopClassifyContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class ShopClassifyModel implements ShopClassifyContract.Model {



    @Override
    public Observable<BaseResponse<HomeDateBean>> homeData() {
        return Http.createService(ShopApi.class).homeData();
    }

    @Override
    public Observable<BaseResponse<GoodsSearchBean.DataBean>> goodsRecommend(String key, String page, boolean wathMy) {
        // The result type is the inner GoodsSearchBean.DataBean, not the whole GoodsSearchBean,
        // and key, page and the wathMy flag are passed through unchanged.
        return Http.createService(ShopApi.class).goodsRecommend(key,page,wathMy);
    }
}
