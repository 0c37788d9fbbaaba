/*
 * Serves the news search screen: articleList searches articles by keyword and page,
 * articleRecommend fetches recommended articles, and record loads past searches. A search whose
 * total is zero chains straight into articleRecommend with the same page and pageSize, so for one
 * search the view gets either articleList or articleRecommend, never both.
 * LoadDialogUtils.onAfter() is called from the observers as responses complete.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.NewsContract;
import com.renrovo.hjsh.android.mvp.model.home.NewsModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {

    NewsContract.Model model = new NewsModel();

    @Override
    public void articleList(String keywords, String page, String pageSize, String type) {
        // The type argument is not forwarded; the article type slot is filled with a fixed empty
        // value whatever the caller passes.
        Http.post(Http.createService(HomeAPi.class)
                .articleList(keywords, "" + page, "" + pageSize, ""),new DefaultResponseObserver<BaseResponse<NewsArticleListBean>>() {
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
                // Runs on every successful search response, including one that leads to the
                // fallback, before the branch below is taken.
                LoadDialogUtils.onAfter();
                // No matching articles: fall back to recommended ones
                if (result.getData().getTotal() == 0) {
                    // Example: page "2" and pageSize "10" with no matches request recommended
                    // articles page "2" of size "10", and the view receives that result through
                    // articleRecommend rather than articleList.
                    articleRecommend(page, pageSize);
                }else {
                    if (mView != null) {
                        mView.articleList(result.getData());
                    }
                }
            }


        });



    }


    @Override
    public void articleRecommend(String page, String pageSize) {
        Http.post(Http.createService(HomeAPi.class)
                .articleRecommend(""+page, "" + pageSize),new DefaultResponseObserver<BaseResponse<NewsArticleListBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()){
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }
                // Called on failure as well as on success, so this request always calls onAfter
                // when it completes, in addition to the call already made by a search that led
                // here.
                LoadDialogUtils.onAfter();
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NewsArticleListBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                if (mView != null) {
                    mView.articleRecommend(result.getData());
                }
            }


        });
    }

    @Override
    public void record() {
        // Loads the article search history using the fixed argument "wz"; the shop search screen
        // calls the same endpoint with "hd".
        Http.post(Http.createService(HomeAPi.class)
                .record("wz"),new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()){
                    mView.onError(msg);
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> result) {
                super.onSuccess(result);
                    mView.record(result.getData());
            }


        });
    }


}
