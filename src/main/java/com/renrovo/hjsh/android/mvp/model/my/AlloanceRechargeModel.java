/*
 * Wraps the card-based recharge call of WalletApi behind AlloanceRechargeContract.Model, so a
 * presenter gets an Observable of the server's string response instead of building the request
 * itself.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.request.my.ChargeJintieByCardRequest;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;

import io.reactivex.Observable;

/**
 * 现金津贴 充值
 */
public class AlloanceRechargeModel implements AlloanceRechargeContract.Model {


    @Override
    public Observable<BaseResponse<String>> chargeJintieByCard(String cardNo) {
        ChargeJintieByCardRequest request = new ChargeJintieByCardRequest();
        // The card number passed in is stored as the request's card key, and no other request
        // field is set here.
        request.setCardKey(cardNo);
        return Http.createService(WalletApi.class).chargeJintieByCard(RequestJsonBody.getInstance().getRequest(request));
    }
}
