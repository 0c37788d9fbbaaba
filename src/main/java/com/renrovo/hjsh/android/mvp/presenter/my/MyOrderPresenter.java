/*
 * Loads one page of the user's orders, filtered by status, and hands it to the attached view,
 * hiding the loading indicator on both success and failure.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderContract;
import com.renrovo.hjsh.android.mvp.model.my.MyOrderModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    MyOrderContract.Model model = new MyOrderModel();

    @Override
    public void getOrderList(String page, String status) {
        // page is sent as given, together with a fixed page size of "20" and the status filter, so
        // every request asks for at most one page of that size.
        Http.post(Http.createService(API.class).getOrderList(page + "", "20", status), new DefaultResponseObserver<BaseResponse<OrderListBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // The view decides whether to show the error; loading is always hidden.
                if (mView != null) {
                    mView.onError(errMsg);
                    mView.hideLoading();
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<OrderListBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null) {
                    // The list is delivered before hideLoading, so the view handles the data while
                    // the indicator is still shown.
                    mView.getOrderList(baseResponse.getData());
                    mView.hideLoading();
                }
            }

        });
    }
}
