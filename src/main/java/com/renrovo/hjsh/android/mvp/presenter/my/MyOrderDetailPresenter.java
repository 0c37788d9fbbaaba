/*
 * Drives an order detail screen: it loads one order, the list of cancellation reasons and the
 * cancellation log, and it submits a cancellation, its revocation and a receipt confirmation. Each
 * method first shows the view's loading indicator if a view is attached. It then posts one request
 * through Http.post with a DefaultResponseObserver that forwards the response data to the matching
 * view callback. Four calls serialize an OrderApplyRequest into a JSON body with RequestJsonBody,
 * while the detail and reasons queries pass plain arguments. Failures reach the view's onError
 * unconditionally only for the detail query; the other five forward errors only when
 * ClickUtils.isFastClick() returns true.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderDetailContract;
import com.renrovo.hjsh.android.mvp.model.my.MyOrderDetailModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.List;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailContract.View> implements MyOrderDetailContract.Presenter {

    public MyOrderDetailContract.Model model = new MyOrderDetailModel();


    @Override
    public void getOrderDetail(String id) {
        // showLoading is skipped when no view is attached, and no callback in this presenter calls
        // hideLoading, so this presenter does not close the indicator it opens.
        if (mView != null)
            mView.showLoading();
        Http.post(Http.createService(API.class).getOrderDetail(id), new DefaultResponseObserver<BaseResponse<OrderDetailBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // Errors for the detail query always reach an attached view, without the
                // isFastClick gate that the other calls use.
                if (mView != null)
                    mView.onError(errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.getOrderDetail(baseResponse.getData());
            }
        });
    }


    @Override
    public void cancelOrderReasons() {
        if (mView != null)
            mView.showLoading();
        // The response data is a list of reasons and is passed to the view as received.
        Http.post(Http.createService(API.class).cancelOrderReasons(), new DefaultResponseObserver<BaseResponse<List<CancelOrderReasonsBean>>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // The message is shown only when ClickUtils.isFastClick() returns true and a view
                // is attached; super.onFailure is still called in every case.
                if (ClickUtils.isFastClick()) {
                    if (mView != null)
                        mView.onError(errMsg);
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CancelOrderReasonsBean>> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.cancelOrderReasons(baseResponse.getData());
            }
        });
    }


    @Override
    public void V3cancelOrderApply(OrderApplyRequest orderApplyRequest) {
        if (mView != null)
            mView.showLoading();
        // The RequestJsonBody singleton turns the OrderApplyRequest into a JSON request body
        // before the service call is built.
        Http.post(Http.createService(API.class).V3cancelOrderApply(RequestJsonBody.getInstance().getRequest(orderApplyRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null)
                        mView.onError(errMsg);
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.V3cancelOrderApply(baseResponse.getData().toString());
            }
        });
    }


    @Override
    public void confirmReceived(OrderApplyRequest orderApplyRequest) {
        if (mView != null)
            mView.showLoading();
        // Confirming receipt returns a NoResponsBean, which is passed to the view unchanged.
        Http.post(Http.createService(API.class).confirmReceived(RequestJsonBody.getInstance().getRequest(orderApplyRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null)
                        mView.onError(errMsg);
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.confirmReceived(baseResponse.getData());
            }
        });
    }

    @Override
    public void revokeCancelOrderApply(OrderApplyRequest orderApplyRequest) {
        if (mView != null)
            mView.showLoading();
        // Revoking a cancellation uses the same request type, and the same String-to-view
        // handling, as V3cancelOrderApply.
        Http.post(Http.createService(API.class).revokeCancelOrderApply(RequestJsonBody.getInstance().getRequest(orderApplyRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null)
                        mView.onError(errMsg);
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.revokeCancelOrderApply(baseResponse.getData().toString());
            }
        });
    }

    @Override
    public void cancelOrderLog(OrderApplyRequest orderApplyRequest) {
        if (mView != null)
            mView.showLoading();
        // Although this call only reads the log, it posts an OrderApplyRequest body like the
        // submit calls do, and its result is a list of CancelOrderLogBean.
        Http.post(Http.createService(API.class).cancelOrderLog(RequestJsonBody.getInstance().getRequest(orderApplyRequest)), new DefaultResponseObserver<BaseResponse<List<CancelOrderLogBean>>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (ClickUtils.isFastClick()) {
                    if (mView != null)
                        mView.onError(errMsg);
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CancelOrderLogBean>> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null)
                    mView.cancelOrderLog(baseResponse.getData());
            }
        });
    }


}
