/*
 * Defines video listing, video recommendation and search-history calls; videoList and
 * videoRecommend both yield VideoListBean, so the View's two callbacks share one type and differ
 * only by name.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface VideoContract {
    interface Model {
        Observable<BaseResponse<VideoListBean>> videoList(String categoryId ,
                                                           String page,
                                                           String pageSize,
                                                           String keyword);
        /**
         * Takes only a category id and page, with no page size or keyword, unlike videoList.
         */
        Observable<BaseResponse<VideoListBean>> videoRecommend(String categoryId ,
                                                                String page);
        Observable<BaseResponse<SearchrecordBean>> record();

    }
    interface Presenter {
        void videoList(String categoryId ,
                         String page,
                         String pageSize,
                         String keyword );
        void videoRecommend(String categoryId ,
                              String page);
        /**
         * Takes no argument, matching the Model's record, unlike the record in
         * ShopFramentContract, which needs a type.
         */
        void record();


    }
    interface View extends BaseView{
        void videoList(VideoListBean videoListBean);
        void videoRecommend(VideoListBean videoListBean);
        void record(SearchrecordBean searchrecordBean);

    }
}
