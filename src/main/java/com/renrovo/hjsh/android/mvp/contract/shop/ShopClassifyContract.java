/*
 * Defines the roles for the home classify tab: loading the home data and a paged goods
 * recommendation. Model calls return Observables of BaseResponse, and the View gets the unwrapped
 * beans.
 */
package com.renrovo.hjsh.android.mvp.contract.shop;

import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 首页 分类
 */
public interface ShopClassifyContract {
    interface Model {
        Observable<BaseResponse<HomeDateBean>> homeData();

        /**
         * Returns the nested GoodsSearchBean.DataBean rather than the whole bean; the boolean is
         * named isRefresh here and isLoading on the Presenter.
         */
        Observable<BaseResponse<GoodsSearchBean.DataBean>> goodsRecommend(String pageSize, String pageNum,
                                                                          boolean isRefresh);
    }

    interface View extends BaseView {

        void homeData(HomeDateBean bean);

        void goodsRecommend(GoodsSearchBean.DataBean bean);
    }

    interface Presenter {
        void homeData();

        void goodsRecommend(String pageSize, String pageNum, boolean isLoading);
    }
}
