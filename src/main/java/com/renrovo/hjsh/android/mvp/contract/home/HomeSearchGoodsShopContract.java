/*
 * Defines search-history, merchant search and shop recommendation calls; searchMer and
 * shopRecommend both take a NearbyRequest and both yield MerchantListBean, so their View callbacks
 * receive the same bean type and differ only by name.
 */
package com.renrovo.hjsh.android.mvp.contract.home;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface HomeSearchGoodsShopContract {
    interface Model {
        /**
         * Takes no argument, unlike record in ShopFramentContract, whose Model version needs a
         * type String.
         */
        Observable<BaseResponse<SearchrecordBean>> record();
        Observable<BaseResponse<MerchantListBean>> searchMer(NearbyRequest request);
        Observable<BaseResponse<MerchantListBean>> shopRecommend(NearbyRequest request);


    }
    interface Presenter {
        void record();

        void searchMer(NearbyRequest request);
        void shopRecommend(NearbyRequest request);


    }
    interface View extends BaseView{
        void record(SearchrecordBean searchrecordBean);
        void searchMer(MerchantListBean merchantListBean);
        void shopRecommend(MerchantListBean merchantListBean);


    }
}
