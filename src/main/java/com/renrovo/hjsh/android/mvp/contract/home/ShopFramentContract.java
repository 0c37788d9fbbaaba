/*
 * Defines goods search, goods recommendation and search-history calls, each with a Model method
 * returning Observable<BaseResponse<T>>, a void Presenter method and a View method receiving T.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface ShopFramentContract {
    interface Model {
        /**
         * All seven parameters are Strings, page, page size and the sort fields included, so the
         * caller formats any numbers and chooses the sort values.
         */
        Observable<BaseResponse<GoodsSearchBean>> goodsSearch(String keyword ,
                                                              String page,
                                                              String pageSize,
                                                              String sort,
                                                              String sortType,
                                                              String categoryId,
                                                              String merchantId
        );
        /**
         * Yields the nested GoodsSearchBean.DataBean rather than a whole GoodsSearchBean, which is
         * why the View's goodsRecommend takes that inner type.
         */
        Observable<BaseResponse<GoodsSearchBean.DataBean>> goodsRecommend(String categoryId ,
                                                                          String page);
        Observable<BaseResponse<SearchrecordBean>> record(String type);

    }
    interface Presenter {
        void goodsSearch(String keyword ,
                         String page,
                         String pageSize,
                         String sort,
                         String sortType,
                         String categoryId,
                         String merchantId
        );
        void goodsRecommend(String categoryId ,
                            String page
        );
        /**
         * Takes no argument although the Model's record needs a type String, so a presenter
         * implementing this must pick the type itself.
         */
        void record();



    }
    interface View extends BaseView{
        void goodsSearch(GoodsSearchBean goodsSearchBean);
        void goodsRecommend(GoodsSearchBean.DataBean goodsSearcDataBeahBean);
        void record(SearchrecordBean  searchrecordBean);



    }
}
