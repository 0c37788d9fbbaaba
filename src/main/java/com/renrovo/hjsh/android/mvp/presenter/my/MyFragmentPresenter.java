/*
 * Fetches the data behind a user profile screen: the user's info by id, a status record, current
 * assets, a merchant list and a wallet record. Each one is fetched with its own POST request, and
 * the requests do not depend on each other. Every method builds a service from API.class or
 * WalletApi.class through Http.createService, and Http.post runs the call with a
 * DefaultResponseObserver whose callbacks reach the view through mView. The only state the
 * callbacks share is mView, and each checks it for null so that a response arriving with no view
 * attached is dropped. No method here shows a loading indicator, but every success and failure
 * path hides it.
 */
package com.renrovo.hjsh.android.mvp.presenter.my;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.my.HjqbBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.my.MyFragmentContract;
import com.renrovo.hjsh.android.mvp.model.my.MyFragmentModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class MyFragmentPresenter extends BasePresenter<MyFragmentContract.View> implements MyFragmentContract.Presenter {
    MyFragmentContract.Model model = new MyFragmentModel();

    @Override
    public void getUserInfoByUserId(String userId) {
        // userId is passed to the service unchanged, and the outcome reaches the view either as
        // getUserInfoByUserId with the response data or as onError with the server's message.
        Http.post(Http.createService(API.class).getUserInfoByUserId(userId), new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
                XLog.d("NetWork", "版本号：" + errMsg);
                // The return value comes from DefaultResponseObserver's own onFailure, which runs
                // after the view has been told.
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoByUserIdBean> baseResponse) {
                // The parent's onSuccess runs before the view is touched, so its handling happens
                // first.
                super.onSuccess(baseResponse);
                if (mView != null) {
                    mView.hideLoading();
                    mView.getUserInfoByUserId(baseResponse.getData());
                }
            }
        });
    }

    @Override
    public void junStatus() {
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
                    // Unlike the other methods here, the data is delivered before hideLoading, so
                    // the indicator is still up while the view handles the status.
                    mView.junStatus(baseResponse.getData());
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void getAssetsCurrent() {
        // This request and the two after it use WalletApi rather than API, and their failure paths
        // report the error before hiding the loading indicator.
        Http.post(Http.createService(WalletApi.class).getAssetsCurrent(), new DefaultResponseObserver<BaseResponse<AssetsCurrentBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg);
                    mView.hideLoading();
                }
                // No log line is written on this failure path.
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<AssetsCurrentBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null) {
                    mView.hideLoading();
                    mView.getAssetsCurrent(baseResponse.getData());
                }
            }
        });
    }

    @Override
    public void getManyMerchants() {
        Http.post(Http.createService(WalletApi.class).getManyMerchants(), new DefaultResponseObserver<BaseResponse<GetManyMerchantsBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // The message is logged whether or not a view is attached.
                XLog.d("NetWork", "版本号：" + errMsg);
                if (mView != null) {
                    mView.onError(errMsg);
                    mView.hideLoading();
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<GetManyMerchantsBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null) {
                    mView.hideLoading();
                    mView.getManyMerchants(baseResponse.getData());
                }
            }
        });
    }

    @Override
    public void getHjqb() {
        // The service method is hjqb(), while this method and the view callback are named getHjqb.
        Http.post(Http.createService(WalletApi.class).hjqb(), new DefaultResponseObserver<BaseResponse<HjqbBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg);
                    mView.hideLoading();
                }
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<HjqbBean> baseResponse) {
                super.onSuccess(baseResponse);
                if (mView != null) {
                    mView.hideLoading();
                    mView.getHjqb(baseResponse.getData());
                }
            }

        });
    }


}
