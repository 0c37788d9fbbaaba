/*
 * Serves MyCouponContract with a paged user voucher list and a voucher refund, both sent through
 * GoodsShopApi.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.MyCouponContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class MyCouponModel implements MyCouponContract.Model {


    @Override
    public Observable<BaseResponse<VoucherUserListBean>> voucherUserList(String page, String status) {
        // The first argument is always an empty string and the page size is fixed at "20";
        // UsedCouponModel calls the same endpoint but passes its ismy value in that first slot.
        return Http.createService(GoodsShopApi.class).voucherUserList("",status,page,"20");
    }

    @Override
    public Observable<BaseResponse<NoResponsBean>> merVoucherRefund(String voucherId, String userVoucherId, VoucherUserGetRqquest request) {
        // The request object is turned into the JSON body by RequestJsonBody before the refund
        // call is made.
        return Http.createService(GoodsShopApi.class).merVoucherRefund(RequestJsonBody.getInstance().getRequest(request));
    }
}
