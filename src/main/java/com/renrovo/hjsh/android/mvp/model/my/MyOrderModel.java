/*
 * Fetches the order list for MyOrderContract through the API interface.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class MyOrderModel implements MyOrderContract.Model {

    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(String type, String status) {
        // The page size is fixed at "20" and sits between type and status in the call, and this
        // signature has no page argument.
        return Http.createService(API.class).getOrderList(type,"20",status);
    }


}
