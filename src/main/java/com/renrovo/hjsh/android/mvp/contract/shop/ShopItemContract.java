/*
 * Defines the roles for loading a category's goods from one CategoryGoodsRequest; the Model
 * returns an Observable of BaseResponse<CategoryGoodsBean>, and the View receives the
 * CategoryGoodsBean.
 */
package com.renrovo.hjsh.android.mvp.contract.shop;

import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.CategoryGoodsRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 首页 分类
 */
public interface ShopItemContract {
    interface Model {
        /**
         * All filters travel in the request object rather than as separate string arguments.
         */
        Observable<BaseResponse<CategoryGoodsBean>> categoryGoods(CategoryGoodsRequest request);
    }

    interface View extends BaseView {

        void categoryGoods(CategoryGoodsBean bean);
    }

    interface Presenter {
        void categoryGoods(CategoryGoodsRequest request);
    }
}
