/*
 * Supplies the news screen with three stateless HomeAPi calls: a recommended article page, an
 * article page chosen by category and channel, and the search record for the fixed type "wz". The
 * first two share the NewsArticleListBean result type, so callers can handle either one alike.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.mvp.contract.home.NewsContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class NewsModel implements NewsContract.Model {
    @Override
    public Observable<BaseResponse<NewsArticleListBean>> articleRecommend(String page, String pageSize) {
        return Http.createService(HomeAPi.class).articleRecommend(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<NewsArticleListBean>> articleList(String categoryId, String page, String pageSize, String channelId) {
        return Http.createService(HomeAPi.class).articleList(categoryId, page, pageSize, channelId);
    }

    /**
     * "wz" picks this screen's records; HomeSearchGoodsShopModel and VideoModel call the same
     * endpoint with "hd" and "sp".
     */
    @Override
    public Observable<BaseResponse<SearchrecordBean>> record() {
        return Http.createService(HomeAPi.class).record("wz");
    }
}
