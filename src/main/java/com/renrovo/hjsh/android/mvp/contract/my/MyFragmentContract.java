/*
 * Defines the roles for the personal home page, which issues five separate requests: jun status,
 * hjqb, user info by user id, current assets and the many-merchants list. Each Model call returns
 * an Observable of BaseResponse, the View has one callback per result taking the unwrapped bean,
 * and these signatures impose no call order.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.my.HjqbBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 我的主页
 */
public interface MyFragmentContract {

    interface Model {

        Observable<BaseResponse<JunStatusBean>> junStatus();

        /**
         * Spelled gethjqb here but getHjqb on the View and Presenter, so search both spellings
         * when renaming.
         */
        Observable<BaseResponse<HjqbBean>> gethjqb();

        Observable<BaseResponse<UserInfoByUserIdBean>> getUserInfoByUserId(String uersId);

        Observable<BaseResponse<AssetsCurrentBean>> getAssetsCurrent();

        Observable<BaseResponse<GetManyMerchantsBean>> getManyMerchants();
    }

    interface View extends BaseView {

        void junStatus(JunStatusBean bean);

        void getHjqb(HjqbBean bean);

        void getUserInfoByUserId(UserInfoByUserIdBean userInfoBean);

        void getAssetsCurrent(AssetsCurrentBean bean);

        void getManyMerchants(GetManyMerchantsBean bean);
    }

    interface Presenter {

        void junStatus();

        void getHjqb();

        void getUserInfoByUserId(String userId);

        void getAssetsCurrent();

        void getManyMerchants();
    }
}
