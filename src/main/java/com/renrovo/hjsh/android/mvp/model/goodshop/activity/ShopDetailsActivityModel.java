/*
 * Backs a shop detail screen with three stateless network calls spread over two service
 * interfaces. shopDetail goes to GoodsShopApi, while getPaymentInfo and merVoucherToPay both go to
 * PmallAPi. Request objects are turned into JSON bodies through RequestJsonBody, while
 * getPaymentInfo sends its id as a plain argument.
 */
package com.renrovo.hjsh.android.mvp.model.goodshop.activity;

import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.ShopDetailsActivityContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

public class ShopDetailsActivityModel  implements ShopDetailsActivityContract.Model{
    /**
     * getPaymentInfo is the only call here that sends a bare string instead of a JSON body.
     */
    @Override
    public Observable<BaseResponse<GetPaymentInfoBean>> getPaymentInfo(String paymentId) {
        return Http.createService(PmallAPi.class).getPaymentInfo(paymentId);
    }

    @Override
    public Observable<BaseResponse<MerchantDetailBean>> shopDetail(MerchantDetailRequest request) {
        return Http.createService(GoodsShopApi.class).shopDetail(RequestJsonBody.getInstance().getRequest(request));
    }

    /**
     * Goes through PmallAPi like getPaymentInfo rather than GoodsShopApi like shopDetail, so both
     * payment calls depend on the same service interface.
     */
    @Override
    public Observable<BaseResponse<singleSkuToPay>> merVoucherToPay(MerVoucherToPayBean bean) {
        return Http.createService(PmallAPi.class).merVoucherToPay(RequestJsonBody.getInstance().getRequest(bean));
    }
}
