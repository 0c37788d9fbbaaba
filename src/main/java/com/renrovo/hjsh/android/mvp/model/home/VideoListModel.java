package com.renrovo.hjsh.android.mvp.model.home;

import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.mvp.contract.home.VideoListContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class VideoListModel implements VideoListContract.Model {
    @Override
    public Observable<BaseResponse<VideoListBean>> videoList(String page, String pageSize, String channelId, String searchKeyWord) {
        return videoList(page, pageSize, channelId, searchKeyWord);
    }
}
