/*
 * Fetches the shop's goods category list and hands it to the view. catsCategorys posts one request
 * through the shared Http helper, and its observer closes the load dialog on either outcome before
 * reporting. Only a failure with the 401 code is passed to the view's onError; every failure is
 * logged and then left to the base observer.
 */
package com.renrovo.hjsh.android.mvp.presenter.shop;

import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsCategoryContract;
import com.renrovo.hjsh.android.mvp.model.shop.GoodsCategoryModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.util.List;

public class GoodsCategoryPresenter extends BasePresenter<GoodsCategoryContract.View>
        implements GoodsCategoryContract.Presenter {

    /**
     * Built in the constructor; the request in catsCategorys calls ShopApi directly rather than
     * going through this model.
     */
    public GoodsCategoryContract.Model model;

    public GoodsCategoryPresenter() {
        model = new GoodsCategoryModel();
    }

    /**
     * onlyHasSpu is passed unchanged as the only request value, and the reply's category list goes
     * to the view's catsCategorys.
     */
    @Override
    public void catsCategorys(String onlyHasSpu) {
        Http.post(Http.createService(ShopApi.class).catsCategorys(onlyHasSpu), new DefaultResponseObserver<BaseResponse<List<GoodsCategoryBean>>>() {
            @Override
            public String onFailure(String code, String errorMsg) {
                LoadDialogUtils.onAfter();
                // Failures with any other code never reach the view, so the screen gets no onError
                // call for them.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    if (mView != null) {
                        mView.onError(errorMsg);
                    }
                }
                XLog.d("NetWork", "版本号：" + errorMsg);
                return super.onFailure(code, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<GoodsCategoryBean>> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (mView != null) {
                    mView.catsCategorys(response.getData());
                }
            }
        });
    }
}
