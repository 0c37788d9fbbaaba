package com.renrovo.hjsh.android.mvp.model.goodshop.activity;

import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.ShopDetailsActivityContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public class ShopDetailsActivityModel  implements ShopDetailsActivityContract.Model{
    @Override
    public Observable<BaseResponse<GetPaymentInfoBean>> getPaymentInfo(String paymentId) {
        return getPaymentInfo(paymentId);
    }

    @Override
    public Observable<BaseResponse<MerchantDetailBean>> shopDetail(MerchantDetailRequest request) {
        return shopDetail(request);
    }

    @Override
    public Observable<BaseResponse<singleSkuToPay>> merVoucherToPay(MerVoucherToPayBean bean) {
        return merVoucherToPay(bean);
    }
}
