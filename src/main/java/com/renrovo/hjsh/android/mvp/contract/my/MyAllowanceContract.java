/*
 * Defines the roles for the allowance screen, which makes two requests: a paged jintie consumption
 * record and the wallet balance. Each Model call returns an Observable of BaseResponse, and each
 * View callback takes the unwrapped bean.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBalanceBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 我的补助
 */
public interface MyAllowanceContract {
    interface Model {
        Observable<BaseResponse<JintieConsumeRecordBean>> jintieConsumeRecord(String pageNum,String pageSize);

        Observable<BaseResponse<WalletBalanceBean>> walletBalance();
    }

    interface View extends BaseView {

        void jintieConsumeRecord(JintieConsumeRecordBean bean);

        void walletBalance(WalletBalanceBean bean);
    }

    interface Presenter {
        void jintieConsumeRecord(String pageNum,String pageSize);

        /**
         * Needs no arguments, unlike the paged record call.
         */
        void walletBalance();
    }
}
