/*
 * Backs UsedCouponContract with GoodsShopApi voucher calls, namely a nearby voucher list, a user
 * voucher list and a voucher refund. It also supplies the junStatus read from the API interface.
 * The refund and junStatus methods match those in MyCouponModel and MyFragmentModel, and each call
 * builds its service through Http.createService.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.UsedCouponContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class UsedCouponModel implements UsedCouponContract.Model {

    @Override
    public Observable<BaseResponse<VoucherList>> voucherNearList(String latitude, String longitude,String page,String status) {

        // The arguments are reordered for the API: status, then page, then the fixed page size
        // "20", then longitude before latitude, which reverses this method's own parameter order.
        return Http.createService(GoodsShopApi.class).voucherNearList(status,page,"20",longitude,latitude);
    }

    @Override
    public Observable<BaseResponse<NoResponsBean>> merVoucherRefund(String voucherId, String userVoucherId, VoucherUserGetRqquest request) {
        return Http.createService(GoodsShopApi.class).merVoucherRefund(RequestJsonBody.getInstance().getRequest(request));
    }

    @Override
    public Observable<BaseResponse<JunStatusBean>> junStatus() {
        return Http.createService(API.class).junStatus();
    }

    @Override
    public Observable<BaseResponse<VoucherUserListBean>> voucherUserList(String page, String status,String ismy) {
        // The ismy value fills the first slot that MyCouponModel fills with an empty string, and
        // the page size is again fixed at "20".
        return Http.createService(GoodsShopApi.class).voucherUserList(ismy,status,page,"20");
    }

}
