/*
 * Loads the goods for a shop category from a request object and passes the reply to the view.
 * categoryGoods turns the CategoryGoodsRequest into a JSON body through the RequestJsonBody
 * singleton and posts it with the shared Http helper. It then routes the CategoryGoodsBean result,
 * or any error message, to the view.
 */
package com.renrovo.hjsh.android.mvp.presenter.shop;

import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.CategoryGoodsRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopItemContract;
import com.renrovo.hjsh.android.mvp.model.shop.ShopItemModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class ShopItemPresenter extends BasePresenter<ShopItemContract.View> implements ShopItemContract.Presenter {

    /**
     * Created in the constructor; categoryGoods calls ShopApi directly rather than going through
     * this model.
     */
    public ShopItemContract.Model model;

    public ShopItemPresenter() {
        model = new ShopItemModel();
    }

    @Override
    public void categoryGoods(CategoryGoodsRequest request) {
        // The request object is turned into a body before the post, so the caller must set its
        // fields before calling categoryGoods.
        Http.post(Http.createService(ShopApi.class).categoryGoods(RequestJsonBody.getInstance().getRequest(request))
                , new DefaultResponseObserver<BaseResponse<CategoryGoodsBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        // Every failure reaches the view, so it can end loading and roll back.
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CategoryGoodsBean> response) {
                        // The base observer's handling runs before the view gets the data, and
                        // only if the view is still attached.
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.categoryGoods(response.getData());
                        }
                    }
                });
    }
}
