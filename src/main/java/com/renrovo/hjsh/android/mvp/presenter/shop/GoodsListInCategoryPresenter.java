/*
 * Loads one page of goods for a category, filtered by brand and sort order, and passes the result
 * to the view. getGoodsListInCategory posts the request through the shared Http helper and shows
 * no load dialog. On failure, every error code goes to the view's onError; on success, the
 * GoodsSearchBean payload goes to the view's getGoodsListInCategory.
 */
package com.renrovo.hjsh.android.mvp.presenter.shop;

import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsListInCategoryContract;
import com.renrovo.hjsh.android.mvp.model.shop.GoodsListInCategoryModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class GoodsListInCategoryPresenter extends BasePresenter<GoodsListInCategoryContract.View>
        implements GoodsListInCategoryContract.Presenter {

    /**
     * Set once in the constructor; the request below calls ShopApi directly instead of using this
     * model.
     */
    public GoodsListInCategoryContract.Model model;

    public GoodsListInCategoryPresenter() {
        model = new GoodsListInCategoryModel();
    }

    @Override
    public void getGoodsListInCategory(String categoryId, String brandCodes, String sortBy, String page, String pageSize) {
        // All five filters go as strings in this order: category, brands, sort, page, page size.
        Http.post(Http.createService(ShopApi.class).getGoodsListInCategory(categoryId, brandCodes, sortBy, page, pageSize)
                , new DefaultResponseObserver<BaseResponse<GoodsSearchBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        // No code is filtered here, so any failure reaches the view, unlike the
                        // category presenter, which passes on only 401.
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GoodsSearchBean> response) {
                        // The base observer's success handling runs first, then the null-checked
                        // view receives the data.
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.getGoodsListInCategory(response.getData());
                        }
                    }
                });

    }
}
