/*
 * Serves TbDetailpageContract with goods detail lookups and a recommendation feed. The detail
 * methods take GoodsTbdetailRequest, PddGoodsDetail or MYQGoodsDetailRequest, all go through
 * CpsAPi, and all return the same Goodsdetails type. getPids also uses CpsAPi, while the
 * recommendation list is the only call routed through the API interface. Every request object is
 * serialised by RequestJsonBody before it is sent.
 */
package com.renrovo.hjsh.android.mvp.model.thirdservice;

import com.renrovo.hjsh.android.model.bean.OptimusMaterialRequest;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.request.PddGoodsDetail;
import com.renrovo.hjsh.android.model.request.jd.MYQGoodsDetailRequest;
import com.renrovo.hjsh.android.model.request.tb.GoodsTbdetailRequest;
import com.renrovo.hjsh.android.mvp.contract.thirdservice.TbDetailpageContract;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.utils.SystemInfoUtils;

import io.reactivex.Observable;

import java.util.List;

public class TbDetailpageModel implements TbDetailpageContract.Model {

    @Override
    public Observable<BaseResponse<Goodsdetails>> goodsTbdetail(GoodsTbdetailRequest goodsTbdetailRequest) {
        // goodsTbdetail maps to CpsAPi.goodsdetail and goodsdetailInfo maps to
        // CpsAPi.goodsdetailInfo, and both take the same GoodsTbdetailRequest.
        return Http.createService(CpsAPi.class).goodsdetail(RequestJsonBody.getInstance().getRequest(goodsTbdetailRequest));
    }

    @Override
    public Observable<BaseResponse<Goodsdetails>> goodsdetailInfo(GoodsTbdetailRequest goodsTbdetailRequest) {
        return Http.createService(CpsAPi.class).goodsdetailInfo(RequestJsonBody.getInstance().getRequest(goodsTbdetailRequest));
    }


    @Override
    public Observable<BaseResponse<List<RecommendGoodsBean>>> optimusMaterial(String userId) {
        OptimusMaterialRequest request = new OptimusMaterialRequest();
        // The request always asks for page "1" with 60 items, sorted by the value "new", and
        // callers cannot change these.
        request.setPage("1");
        request.setPageSize("60");
        request.setUserId(userId);
        // The pseudo unique ID from SystemInfoUtils is read twice. It is stored once as deviceType
        // and once hashed by Md5Utils into deviceValue, so both fields come from the same device
        // value.
        request.setDeviceType(SystemInfoUtils.getPesudoUniqueID());
        request.setDeviceValue(Md5Utils.strToMD5(SystemInfoUtils.getPesudoUniqueID()));
        request.setSort("new");
        // The feed goes through API.getGuessLikeAndRecommendGoods, not CpsAPi, and userId is the
        // only field here that the caller supplies.
        return Http.createService(API.class).getGuessLikeAndRecommendGoods(RequestJsonBody.getInstance().getRequest(request));
    }

    @Override
    public Observable<BaseResponse<PidSBean>> getPids() {

        return Http.createService(CpsAPi.class).getPid();
    }

    @Override
    public Observable<BaseResponse<Goodsdetails>> getPddGoodsDetail(PddGoodsDetail pddGoodsDetail) {
        // A PddGoodsDetail request is sent to the getV3PddGoodsDetail endpoint.
        return Http.createService(CpsAPi.class).getV3PddGoodsDetail(RequestJsonBody.getInstance().getRequest(pddGoodsDetail));
    }

    @Override
    public Observable<BaseResponse<Goodsdetails>> JdGoodsDetail(MYQGoodsDetailRequest myqGoodsDetailRequest) {
        return Http.createService(CpsAPi.class).JdGoodsDetail(RequestJsonBody.getInstance().getRequest(myqGoodsDetailRequest));
    }

}
