/*
 * Defines the three roles for charging jintie with a card string: the Model yields an Observable
 * of BaseResponse<String>, and the View callback receives a plain String.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 金贴充值
 */
public interface AlloanceRechargeContract {
    interface Model {
        Observable<BaseResponse<String>> chargeJintieByCard(String chargeCard);
    }

    interface View extends BaseView {

        void chargeJintieByCard(String chargeCard);
    }

    interface Presenter {
        void chargeJintieByCard(String chargeCard);
    }
}
