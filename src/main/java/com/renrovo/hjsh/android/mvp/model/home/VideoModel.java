/*
 * Backs the video screen with three stateless HomeAPi calls: the search record for the fixed type
 * "sp", a recommended video page, and a video page filtered by channel and keyword. The two list
 * calls share the VideoListBean result, and videoList passes the same arguments as
 * VideoListModel.videoList.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.mvp.contract.home.VideoContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class VideoModel implements VideoContract.Model {
    @Override
    public Observable<BaseResponse<SearchrecordBean>> record() {
        return Http.createService(HomeAPi.class).record("sp");
    }

    /**
     * pageNum is sent first, in the same slot that page takes in videoList.
     */
    @Override
    public Observable<BaseResponse<VideoListBean>> videoRecommend(String pageNum, String pageSize) {
        return Http.createService(HomeAPi.class).videoRecommend(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<VideoListBean>> videoList(String page, String pageSize, String channelId, String searchKeyWord) {
        return Http.createService(HomeAPi.class).videoList(page, pageSize, channelId, searchKeyWord);
    }
}
