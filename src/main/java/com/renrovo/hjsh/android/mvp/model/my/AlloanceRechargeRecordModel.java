/*
 * Supplies paged recharge records for AlloanceRechargeRecordContract by forwarding to
 * WalletApi.jintieChargeRecord.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeRecordContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

/**充值记录*/
public class AlloanceRechargeRecordModel implements AlloanceRechargeRecordContract.Model {


    @Override
    public Observable<BaseResponse<JintieChargeRecordBean>> jintieChargeRecord(String pageNo, String pageSize) {
        // Page number and page size are passed through as strings exactly as received, with no
        // defaults or checks, so the caller decides both.
        return Http.createService(WalletApi.class).jintieChargeRecord(pageNo,pageSize);
    }
}
