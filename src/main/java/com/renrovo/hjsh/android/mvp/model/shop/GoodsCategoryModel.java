package com.renrovo.hjsh.android.mvp.model.shop;

import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsCategoryContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * Holds no fields, so instances share no state between callers.
 */
public class GoodsCategoryModel implements GoodsCategoryContract.Model {

    @Override
    public Observable<BaseResponse<VoucherUserListBean>> catsCategorys(String cats) {
        return catsCategorys(cats);
    }

}
