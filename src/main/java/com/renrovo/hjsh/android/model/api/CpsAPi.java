/*
 * Retrofit service interface for CPS goods paging, categories, search and detail lookups,
 * promotion links, platform authorization, Alipay binding, favorites and order repair. Each method
 * returns an RxJava Observable of BaseResponse typed to the expected data, and as with any
 * Retrofit call, no request is sent until that Observable is subscribed. Every POST takes one
 * caller-built OkHttp RequestBody, which Retrofit sends without conversion, so the caller owns its
 * content type and fields. The three GETs take no arguments. Paths have no leading slash, so they
 * resolve against the base URL's path, and the v3/ prefix that some carry is part of the path
 * sent.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.CpsGoodSBean;
import com.renrovo.hjsh.android.model.bean.CpsGoodsCateGoryBean;
import com.renrovo.hjsh.android.model.bean.CpsSearchBean;
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.model.bean.MutliDimensionBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.bean.ZfbBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.my.ZydcOrderBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CpsAPi {
    /**
     * Unlike most goods endpoints below, this path has no v3/ prefix, so it resolves one level
     * higher under the base URL.
     */
    @POST("user/bindAlipayUser")
    Observable<BaseResponse<NoResponsBean>> bindAlipayUser(@Body RequestBody body);

    // 拼多多CPS分页选择商品
    @POST("v3/cps/getCpsGoods")
    Observable<BaseResponse<HomeCpsGoodsBean>> getCpsGoods(@Body RequestBody requestBody);

    //拼多多云端接口获取推广地址
    @POST("cps/getCpsGoodsUrl")
    Observable<BaseResponse<CpsGoodSBean>> getCpsGoodsUrl(@Body RequestBody requestBody);

    @POST("auth/getAlipayAuthSignedParams")
    Observable<BaseResponse<ZfbBean>> getAlipayAuthSignedParams(@Body RequestBody requestBody);

    //CPS分类商品智能分类
    @POST("cps/getMutliDimension")
    Observable<BaseResponse<List<MutliDimensionBean>>> getMutliDimension(@Body RequestBody requestBody);

    /**
     * The payload type is plain String, as with changeStatus, tbAuth, authority, deauthorization
     * and repairOrder; no bean is mapped for these six.
     */
    @POST("zhuanche/getUrl")
    Observable<BaseResponse<String>> getZhuanCheUrl(@Body RequestBody requestBody);

    //查询专车订单
    @POST("zydc/getOrder")
    Observable<BaseResponse<ZydcOrderBean>> getZydcOrder(@Body RequestBody requestBody);

    /**
     * Returns a List as the payload directly, as getMutliDimension and getCpsGoodsCategory also
     * do.
     */
    @POST("cps/optimusMaterial")
    Observable<BaseResponse<List<RecommendGoodsBean>>> optimusMaterial(@Body RequestBody requestBody);

    @POST("favorites/changeStatus")
    Observable<BaseResponse<String>> changeStatus(@Body RequestBody requestBody);

    @POST("v3/cps/universal/parse")
   Observable<BaseResponse<CpsSearchBean>> cpsSearch(@Body RequestBody requestBody);

    /**
     * Has no arguments, so Retrofit sends a bare GET with no body or query, as it does for getPid
     * and isAuthority.
     */
    @GET("v3/cps/getCpsGoodsCategory")
    Observable<BaseResponse<List<CpsGoodsCateGoryBean>>> getCpsGoodsCategory();

    /**
     * Uses the same path as getV3PddGoodsDetail, and only the response type differs: TKlBean here,
     * Goodsdetails there. Choosing the method decides how the same server data is parsed.
     */
    @POST("v3/cps/pdd/goods/detail")
    Observable<BaseResponse<TKlBean>> getPddGoodsDetail(@Body RequestBody requestBody);//拼多多商品详情

    /**
     * Uses the same path as JdGoodsDetail but parses the response into TKlBean rather than
     * Goodsdetails.
     */
    @POST("v3/cps/jd/goods/detail")
    Observable<BaseResponse<TKlBean>> getMYQGoodsDetail(@Body RequestBody requestBody);//美约圈商品详情

    /**
     * Uses the same path as goodsdetail but parses into TKlBean; goodsdetailInfo uses the separate
     * path v3/cps/taobao/goods/info with Goodsdetails.
     */
    @POST("v3/cps/taobao/goods/detail")
    Observable<BaseResponse<TKlBean>> queryGooodsInfo(@Body RequestBody requestBody);

    @GET("v3/cps/getPids")
    Observable<BaseResponse<PidSBean>> getPid();//获取PID

    /**
     * Counterpart of getPddGoodsDetail on the same path, typed as Goodsdetails instead of TKlBean.
     */
    @POST("v3/cps/pdd/goods/detail")
    Observable<BaseResponse<Goodsdetails>> getV3PddGoodsDetail(@Body RequestBody requestBody);//东北拼多多商品详情

    @POST("v3/cps/taobao/auth")
    Observable<BaseResponse<String>> tbAuth(@Body RequestBody requestBody);//淘系授权

    @POST("v3/cps/taobao/goods/info")
    Observable<BaseResponse<Goodsdetails>> goodsdetailInfo(@Body RequestBody requestBody);//淘系商品详情

    @GET("v3/cps/pdd/isAuthority")
    Observable<BaseResponse<Boolean>> isAuthority();

    @POST("v3/cps/pdd/authority")
    Observable<BaseResponse<String>> authority(@Body RequestBody requestBody);

    /**
     * Counterpart of getMYQGoodsDetail on the same path, typed as Goodsdetails instead of TKlBean.
     */
    @POST("v3/cps/jd/goods/detail")
    Observable<BaseResponse<Goodsdetails>> JdGoodsDetail(@Body RequestBody requestBody);

    /**
     * Its path is tbAuth's path plus /cancel; both take a body and return a String payload.
     */
    @POST("v3/cps/taobao/auth/cancel")
    Observable<BaseResponse<String>> deauthorization(@Body RequestBody requestBody);//淘系取消授权



    /**
     * Counterpart of queryGooodsInfo on the same path, typed as Goodsdetails instead of TKlBean.
     */
    @POST("v3/cps/taobao/goods/detail")
    Observable<BaseResponse<Goodsdetails>> goodsdetail(@Body RequestBody requestBody);//淘系商品详情
    @POST("v3/cps/repairOrder")
    Observable<BaseResponse<String>> repairOrder(@Body RequestBody requestBody);//补单



}
