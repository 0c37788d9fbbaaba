/*
 * Defines the roles for fetching one page of jintie charge records; the Model wraps a
 * JintieChargeRecordBean in BaseResponse, and the View receives the bean unwrapped.
 */
package com.renrovo.hjsh.android.mvp.contract.my;

import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

/**
 * @desc: 金贴充值记录
 */
public interface AlloanceRechargeRecordContract {
    interface Model {
        /**
         * Page number comes before page size, and both travel as strings.
         */
        Observable<BaseResponse<JintieChargeRecordBean>> jintieChargeRecord(String pageNum,String pageSize);
    }

    interface View extends BaseView {

        void jintieChargeRecord(JintieChargeRecordBean bean);
    }

    interface Presenter {
        void jintieChargeRecord(String pageNum,String pageSize);
    }
}
