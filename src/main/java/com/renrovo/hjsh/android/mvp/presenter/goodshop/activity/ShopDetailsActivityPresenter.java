/*
 * Issues three independent requests for the shop details screen and routes each response to the
 * matching mView callback. getPaymentInfo posts a raw payment id to PmallAPi. shopDetail posts a
 * MerchantDetailRequest wrapped by RequestJsonBody to GoodsShopApi, and merVoucherToPay posts a
 * wrapped MerVoucherToPayBean to PmallAPi. Each request goes through Http.post with an anonymous
 * DefaultResponseObserver. The calls share no state beyond mView, so their order does not matter.
 */
package com.renrovo.hjsh.android.mvp.presenter.goodshop.activity;

import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.ShopDetailsActivityContract;
import com.renrovo.hjsh.android.mvp.model.goodshop.activity.ShopDetailsActivityModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

/**
 * Presenter for the shop details screen: it loads merchant details and payment info and starts
 * voucher payment. Only some of its mView calls are null-checked.
 */
public class ShopDetailsActivityPresenter extends BasePresenter<ShopDetailsActivityContract.View> implements ShopDetailsActivityContract.Presenter {
    ShopDetailsActivityContract.Model model=new ShopDetailsActivityModel();

    @Override
    public void getPaymentInfo(String paymentId) {
        // The payment id goes to the service as-is rather than wrapped by RequestJsonBody.
        // Failures and results reach the view only while one is attached.
        Http.post(Http.createService(PmallAPi.class).getPaymentInfo(paymentId), new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.getPaymentInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void shopDetail(MerchantDetailRequest request) {

        Http.post(Http.createService(GoodsShopApi.class).shopDetail(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<MerchantDetailBean>>() {
            @Override
            public String onFailure(String code, String message) {

                if (mView != null) {
                    mView.onError(message);
                }
                // The failure message is also logged under the NetWork tag whether or not a view
                // is attached.
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<MerchantDetailBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.shopDetail(response.getData());
                }
            }
        });

    }

    @Override
    public void merVoucherToPay(MerVoucherToPayBean request) {
        // The request parameter is read inside the observer, so it must stay effectively final.
        Http.post(Http.createService(PmallAPi.class).merVoucherToPay(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {
            @Override
            public String onFailure(String code, String message) {
                // Failure is only passed on to the base observer; the view gets no onError for
                // this request.
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<singleSkuToPay> response) {
                super.onSuccess(response);
                // The pay type is read from the captured method argument, so the view receives the
                // returned singleSkuToPay together with the pay type that was requested.
                mView.merVoucherToPay(response.getData(),request.getPayType());

            }
        });

    }
}
