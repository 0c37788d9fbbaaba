/*
 * Sends one request per method through Http.post, and each DefaultResponseObserver forwards its
 * result to the view. A successful refund does not notify the view directly. Instead it calls
 * voucherNearList again with the category and page it was given, so the view sees the refund only
 * as a refreshed nearby list. Loading is closed in two ways. LoadDialogUtils.onAfter() is used on
 * the nearby-list success, on the user-list success and on refund failure. The view's hideLoading
 * is used on the other failure paths and on junStatus success, and together with onAfter on
 * user-list success.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.UsedCouponContract;
import com.renrovo.hjsh.android.mvp.model.my.UsedCouponModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

/**
 * Loads nearby vouchers, the user's vouchers, and status data, and handles refunds. Callbacks
 * check that mView is still attached before using it.
 */
public class UsedCouponPresenter extends BasePresenter<UsedCouponContract.View> implements UsedCouponContract.Presenter {
    UsedCouponContract.Model model = new UsedCouponModel();

    @Override
    public void voucherNearList(String status, String page, String lng, String lat) {
        // The page size is fixed at "20". As in the other list calls, page + "" turns a null
        // page into the text "null".
        Http.post(Http.createService(GoodsShopApi.class).voucherNearList(status, page + "", "20", lng, lat), new DefaultResponseObserver<BaseResponse<VoucherList>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // On failure the view's hideLoading is used, rather than LoadDialogUtils.onAfter()
                // as on the success path.
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
                XLog.d("NetWork", "版本号：" + errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<VoucherList> baseResponse) {
                super.onSuccess(baseResponse);
                // Success closes the shared dialog through LoadDialogUtils.onAfter() rather than
                // hideLoading(). The list is delivered only while the view is attached.
                LoadDialogUtils.onAfter();
                if (mView != null) {
                    mView.voucherNearList(baseResponse.getData());
                }
            }
        });
    }

    @Override
    public void merVoucherRefund(String categoryCode, String currentPage, VoucherUserGetRqquest voucherUserGetRqquest) {
        // categoryCode and currentPage are not sent with the refund; the callback keeps them only
        // to reload the list afterwards.
        Http.post(Http.createService(GoodsShopApi.class).merVoucherRefund(RequestJsonBody.getInstance().getRequest(voucherUserGetRqquest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // The shared dialog is closed first, whether or not a view is attached and whether
                // or not the error is shown.
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick() && mView != null) {
                    // The error reaches the view only while it is attached.
                    mView.onError(errMsg);
                }
                XLog.d("NetWork", "版本号：" + errMsg);
                // super.onFailure runs whether or not the error reached the view.
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                super.onSuccess(baseResponse);
                // After a refund, the list is reloaded with the same category and page. lng and
                // lat are sent empty, not with the values of the earlier query.
                voucherNearList(categoryCode, currentPage, "", "");
            }
        });
    }

    @Override
    public void junStatus() {
        // This is the same status request and callback order as in MyFragmentPresenter, here
        // delivered to this presenter's view.
        Http.post(Http.createService(API.class).junStatus(), new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
                XLog.d("NetWork", "版本号：" + errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<JunStatusBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null) {
                    mView.junStatus(baseResponse.getData());
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void voucherUserList(String merchantId, String status, String page) {
        // The merchant id is forwarded with the status and the page, and the page size is fixed at
        // "20" as in voucherNearList.
        Http.post(Http.createService(GoodsShopApi.class).voucherUserList(merchantId, status, page + "", "20"), new DefaultResponseObserver<BaseResponse<VoucherUserListBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
                XLog.d("NetWork", "版本号：" + errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<VoucherUserListBean> baseResponse) {
                super.onSuccess(baseResponse);
                // Success closes both the shared dialog and the view's loading indicator before
                // delivering the list, while failure only calls hideLoading.
                LoadDialogUtils.onAfter();
                if (mView != null) {
                    mView.hideLoading();
                    mView.voucherUserList(baseResponse.getData());
                }
            }
        });
    }
}
