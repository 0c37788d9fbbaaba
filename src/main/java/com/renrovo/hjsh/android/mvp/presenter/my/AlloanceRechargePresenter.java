/*
 * Recharges an allowance balance with a card key. chargeJintieByCard wraps the key in a
 * ChargeJintieByCardRequest, serialises it with RequestJsonBody and posts it to
 * WalletApi.chargeJintieByCard. The view sees showLoading before the request. After that it gets
 * either onError followed by hideLoading, or hideLoading followed by chargeJintieByCard with the
 * returned string.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.ChargeJintieByCardRequest;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeContract;
import com.renrovo.hjsh.android.mvp.model.my.AlloanceRechargeModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class AlloanceRechargePresenter extends BasePresenter<AlloanceRechargeContract.View> implements AlloanceRechargeContract.Presenter {

    AlloanceRechargeContract.Model model = new AlloanceRechargeModel();
    @Override
    public void chargeJintieByCard(String key) {
        // A new request object is built on every call and the key is set on it as given; an empty
        // or null key is not checked here.
        ChargeJintieByCardRequest chargeJintieByCardRequest = new ChargeJintieByCardRequest();
        chargeJintieByCardRequest.setCardKey(key);

        if (mView != null) mView.showLoading();
        Http.post(Http.createService(WalletApi.class).chargeJintieByCard(RequestJsonBody.getInstance().getRequest(chargeJintieByCardRequest)), new DefaultResponseObserver<BaseResponse<String>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                if (mView != null){
                    mView.hideLoading();
                    // The result is the response's string data, passed on unparsed.
                    mView.chargeJintieByCard(response.getData());
                }
            }
        });
    }
}
