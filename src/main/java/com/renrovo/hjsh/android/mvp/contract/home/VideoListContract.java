/*
 * Defines a paged video list fetch: the Presenter and Model take the same category id, page, page
 * size and keyword Strings, and the Model's VideoListBean reaches View.videoList.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface VideoListContract {
    interface Model {
        /**
         * Has the same signature as VideoContract's Model.videoList, so one implementation could
         * back both.
         */
        Observable<BaseResponse<VideoListBean>> videoList(String categoryId ,
                                                           String page,
                                                           String pageSize,
                                                           String keyword );




    }
    interface Presenter {
        void videoList(String categoryId ,
                         String page,
                         String pageSize,
                         String keyword );




    }
    interface View extends BaseView{
        void videoList(VideoListBean videoListBean);



    }
}
