/*
 * Backs a goods search fragment with two ShopApi calls, one that searches goods and one that
 * recommends them, plus a HomeAPi call for the search record of a caller-given type. All values
 * are passed to the endpoints by position.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.mvp.contract.home.ShopFramentContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class ShopFramentModel implements ShopFramentContract.Model {
    @Override
    public Observable<BaseResponse<GoodsSearchBean>> goodsSearch(String keyword, String sort, String categoryId, String cityCode, String latitude, String longitude, String page) {
        return Http.createService(ShopApi.class).goodsSearch(keyword, sort, categoryId, cityCode, latitude, longitude, page);
    }

    @Override
    public Observable<BaseResponse<GoodsSearchBean.DataBean>> goodsRecommend(String page, String extra) {
        // The second and third arguments are fixed here, and the result is the inner
        // GoodsSearchBean.DataBean rather than the full GoodsSearchBean that goodsSearch returns.
        return Http.createService(ShopApi.class).goodsRecommend(page, "10", false);
    }

    @Override
    public Observable<BaseResponse<SearchrecordBean>> record(String type) {
        // type is forwarded unchanged, whereas the other record calls send a fixed code such as
        // "hd" or "wz".
        return Http.createService(HomeAPi.class).record(type);
    }
}
