/*
 * Defines the roles for one order's detail screen: loading the detail by order id, fetching cancel
 * reasons, applying for and revoking cancellation, reading the cancellation log and confirming
 * receipt. Every action after the detail load takes the same OrderApplyRequest, and each View
 * callback receives the payload of the matching Model reply unwrapped.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @desc: 我的订单
 */
public interface MyOrderDetailContract {
    interface Model {
        Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String orderId);

        /**
         * The apply and revoke replies carry only a String, which the View callback receives as
         * is.
         */
        Observable<BaseResponse<String>> V3cancelOrderApply(OrderApplyRequest request);

        /**
         * The only call with no arguments; its list of reasons reaches the View whole.
         */
        Observable<BaseResponse<List<CancelOrderReasonsBean>>> cancelOrderReasons();

        Observable<BaseResponse<String>> revokeCancelOrderApply(OrderApplyRequest request);

        Observable<BaseResponse<List<CancelOrderLogBean>>> cancelOrderLog(OrderApplyRequest request);

        /**
         * The View callback for confirmation receives the NoResponsBean itself.
         */
        Observable<BaseResponse<NoResponsBean>> confirmReceived(OrderApplyRequest request);
    }

    interface View extends BaseView {

        void getOrderDetail(OrderDetailBean bean);

        void V3cancelOrderApply(String bean);

        void cancelOrderReasons(List<CancelOrderReasonsBean> bean);

        void revokeCancelOrderApply(String bean);

        void cancelOrderLog(List<CancelOrderLogBean> bean);

        void confirmReceived(NoResponsBean bean);
    }

    interface Presenter {
        void getOrderDetail(String orderId);

        void V3cancelOrderApply(OrderApplyRequest request);

        void cancelOrderReasons();

        void revokeCancelOrderApply(OrderApplyRequest request);

        void cancelOrderLog(OrderApplyRequest request);

        void confirmReceived(OrderApplyRequest request);
    }
}
