/*
 * Defines a paged article list fetch whose result reaches View.articleList as a
 * NewsArticleListBean.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface NewsListContract {
    interface Model {
        Observable<BaseResponse<NewsArticleListBean>> articleList(String categoryId ,
                                                                   String page,
                                                                   String pageSize,
                                                                   String keyword,String articleIds );




    }
    interface Presenter {
        /**
         * Lacks the articleIds argument that the Model's articleList requires, so a presenter
         * implementing this must supply articleIds itself when calling the Model.
         */
        void articleList(String categoryId ,
                         String page,
                         String pageSize,
                         String keyword );




    }
    interface View extends BaseView{
        void articleList(NewsArticleListBean newsArticleListBean);


    }
}
