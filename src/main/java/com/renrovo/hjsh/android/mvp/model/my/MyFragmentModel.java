/*
 * Collects five independent reads for MyFragmentContract. User info by id and junStatus go through
 * the API interface, while the current assets, many-merchants and hjqb calls go through WalletApi.
 * Each method builds its service through Http.createService and returns the Observable as is,
 * without combining or storing results. The presenter therefore decides which of them to request
 * and how to merge them.
 */
package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.my.HjqbBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyFragmentContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.baselibrary.network.Http;

import io.reactivex.Observable;

public class MyFragmentModel implements MyFragmentContract.Model {


    @Override
    public Observable<BaseResponse<UserInfoByUserIdBean>> getUserInfoByUserId(String userId) {
        // The user id is forwarded unchanged, and no check for a null or empty id is made here.
        return Http.createService(API.class).getUserInfoByUserId(userId);
    }

    @Override
    public Observable<BaseResponse<JunStatusBean>> junStatus() {
        return Http.createService(API.class).junStatus();
    }

    @Override
    public Observable<BaseResponse<AssetsCurrentBean>> getAssetsCurrent() {
        return Http.createService(WalletApi.class).getAssetsCurrent();
    }

    @Override
    public Observable<BaseResponse<GetManyMerchantsBean>> getManyMerchants() {
        return Http.createService(WalletApi.class).getManyMerchants();
    }

    @Override
    public Observable<BaseResponse<HjqbBean>> gethjqb() {
        // The contract method gethjqb maps onto WalletApi.hjqb, so a search for one name will not
        // find the other.
        return Http.createService(WalletApi.class).hjqb();
    }

}
