/*
 * Backs MyAllowanceContract with two independent WalletApi reads: paged consumption records and
 * the wallet balance. Neither method depends on the other, so a presenter may call them in any
 * order.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBalanceBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyAllowanceContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

/**
 * 现金津贴
 */
public class MyAllowanceModel implements MyAllowanceContract.Model {


    @Override
    public Observable<BaseResponse<JintieConsumeRecordBean>> jintieConsumeRecord(String pageNo, String pageSize) {
        // Unlike the order and coupon models, the page size here comes from the caller instead of
        // a fixed value.
        return Http.createService(WalletApi.class).jintieConsumeRecord(pageNo,pageSize);
    }

    @Override
    public Observable<BaseResponse<WalletBalanceBean>> walletBalance() {
        return Http.createService(WalletApi.class).walletBalance();
    }
}
