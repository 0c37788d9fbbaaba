/*
 * Loads one page of videos from HomeAPi.videoList and passes the data to the view's videoList
 * method, reporting failures through onError.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.VideoListContract;
import com.renrovo.hjsh.android.mvp.model.home.VideoListModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class VideoListPresenter extends BasePresenter<VideoListContract.View> implements VideoListContract.Presenter {

    VideoListContract.Model model=new VideoListModel();
    @Override
    public void videoList(String keywords, String page, String pageSize, String sortType) {
        // The first argument is always empty and sortType is passed through; VideoPresenter does
        // the reverse, sending keywords and an empty sortType.
        Http.post(Http.createService(HomeAPi.class).videoList("", page + "", pageSize + "", sortType), new DefaultResponseObserver<BaseResponse<VideoListBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    // The error is shown before the loading state is hidden, with no ClickUtils
                    // gate, so every failure reaches an attached view.
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<VideoListBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    // The page is delivered only after hideLoading and only when a view is
                    // attached; otherwise the response is dropped here.
                    mView.hideLoading();
                    mView.videoList(response.getData());
                }
            }
        });
    }


}
