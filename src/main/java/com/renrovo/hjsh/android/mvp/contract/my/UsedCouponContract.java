/*
 * Defines the roles for the used-coupon screen: jun status, nearby vouchers by location with
 * paging, the user's vouchers filtered by a status string, and refunding a voucher. Model calls
 * return Observables of BaseResponse, and the View gets the unwrapped beans.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 已用优惠券
 */
public interface UsedCouponContract {
    interface Model {

        Observable<BaseResponse<JunStatusBean>> junStatus();

        /**
         * Here latitude is the first argument and longitude the second; the Presenter's version
         * lists longitude first, so keep the positions straight when forwarding.
         */
        Observable<BaseResponse<VoucherList>> voucherNearList(String lat,String lon,String pageNum, String pageSize);

        Observable<BaseResponse<NoResponsBean>> merVoucherRefund(String voucherId, String voucherCode, VoucherUserGetRqquest request);

        Observable<BaseResponse<VoucherUserListBean>> voucherUserList(String status, String pageNum, String pageSize);
    }

    interface View extends BaseView {

        void junStatus(JunStatusBean bean);

        void voucherNearList(VoucherList bean);

        void voucherUserList(VoucherUserListBean bean);

        /**
         * Takes no arguments: the refund reply's NoResponsBean is not passed to the View, so this
         * callback carries no data.
         */
        void merVoucherRefund();
    }

    interface Presenter {

        void junStatus();

        void voucherNearList(String plon,String plat,String pageNum, String pageSize);

        void voucherUserList(String status, String pageNum, String pageSize);

        void merVoucherRefund(String voucherId, String voucherCode, VoucherUserGetRqquest request);
    }
}
