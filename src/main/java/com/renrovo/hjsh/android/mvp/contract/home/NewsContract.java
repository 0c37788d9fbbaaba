/*
 * Defines article listing, article recommendation and search-history calls; articleList and
 * articleRecommend both yield NewsArticleListBean, so the two View callbacks share a type and are
 * told apart only by name.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface NewsContract {
    interface Model {
        /**
         * Page and page size travel as Strings, so paging arithmetic and number formatting happen
         * outside these interfaces.
         */
        Observable<BaseResponse<NewsArticleListBean>> articleList(String categoryId ,
                                                                   String page,
                                                                   String pageSize,
                                                                   String keyword);
        Observable<BaseResponse<NewsArticleListBean>> articleRecommend(String categoryId ,
                                                                       String page);
        Observable<BaseResponse<SearchrecordBean>> record();

    }
    interface Presenter {
        void articleList(String categoryId ,
                         String page,
                         String pageSize,
                         String keyword );
        /**
         * Takes only a category id and page, with no page size or keyword, matching the Model's
         * articleRecommend.
         */
        void articleRecommend(String categoryId ,
                              String page);
        void record();


    }
    interface View extends BaseView{
        void articleList(NewsArticleListBean newsArticleListBean);
        void articleRecommend(NewsArticleListBean newsArticleListBean);
        void record(SearchrecordBean searchrecordBean);



    }
}
