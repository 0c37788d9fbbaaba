/*
 * Supplies an allowance screen with two WalletApi reads: pages of consume records and the wallet
 * balance. Both methods follow the same steps: showLoading when a view is attached, then one
 * Http.post. On failure the view gets onError before hideLoading; on success it gets hideLoading
 * before getData() is handed to the view method of the same name. The two methods share no state
 * besides mView, so they can be called in any order.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBalanceBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.my.MyAllowanceContract;
import com.renrovo.hjsh.android.mvp.model.my.MyAllowanceModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class MyAllowancePresenter extends BasePresenter<MyAllowanceContract.View> implements MyAllowanceContract.Presenter {

    MyAllowanceContract.Model model = new MyAllowanceModel();
    @Override
    public void jintieConsumeRecord(String page, String pageSize) {
        if (mView != null) mView.showLoading();
        // page and pageSize are passed through unchanged, with no "" appended.
        Http.post(Http.createService(WalletApi.class).jintieConsumeRecord(page, pageSize), new DefaultResponseObserver<BaseResponse<JintieConsumeRecordBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<JintieConsumeRecordBean> response) {
                // The super handler runs before the view is updated, the same order used in
                // walletBalance.
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.jintieConsumeRecord(response.getData());
                }

            }
        });
    }

    @Override
    public void walletBalance() {
        if (mView != null) mView.showLoading();
        Http.post(Http.createService(WalletApi.class).walletBalance(), new DefaultResponseObserver<BaseResponse<WalletBalanceBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null) {
                    // As in jintieConsumeRecord, the error is shown with no ClickUtils gate and
                    // then the loading state is cleared.
                    mView.onError(message);
                    mView.hideLoading();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<WalletBalanceBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.walletBalance(response.getData());
                }
            }
        });
    }

}
