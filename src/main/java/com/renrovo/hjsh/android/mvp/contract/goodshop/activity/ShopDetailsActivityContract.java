/*
 * Defines three calls (merchant detail, voucher payment and payment info lookup), each a Model
 * method returning Observable<BaseResponse<T>>, a void Presenter method with the same argument and
 * a View method receiving T.
 */
package com.renrovo.hjsh.android.mvp.contract.goodshop.activity;

import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface ShopDetailsActivityContract {
    interface Model {
        Observable<BaseResponse<MerchantDetailBean>> shopDetail(MerchantDetailRequest request);
        Observable<BaseResponse<singleSkuToPay>> merVoucherToPay(MerVoucherToPayBean request);
        Observable<BaseResponse<GetPaymentInfoBean>> getPaymentInfo(String out_trade_no);


    }
    interface Presenter {
        void shopDetail(MerchantDetailRequest request);
        void merVoucherToPay(MerVoucherToPayBean request);
        void getPaymentInfo(String out_trade_no);

    }
    interface View extends BaseView{
        void shopDetail(MerchantDetailBean merchantDetailBean);
        /**
         * Receives a second String, pay, that the Model's merVoucherToPay does not return, so the
         * presenter must supply it alongside the singleSkuToPay result.
         */
        void merVoucherToPay(singleSkuToPay singleskutopay,String pay);
        void getPaymentInfo(GetPaymentInfoBean getPaymentInfoBean);

    }
}
