/*
 * Fetches one page of news articles by forwarding the category, page, page size and channel
 * strings, in that order, to HomeAPi.articleList and returning the Observable unsubscribed.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.mvp.contract.home.NewsListContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class NewsListModel implements NewsListContract.Model {
    @Override
    public Observable<BaseResponse<NewsArticleListBean>> articleList(String categoryId, String page, String pageSize, String channelId, String searchKeyWord) {
        return Http.createService(HomeAPi.class).articleList(categoryId, page, pageSize, channelId);
    }
}
