/*
 * Defines the roles for the paged order list: the Model returns an Observable of
 * BaseResponse<OrderListBean>, and the View receives the OrderListBean itself.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 我的订单
 */
public interface MyOrderContract {
    interface Model {
        /**
         * Page number comes before page size, both as strings.
         */
        Observable<BaseResponse<OrderListBean>> getOrderList(String pageNum, String pageSize);
    }

    interface View extends BaseView {

        void getOrderList(OrderListBean bean);
    }

    interface Presenter {
        void getOrderList(String pageNum, String pageSize);
    }
}
