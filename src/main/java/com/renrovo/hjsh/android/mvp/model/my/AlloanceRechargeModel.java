package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * 现金津贴 充值
 */
public class AlloanceRechargeModel implements AlloanceRechargeContract.Model {


    @Override
    public Observable<BaseResponse<String>> chargeJintieByCard(String cardNo) {
        return chargeJintieByCard(cardNo);
    }
}
