/*
 * Defines a merchant list fetch: Presenter.shopList takes the same NearbyRequest that
 * Model.shopList needs, and View.shopList takes the MerchantListBean that the Model's
 * Observable<BaseResponse<...>> wraps.
 */
package com.renrovo.hjsh.android.mvp.contract.goodshop.activity;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface GoodsShopChildActvityContract {
    interface Model {
        Observable<BaseResponse<MerchantListBean>> shopList(NearbyRequest request);

    }
    interface Presenter {
        void shopList(NearbyRequest request);


    }
    interface View extends BaseView{
        void shopList(MerchantListBean merchantListBean);


    }
}
