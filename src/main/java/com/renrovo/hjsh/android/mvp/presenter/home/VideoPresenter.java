/*
 * Drives a video screen through three HomeAPi requests: the search record, a video search and
 * recommended videos. When the search total is 0, videoList chains into videoRecommend. A single
 * videoList call therefore reaches the view through at most one of mView.videoList or
 * mView.videoRecommend. On all three requests, onError is shown only when ClickUtils.isFastClick()
 * returns true and a view is attached.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.VideoContract;
import com.renrovo.hjsh.android.mvp.model.home.VideoModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter{

    VideoContract.Model model=new VideoModel();
    @Override
    public void record() {
        // Sends the fixed argument "sp"; ShopFramentPresenter.record sends "zy" to the same
        // endpoint.
        Http.post(Http.createService(HomeAPi.class).record("sp"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {

            @Override
            public String onFailure(String code, String message) {
                // hideLoading sits inside the same gate as onError, so on failure it runs only
                // when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()&&mView!=null) {
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.record(response.getData());
                }
            }
        });
    }

    @Override
    public void videoList(String keywords, String page, String pageSize, String sortType) {
        // keywords is passed through, but the last argument is always sent empty whatever sortType holds.
        Http.post(Http.createService(HomeAPi.class).videoList(keywords, page + "", pageSize + "", ""), new DefaultResponseObserver<BaseResponse<VideoListBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (ClickUtils.isFastClick() && mView != null)
                    mView.onError(message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<VideoListBean> response) {
                super.onSuccess(response);
                // mView is checked once up front. The total test then reads response.getData()
                // directly, so a total of 12 goes to mView.videoList, while a total of 0 starts a
                // second request.
                if (mView == null) {
                    return;
                }
                // No matching videos: fall back to recommendations
                if (response.getData().getTotal() == 0) {
                    // The same page and page size are reused, and the result arrives through
                    // mView.videoRecommend rather than mView.videoList.
                    videoRecommend(page, pageSize);
                } else {
                    mView.videoList(response.getData());
                }
            }
        });
    }

    /**
     * Loads recommended videos for a page and page size. It is called directly and also from videoList
     * when that result has a total of 0.
     */
    @Override
    public void videoRecommend(String page, String pageSize) {
        // page and pageSize have "" appended, so both go out as text; a null page is sent as
        // "null".
        Http.post(Http.createService(HomeAPi.class).videoRecommend(page + "", pageSize + ""), new DefaultResponseObserver<BaseResponse<VideoListBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (ClickUtils.isFastClick() && mView != null)
                    mView.onError(message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<VideoListBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    // Only the data is delivered; neither callback of this request touches the
                    // loading state.
                    mView.videoRecommend(response.getData());
                }
            }
        });
    }

}
