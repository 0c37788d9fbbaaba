package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.mvp.contract.home.NewsContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class NewsModel implements NewsContract.Model {
    @Override
    public Observable<BaseResponse<NewsArticleListBean>> articleRecommend(String page, String pageSize) {
        return articleRecommend(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<NewsArticleListBean>> articleList(String categoryId, String page, String pageSize, String channelId) {
        return articleList(categoryId, page, pageSize, channelId);
    }

    @Override
    public Observable<BaseResponse<SearchrecordBean>> record() {
        return record();
    }
}
