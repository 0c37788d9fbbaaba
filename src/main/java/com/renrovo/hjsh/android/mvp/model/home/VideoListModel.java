/*
 * Fetches one page of videos by passing page, page size, channel and search keyword, in that
 * order, to HomeAPi.videoList, the same endpoint that VideoModel.videoList uses.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.mvp.contract.home.VideoListContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class VideoListModel implements VideoListContract.Model {
    @Override
    public Observable<BaseResponse<VideoListBean>> videoList(String page, String pageSize, String channelId, String searchKeyWord) {
        return Http.createService(HomeAPi.class).videoList(page, pageSize, channelId, searchKeyWord);
    }
}
