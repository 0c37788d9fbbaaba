/*
 * Gives MyOrderDetailContract the order detail and cancellation calls over the API interface.
 * These load one order's detail, list cancel reasons, submit or revoke a cancel application,
 * confirm receipt and read the cancel log. The four methods that take an OrderApplyRequest all
 * serialise it the same way through RequestJsonBody, so one request type carries the order data
 * for each of them. The order between calls, such as applying before revoking, is left to the
 * presenter.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderDetailContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderDetailModel implements MyOrderDetailContract.Model {


    @Override
    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String orderId) {
        // The order id goes in as a plain argument, not as a JSON body, unlike the
        // OrderApplyRequest methods below.
        return Http.createService(API.class).getOrderDetail(orderId);
    }




    @Override
    public Observable<BaseResponse<List<CancelOrderReasonsBean>>> cancelOrderReasons() {
        // Takes no input and returns a list of CancelOrderReasonsBean wrapped in BaseResponse.
        return Http.createService(API.class).cancelOrderReasons();
    }

    @Override
    public Observable<BaseResponse<String>> V3cancelOrderApply(OrderApplyRequest orderApplyRequest) {
        return Http.createService(API.class).V3cancelOrderApply(RequestJsonBody.getInstance().getRequest(orderApplyRequest));
    }

    @Override
    public Observable<BaseResponse<NoResponsBean>> confirmReceived(OrderApplyRequest orderApplyRequest) {
        return Http.createService(API.class).confirmReceived(RequestJsonBody.getInstance().getRequest(orderApplyRequest));
    }

    @Override
    public Observable<BaseResponse<String>> revokeCancelOrderApply(OrderApplyRequest orderApplyRequest) {

        // Takes the same OrderApplyRequest type as V3cancelOrderApply and serialises it the same
        // way, so both calls share one request shape.
        return Http.createService(API.class).revokeCancelOrderApply(RequestJsonBody.getInstance().getRequest(orderApplyRequest));
    }

    @Override
    public Observable<BaseResponse<List<CancelOrderLogBean>>> cancelOrderLog(OrderApplyRequest orderApplyRequest) {
        return Http.createService(API.class).cancelOrderLog(RequestJsonBody.getInstance().getRequest(orderApplyRequest));
    }
}
