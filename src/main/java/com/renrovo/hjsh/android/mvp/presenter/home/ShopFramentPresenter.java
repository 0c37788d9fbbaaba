/*
 * Feeds a shop screen view from three requests: the search record from HomeAPi, a
 * recommended-goods page and a goods search from ShopApi. Each public method shows the loading
 * state when a view is attached and posts one request through Http.post. The reply is handled in
 * an anonymous DefaultResponseObserver. On success the loading state is hidden and
 * response.getData() goes to the view method of the same name. On failure the loading state is
 * hidden, and the message is shown only when ClickUtils.isFastClick() returns true. Each callback
 * checks mView for null before using it, and each one calls the matching super handler.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.ShopFramentContract;
import com.renrovo.hjsh.android.mvp.model.home.ShopFramentModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class ShopFramentPresenter extends BasePresenter<ShopFramentContract.View> implements ShopFramentContract.Presenter {
    ShopFramentContract.Model model=new ShopFramentModel();

    @Override
    public void record() {
        if (mView != null) mView.showLoading();
        Http.post(Http.createService(HomeAPi.class).record("zy"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    // hideLoading runs on every failure while a view is attached, but onError is
                    // gated by ClickUtils.isFastClick(), so the loading state can be cleared with
                    // no message shown.
                    mView.hideLoading();
                    if (ClickUtils.isFastClick())
                        mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> response) {
                // super.onSuccess runs before the view is touched, and response.getData() is
                // handed over without any check.
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.record(response.getData());
                }
            }
        });
    }

    @Override
    public void goodsRecommend(String page, String extra) {
        if (mView != null) mView.showLoading();
        Http.post(Http.createService(ShopApi.class).goodsRecommend(page + "", "10", false), new DefaultResponseObserver<BaseResponse<GoodsSearchBean.DataBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    if (ClickUtils.isFastClick())
                        mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsSearchBean.DataBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.goodsRecommend(response.getData());
                }
            }
        });
    }

    @Override
    public void goodsSearch(String keyword, String resultOptions, String brandCodes, String categoryIds, String sortBy, String page, String pageSize) {
        if (mView != null) mView.showLoading();
        // The second argument is always "1". page and pageSize are sent as text, so a null value
        // becomes "null".
        Http.post(Http.createService(ShopApi.class).goodsSearch(keyword,"1",brandCodes,categoryIds,sortBy,page+"",pageSize+""), new DefaultResponseObserver<BaseResponse<GoodsSearchBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    if (ClickUtils.isFastClick())
                        mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsSearchBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.goodsSearch(response.getData());
                }
            }
        });
    }

}
