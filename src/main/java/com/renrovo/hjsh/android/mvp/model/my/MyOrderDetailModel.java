package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderDetailContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no fields, so instances share no state between callers.
 */
public class MyOrderDetailModel implements MyOrderDetailContract.Model {


    @Override
    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String orderId) {
        return getOrderDetail(orderId);
    }




    @Override
    public Observable<BaseResponse<List<CancelOrderReasonsBean>>> cancelOrderReasons() {
        return cancelOrderReasons();
    }

    @Override
    public Observable<BaseResponse<String>> V3cancelOrderApply(OrderApplyRequest orderApplyRequest) {
        return V3cancelOrderApply(orderApplyRequest);
    }

    @Override
    public Observable<BaseResponse<NoResponsBean>> confirmReceived(OrderApplyRequest orderApplyRequest) {
        return confirmReceived(orderApplyRequest);
    }

    @Override
    public Observable<BaseResponse<String>> revokeCancelOrderApply(OrderApplyRequest orderApplyRequest) {

        return revokeCancelOrderApply(orderApplyRequest);
    }

    @Override
    public Observable<BaseResponse<CancelOrderLogBean>> cancelOrderLog(OrderApplyRequest orderApplyRequest) {
        return cancelOrderLog(orderApplyRequest);
    }
}
