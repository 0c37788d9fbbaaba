/*
 * Loads the nearby merchant list for the goods-shop child screen and passes it to the attached
 * view. shopList wraps a NearbyRequest with RequestJsonBody and posts it to GoodsShopApi through
 * Http. Its observer clears the view's loading state and delivers either the MerchantListBean or
 * the error message.
 */
package com.renrovo.hjsh.android.mvp.presenter.goodshop.activity;

import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.GoodsShopChildActvityContract;
import com.renrovo.hjsh.android.mvp.model.goodshop.activity.GoodsShopChildActvityModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class GoodsShopChildActvityPresenter extends BasePresenter<GoodsShopChildActvityContract.View> implements GoodsShopChildActvityContract.Presenter {
    GoodsShopChildActvityContract.Model model=new GoodsShopChildActvityModel();

    @Override
    public void shopList(NearbyRequest request) {

        Http.post(Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public String onFailure(String code, String message) {

                // Both the error message and hideLoading need ClickUtils.isFastClick() to return
                // true and a view to be attached, so when either check fails neither call is made.
                if (ClickUtils.isFastClick()) {
                    if (mView!=null) {
                        mView.onError(message);
                        mView.hideLoading();
                    }

                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<MerchantListBean> response) {
                super.onSuccess(response);

                if (mView!=null) {
                    // Loading is hidden before the list is delivered, so the view's shopList
                    // callback runs with the indicator already gone.
                    mView.hideLoading();
                    mView.shopList(response.getData());
                }

            }
        });



    }


}
