package com.renrovo.hjsh.android.mvp.model.my;

import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.my.HjqbBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyFragmentContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * Holds no fields, so instances share no state between callers.
 */
public class MyFragmentModel implements MyFragmentContract.Model {


    @Override
    public Observable<BaseResponse<UserInfoByUserIdBean>> getUserInfoByUserId(String userId) {
        return getUserInfoByUserId(userId);
    }

    @Override
    public Observable<BaseResponse<JunStatusBean>> junStatus() {
        return junStatus();
    }

    @Override
    public Observable<BaseResponse<AssetsCurrentBean>> getAssetsCurrent() {
        return getAssetsCurrent();
    }

    @Override
    public Observable<BaseResponse<GetManyMerchantsBean>> getManyMerchants() {
        return getManyMerchants();
    }

    @Override
    public Observable<BaseResponse<HjqbBean>> gethjqb() {
        return gethjqb();
    }

}
