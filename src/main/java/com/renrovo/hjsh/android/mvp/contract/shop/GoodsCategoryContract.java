/*
 * Defines the roles for loading the goods categories under an id; the Model returns an Observable
 * of BaseResponse holding a list of GoodsCategoryBean, which the View receives as the list.
 */
package com.renrovo.hjsh.android.mvp.contract.shop;

import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @desc: 商品分类
 */
public interface GoodsCategoryContract {
    interface Model {
        Observable<BaseResponse<List<GoodsCategoryBean>>> catsCategorys(String id);
    }

    interface View extends BaseView {

        void catsCategorys(List<GoodsCategoryBean> bean);
    }

    interface Presenter {
        void catsCategorys(String id);
    }
}
