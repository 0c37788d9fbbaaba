/*
 * Fetches the pinyin-indexed city list for a business flag and shows it in the attached view,
 * wrapping the request in loading feedback. getUsedCityWithPinyin shows loading and posts through
 * Http. Its observer then either hands the data on or reports a message, and every use of mView is
 * null-checked.
 */
package com.renrovo.hjsh.android.mvp.presenter;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.SelectCityContract;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class SelectCityPresenter extends BasePresenter<SelectCityContract.View> implements SelectCityContract.Presenter {


    /**
     * businessFlag is passed to the API as-is, not wrapped by RequestJsonBody.
     */
    @Override
    public void getUsedCityWithPinyin(String businessFlag) {
        if (mView!=null) {
            mView.showLoading();
        }
        Http.post(Http.createService(API.class).getUsedCityWithPinyin(businessFlag), new DefaultResponseObserver<BaseResponse<GetUsedCityWithPinyinBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (ClickUtils.isFastClick()) {
                    // A message that StringUtils.isNull flags is replaced by a generic
                    // network-error text, so the view never gets an empty error. This only happens
                    // inside the ClickUtils.isFastClick() gate.
                    if (StringUtils.isNull(message)) {
                        message = "网络请求异常，请稍后重试";
                    }
                    if (mView != null)
                    {
                        mView.onError(message);
                    }
                }
                // The failure is logged under the NetWork tag every time, outside the gate.
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetUsedCityWithPinyinBean> response) {
                super.onSuccess(response);
                // LoadDialogUtils.onAfter() is called on the success path before the data reaches
                // the view.
                LoadDialogUtils.onAfter();
                if (mView != null) {
                    mView.getUsedCityWithPinyin(response.getData());
                }

            }
        });
    }


}
