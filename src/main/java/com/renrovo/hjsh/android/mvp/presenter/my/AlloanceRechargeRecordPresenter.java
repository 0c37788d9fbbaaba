/*
 * Fetches charge records from WalletApi and forwards them to the view, showing a loading state for
 * the length of the request when a view is attached.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeRecordContract;
import com.renrovo.hjsh.android.mvp.model.my.AlloanceRechargeRecordModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

/**
 * Loads one page of charge records. page and pageSize are sent to WalletApi.jintieChargeRecord
 * without any conversion.
 */
public class AlloanceRechargeRecordPresenter extends BasePresenter<AlloanceRechargeRecordContract.View> implements AlloanceRechargeRecordContract.Presenter {

    AlloanceRechargeRecordContract.Model model = new AlloanceRechargeRecordModel();
    @Override
    public void jintieChargeRecord(String page, String pageSize) {
        // showLoading is matched by a hideLoading in each callback, so the loading state ends on
        // both success and failure as long as the view is still attached.
        if (mView != null) mView.showLoading();
        Http.post(Http.createService(WalletApi.class).jintieChargeRecord(page, pageSize), new DefaultResponseObserver<BaseResponse<JintieChargeRecordBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    // onError comes before hideLoading and has no ClickUtils gate, so every
                    // failure message reaches an attached view.
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<JintieChargeRecordBean> response) {
                super.onSuccess(response);
                if (mView != null){
                    mView.hideLoading();
                    // The JintieChargeRecordBean from getData() is delivered as received, after
                    // the loading state is hidden.
                    mView.jintieChargeRecord(response.getData());
                }
            }
        });
    }
}
