/*
 * Defines a city lookup by name: the Model returns
 * Observable<BaseResponse<GetUsedCityWithPinyinBean>>, the Presenter takes the same name String,
 * and the View receives the bean.
 */
package com.renrovo.hjsh.android.mvp.contract;

import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

public interface SelectCityContract {

    interface View extends BaseView{
        /**
         * Redeclares the BaseView loading and error callbacks, so this View names them explicitly.
         */
        @Override
        void showLoading();
        @Override
        void onError(String message);
        void getUsedCityWithPinyin(GetUsedCityWithPinyinBean getUsedCityWithPinyinBean);

    }

    interface Presenter {

        void getUsedCityWithPinyin(String name);

    }
    interface Model {

        Observable<BaseResponse<GetUsedCityWithPinyinBean>> getUsedCityWithPinyin(String name);


    }

}
