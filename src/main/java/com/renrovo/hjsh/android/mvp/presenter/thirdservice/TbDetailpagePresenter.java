/*
 * Fetches product detail data for several outside shopping sources, plus related recommendations,
 * and reports each result to the view. Each method turns its request into a body with
 * RequestJsonBody where it has one, then posts it through the shared Http helper to CpsAPi or API.
 * On success it calls the matching view method, and on any failure it calls onError. Every call
 * except optimusMaterial first asks the view to show loading. The methods share only the view
 * reference, and each call is an independent request that can be made in any order.
 */
package com.renrovo.hjsh.android.mvp.presenter.thirdservice;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.OptimusMaterialRequest;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.PddGoodsDetail;
import com.renrovo.hjsh.android.model.request.jd.MYQGoodsDetailRequest;
import com.renrovo.hjsh.android.model.request.tb.GoodsTbdetailRequest;
import com.renrovo.hjsh.android.mvp.contract.thirdservice.TbDetailpageContract;
import com.renrovo.hjsh.android.mvp.model.thirdservice.TbDetailpageModel;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SystemInfoUtils;

import java.util.List;

public class TbDetailpagePresenter extends BasePresenter<TbDetailpageContract.View>
        implements TbDetailpageContract.Presenter {

    /**
     * Assigned in the constructor; the requests below build services from CpsAPi and API instead
     * of using this model.
     */
    public TbDetailpageContract.Model model;

    public TbDetailpagePresenter() {
        this.model = new TbDetailpageModel();
    }

    /**
     * This presenter never hides the loading state itself; the later call to the view's
     * goodsTbdetail or onError is the only signal that the request has ended.
     */
    @Override
    public void goodsTbdetail(GoodsTbdetailRequest goodsDetailRequest) {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(CpsAPi.class).goodsdetail(RequestJsonBody.getInstance().getRequest(goodsDetailRequest)),
                new DefaultResponseObserver<BaseResponse<Goodsdetails>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        // Any error code reaches onError, and the base observer's result is then
                        // returned unchanged.
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Goodsdetails> response) {
                        super.onSuccess(response);

                        if (mView != null) {
                            mView.goodsTbdetail(response.getData());
                        }
                    }
                });
    }

    /**
     * Takes the same request type and yields the same Goodsdetails type as goodsTbdetail, but
     * posts to goodsdetailInfo and reports through the view's goodsdetailInfo, so the two replies
     * can be told apart.
     */
    @Override
    public void goodsdetailInfo(GoodsTbdetailRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(CpsAPi.class).goodsdetailInfo(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<Goodsdetails>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Goodsdetails> response) {
                        // The view's goodsdetailInfo receives the data only while the view is
                        // still attached.
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.goodsdetailInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Asks for page 1 with a page size of 60, sorted as "new", for the given user; page and page
     * size are sent as strings.
     */
    @Override
    public void optimusMaterial(String userId) {
        OptimusMaterialRequest request = new OptimusMaterialRequest();
        request.setPage("1");
        request.setPageSize("60");
        request.setUserId(userId);
        // deviceType carries the pseudo-unique device ID itself and deviceValue carries its MD5
        // digest, each taken from a separate getPesudoUniqueID call.
        request.setDeviceType(SystemInfoUtils.getPesudoUniqueID());
        request.setDeviceValue(Md5Utils.strToMD5(SystemInfoUtils.getPesudoUniqueID()));
        request.setSort("new");
        // No loading state is shown for this request, unlike the detail calls.
        Http.post(Http.createService(API.class).getGuessLikeAndRecommendGoods(RequestJsonBody.getInstance().getRequest(request))
                , new DefaultResponseObserver<BaseResponse<List<RecommendGoodsBean>>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        // Each failure is logged first and then sent to the view.
                        XLog.d("NetWork", "版本号：" + errorMsg);
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommendGoodsBean>> response) {
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.optimusMaterial(response.getData());
                        }
                    }
                });
    }

    /**
     * getPid takes no body; the reply is a single PidSBean, which is passed to the view's getPids.
     */
    @Override
    public void getPids() {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(CpsAPi.class).getPid(),
                new DefaultResponseObserver<BaseResponse<PidSBean>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PidSBean> response) {
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.getPids(response.getData());
                        }
                    }
                });
    }

    /**
     * The PddGoodsDetail object becomes the body for the v3 detail endpoint, and the reply is
     * mapped into the same Goodsdetails type that the other detail calls use.
     */
    @Override
    public void getPddGoodsDetail(PddGoodsDetail bean) {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(CpsAPi.class).getV3PddGoodsDetail(RequestJsonBody.getInstance().getRequest(bean)),
                new DefaultResponseObserver<BaseResponse<Goodsdetails>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Goodsdetails> response) {
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.getPddGoodsDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * Follows the same flow as the other detail calls with a MYQGoodsDetailRequest body; the
     * result goes to the view's JdGoodsDetail.
     */
    @Override
    public void JdGoodsDetail(MYQGoodsDetailRequest detailRequest) {
        if (mView != null) {
            mView.showLoading();
        }
        Http.post(Http.createService(CpsAPi.class).JdGoodsDetail(RequestJsonBody.getInstance().getRequest(detailRequest)),
                new DefaultResponseObserver<BaseResponse<Goodsdetails>>() {
                    @Override
                    public String onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg);
                        }
                        return super.onFailure(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Goodsdetails> response) {
                        // The base observer's success handling runs before the view receives the
                        // data, as in every callback here.
                        super.onSuccess(response);
                        if (mView != null) {
                            mView.JdGoodsDetail(response.getData());
                        }
                    }
                });
    }
}
