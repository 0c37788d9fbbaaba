/*
 * Declares the contract for a goods detail screen as three nested interfaces whose methods pair up
 * by name. Each Presenter method has a Model method that returns an RxJava Observable of a
 * BaseResponse, and a View callback that takes that response's payload type. Four of the six pairs
 * carry a Goodsdetails, getPids carries a PidSBean, and optimusMaterial carries a list of
 * RecommendGoodsBean.
 */
package com.renrovo.hjsh.android.mvp.contract.thirdservice;

import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.request.PddGoodsDetail;
import com.renrovo.hjsh.android.model.request.jd.MYQGoodsDetailRequest;
import com.renrovo.hjsh.android.model.request.tb.GoodsTbdetailRequest;
import com.renrovo.hjsh.baselibrary.mvp.BaseView;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TbDetailpageContract {

    /**
     * Each callback takes the bare payload type, never the BaseResponse wrapper that the matching
     * Model method returns.
     */
    interface View extends BaseView {
         void goodsTbdetail(Goodsdetails goodsdetails);
         void goodsdetailInfo(Goodsdetails goodsdetails);
         void JdGoodsDetail(Goodsdetails goodsdetails);
         void getPids(PidSBean pidSBean);
         void getPddGoodsDetail(Goodsdetails goodsdetails);
        void optimusMaterial(List<RecommendGoodsBean> result);

    }
    interface Presenter {
         void goodsTbdetail(GoodsTbdetailRequest request);
         void goodsdetailInfo(GoodsTbdetailRequest request);
         void JdGoodsDetail(MYQGoodsDetailRequest request);
         void getPids();
         void getPddGoodsDetail(PddGoodsDetail request);
        void optimusMaterial(String categoryId);
    }
    /**
     * goodsTbdetail and goodsdetailInfo have the same request and result types, so only the method
     * chosen tells the two calls apart.
     */
    interface Model {
         Observable<BaseResponse<Goodsdetails>> goodsTbdetail(GoodsTbdetailRequest request);
         Observable<BaseResponse<Goodsdetails>> goodsdetailInfo(GoodsTbdetailRequest request);
         Observable<BaseResponse<Goodsdetails>> JdGoodsDetail(MYQGoodsDetailRequest request);
         Observable<BaseResponse<PidSBean>> getPids();
         Observable<BaseResponse<Goodsdetails>> getPddGoodsDetail(PddGoodsDetail request);
        Observable<BaseResponse<List<RecommendGoodsBean>>> optimusMaterial(String categoryId);
    }
}
