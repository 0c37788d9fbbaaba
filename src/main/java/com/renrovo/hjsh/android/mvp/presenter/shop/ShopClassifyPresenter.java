/*
 * Feeds the shop home screen: homeData fetches the home layout payload and goodsRecommend fetches
 * a page of recommended goods. Each posts through the shared Http helper and reports to the view.
 * homeData hands only 401 failures to the view's onError and logs every failure, while
 * goodsRecommend hands every failure to the view. goodsRecommend starts its request from
 * AsyncTask's shared thread pool instead of the calling thread. The two calls share no state and
 * need no order.
 */
package com.renrovo.hjsh.android.mvp.presenter.shop;

import android.os.AsyncTask;
import android.util.Log;

import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopClassifyContract;
import com.renrovo.hjsh.android.mvp.model.shop.ShopClassifyModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class ShopClassifyPresenter extends BasePresenter<ShopClassifyContract.View>
        implements ShopClassifyContract.Presenter {

    /**
     * Constructed along with the presenter; neither request in this class goes through it.
     */
    public ShopClassifyContract.Model model;

    public ShopClassifyPresenter() {
        model = new ShopClassifyModel();
    }

    @Override
    public void homeData() {
        Http.post(Http.createService(ShopApi.class).homeData(), new DefaultResponseObserver<BaseResponse<HomeDateBean>>() {
            @Override
            public String onFailure(String code, String errorMsg) {
                // Only the 401 code reaches the view; other codes are only logged below and passed
                // on to the base observer.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    if (mView != null) {
                        mView.onError(errorMsg);
                    }
                }
                XLog.d("NetWork", "版本号：" + errorMsg);
                return super.onFailure(code, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<HomeDateBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.homeData(response.getData());
                }
            }
        });
    }

    @Override
    public void goodsRecommend(String page, String pageSize, boolean hasAd) {
        Log.e("走了，","1111");
        // The post is issued from a worker of AsyncTask.THREAD_POOL_EXECUTOR, so goodsRecommend
        // can return before the request has started.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // page + "" keeps a String page as it is and turns a null page into the text
                // "null"; hasAd is passed through unchanged.
                Http.post(Http.createService(ShopApi.class).goodsRecommend(page + "", "20", hasAd)
                        , new DefaultResponseObserver<BaseResponse<GoodsSearchBean.DataBean>>() {
                            @Override
                            public String onFailure(String code, String errorMsg) {
                                // The error always reaches the view, which decides whether to
                                // show it.
                                if (mView != null) {
                                    mView.onError(errorMsg);
                                }
                                return super.onFailure(code, errorMsg);
                            }

                            @Override
                            public void onSuccess(BaseResponse<GoodsSearchBean.DataBean> response) {
                                // The reply is typed as GoodsSearchBean.DataBean, the inner data
                                // object, not the full GoodsSearchBean that the category list
                                // request returns.
                                super.onSuccess(response);
                                if (mView != null) {
                                    mView.goodsRecommend(response.getData());
                                }
                            }
                        });
            }
        });

    }
}
