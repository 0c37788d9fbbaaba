package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 优惠券钱包
 */
public interface MyCouponContract {
    /**
     * Coupon wallet: a paged list of the user's vouchers, plus a refund of one voucher.
     */
    interface Model {
        Observable<BaseResponse<VoucherUserListBean>> voucherUserList(String pageNum, String pageSize);

        /**
         * Refund takes the voucher id and code alongside the request body, but only the body is
         * sent; the reply carries only a NoResponsBean.
         */
        Observable<BaseResponse<NoResponsBean>> merVoucherRefund(String voucherId, String voucherCode, VoucherUserGetRqquest request);

    }

    interface View extends BaseView {

        void voucherUserList(VoucherUserListBean bean);

        /**
         * The refund callback receives no reply data.
         */
        void merVoucherRefund();
    }

    interface Presenter {
        void voucherUserList(String pageNum, String pageSize);

        void merVoucherRefund(String voucherId, String voucherCode, VoucherUserGetRqquest request);
    }
}
