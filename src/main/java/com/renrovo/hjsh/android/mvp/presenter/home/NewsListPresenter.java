/*
 * Loads a page of news articles for a list screen, filtered by keywords and article type, and
 * hands the NewsArticleListBean to the view. Unlike the other presenters, articleList does not
 * post from the calling thread: it submits a Runnable to AsyncTask.THREAD_POOL_EXECUTOR, which
 * builds the service and posts the request there.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import android.os.AsyncTask;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.NewsContract;
import com.renrovo.hjsh.android.mvp.contract.home.NewsListContract;
import com.renrovo.hjsh.android.mvp.model.home.NewsModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class NewsListPresenter extends BasePresenter<NewsListContract.View> implements NewsListContract.Presenter {

    NewsContract.Model model = new NewsModel();

    @Override
    public void articleList(String keywords, String page, String pageSize, String articleType) {

        // Because the shared executor is a pool, articleList returns before the request is even
        // created, and two rapid calls such as page 1 then page 2 may be posted in either order,
        // so the view cannot rely on results arriving in page order.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Http.post(Http.createService(HomeAPi.class)
                        .articleList(keywords, "" + page, "" + pageSize, articleType),new DefaultResponseObserver<BaseResponse<NewsArticleListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        if (ClickUtils.isFastClick()){
                            if (mView != null) {
                                mView.onError(msg);
                            }
                        }
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NewsArticleListBean> result) {
                        super.onSuccess(result);
                        if (mView != null) {
                            mView.articleList(result.getData());
                        }
                    }


                });
            }
        });


    }
}
