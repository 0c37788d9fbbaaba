/*
 * Defines the roles for searching goods within a category by keyword and location, with paging.
 */
package com.renrovo.hjsh.android.mvp.contract.shop;

import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface GoodsListInCategoryContract {
    interface Model {
        /**
         * Page size comes before page, the reverse of the order contracts; longitude precedes
         * latitude, and every value is a string.
         */
        Observable<BaseResponse<GoodsSearchBean>> getGoodsListInCategory(String keyWord, String lon, String lat,
                                                                         String pageSize, String page);
    }

    interface View extends BaseView {

        void getGoodsListInCategory(GoodsSearchBean bean);


    }

    interface Presenter {
        void getGoodsListInCategory(String keyWord, String lon, String lat,
                                    String pageSize, String page);
    }
}
