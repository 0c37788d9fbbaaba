/*
 * Lists a user's vouchers and requests refunds on them through GoodsShopApi. voucherUserList posts
 * a fixed page size of "20" and hands the VoucherUserListBean to the view. merVoucherRefund
 * serialises a VoucherUserGetRqquest with RequestJsonBody and notifies the view when the call
 * succeeds. On failure, both requests write the message to XLog under the tag "NetWork" after the
 * UI step.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.MyCouponContract;
import com.renrovo.hjsh.android.mvp.model.my.MyCouponModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter{

    MyCouponContract.Model model = new MyCouponModel();
    @Override
    public void voucherUserList(String status,String page) {
        // The first argument is always empty and page has "" appended, so status "1" with page "3"
        // sends "", "1", "3", "20". No showLoading is called here, though both callbacks hide the
        // loading state.
        Http.post(Http.createService(GoodsShopApi.class).voucherUserList("",status,page+"","20"), new DefaultResponseObserver<BaseResponse<VoucherUserListBean>>() {

            @Override
            public String onFailure(String code, String message) {
                if (mView != null){
                    // Failure hides the loading state and shows the message with no ClickUtils
                    // gate; the message is then logged.
                    mView.hideLoading();
                    mView.onError(message);
                }
                XLog.d("NetWork","版本号："+ message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<VoucherUserListBean> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.hideLoading();
                    mView.voucherUserList(response.getData());
                }
            }
        });
    }

    @Override
    public void merVoucherRefund(String operation, String ids, VoucherUserGetRqquest voucherUserGetRqquest) {
        // The request body is the JSON form of voucherUserGetRqquest produced by
        // RequestJsonBody.getInstance().getRequest.
        Http.post(Http.createService(GoodsShopApi.class).merVoucherRefund(RequestJsonBody.getInstance().getRequest(voucherUserGetRqquest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

            @Override
            public String onFailure(String code, String message) {
                // The dialog is closed through LoadDialogUtils only on failure. On success
                // mView.merVoucherRefund() is called with no data, and mView is null-checked
                // on both paths.
                LoadDialogUtils.onAfter();
                // The message is shown only when ClickUtils.isFastClick() returns true and a view
                // is attached, but it is logged on every failure.
                if (ClickUtils.isFastClick() && mView != null)
                    mView.onError(message);
                XLog.d("NetWork","版本号："+ message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                // super.onSuccess runs first; the response data is not passed on, so the view only
                // learns that the call completed.
                super.onSuccess(response);
                if (mView != null) {
                    mView.merVoucherRefund();
                }
            }
        });
    }

}
