/*
 * Retrofit service interface for merchant home data, store lists and details, voucher claiming,
 * listing, use and refund, evaluations and red bag lists. Each method returns an RxJava Observable
 * of BaseResponse wrapping its response bean. POST methods take a caller-built OkHttp RequestBody,
 * which Retrofit sends without conversion. GET methods pass every argument as a String @Query
 * value, so the caller must format page, pageSize, lng and lat. Retrofit URL-encodes these values
 * and omits any query parameter whose value is null. Paths have no leading slash, so they resolve
 * against the base URL's path.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.bean.home.ConfirmAddress;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.CenterCategoryBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.bean.my.RedPacketsBean;
import com.renrovo.hjsh.android.model.bean.shop.HJShopBannerTopData;
import com.renrovo.hjsh.android.model.bean.shop.MerHomeDataBean;
import com.renrovo.hjsh.android.model.bean.shop.ShopHomeBean;
import com.renrovo.hjsh.android.model.bean.sy.SelectEvaluateItemsBean;
import com.renrovo.hjsh.android.model.bean.sy.UsedDetailBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share an endpoint and differ only in response type or parameters.
 * getShopBannerTopData and merHomeData both GET v3/mer/allHomeData, parsed into
 * HJShopBannerTopData or MerHomeDataBean. centerList and centerList1 both hit
 * v3/mer/voucher/get/center/list, but centerList1 never sends categoryCode; calling centerList
 * with a null categoryCode yields the same query, because Retrofit drops null values. centerList,
 * centerList1 and voucherNearList take lng before lat, and all their arguments are Strings, so the
 * compiler cannot catch swapped coordinates; each value goes to the query name in its annotation.
 * mallVoucherUserGet returns VoucherPageBean.ListBean, the type EvenBusConfirmOrderEntity carries.
 */
public interface GoodsShopApi {
    /**
     * 首页专用
     */
    @GET("v3/mer/allHomeData")
    Observable<BaseResponse<HJShopBannerTopData>> getShopBannerTopData();

    /**
     * 商家专用
     * 商家首页
     */
    @GET("v3/mer/allHomeData")
    Observable<BaseResponse<MerHomeDataBean>> merHomeData();

    /**
     * 商家专用
     * 商家首页
     */
    @GET("v3/mer/homeData")
    Observable<BaseResponse<MerHomeDataBean>> merHomeData1();

    // 旧城区select 默认
    @POST("v3/mall/voucher/page")
    Observable<BaseResponse<VoucherPageBean>> voucherPage(@Body RequestBody body);

    // 旧城区  确认地址扫码
    @POST("v3/mer/voucher/use/confirmAddress")
    Observable<BaseResponse<ConfirmAddress>> confirmAddress(@Body RequestBody body);

    // 旧城区 确认使用
    @POST("v3/mer/voucher/use")
    Observable<BaseResponse<String>> voucherUse(@Body RequestBody body);

    //用户领取代金券
    @POST("v3/mall/voucher/user/get")
    Observable<BaseResponse<VoucherPageBean.ListBean>> mallVoucherUserGet(@Body RequestBody requestBody);

    //代金券详情
    @GET("v3/mer/voucher/detailByVoucherId")
    Observable<BaseResponse<UsedDetailBean>> voucherDetail(@Query("voucherId") String voucherId);

    //已使用代金券详情
    @GET("v3/mer/voucher/used/detail")
    Observable<BaseResponse<UsedDetailBean>> usedDetail(@Query("merchantId") String merchantId,
                                                        @Query("voucherId") String voucherId);

    //海底捞代金券扫码确认使用
    @GET("v3/mer/voucher/haidilao/select")
    Observable<BaseResponse<NoResponsBean>> haidilaoSelect(@Query("business_id") String business_id,//上送业务参数业务对应值传对应如：HH261203
                                                           @Query("voucher_id") String voucher_id,//	商家券id
                                                           @Query("sub_params") String sub_params);//非固定此处上送对应业务参数名称

    /**
     * 品质生活 门店商家列表
     */
    @POST("v3/mer/shop/list")
    Observable<BaseResponse<MerchantListBean>> shopList(@Body RequestBody requestBody);

    //领取购买的原始券
    @POST("v3/mer/voucher/user/get")
    Observable<BaseResponse<String>> voucherUserGet(@Body RequestBody requestBody);

    /**
     * 品质生活 门店商家详情
     */
    @POST("v3/mer/shop/detail")
    Observable<BaseResponse<MerchantDetailBean>> shopDetail(@Body RequestBody requestBody);

    //分页查询用户代金券
    @GET("v3/mer/voucher/user/list")
    Observable<BaseResponse<VoucherUserListBean>> voucherUserList(@Query("merchantId") String merchantId,
                                                                  @Query("status") String status,
                                                                  @Query("page") String page,
                                                                  @Query("pageSize") String pageSize);

    //品质生活 首页专用
    @GET("v3/store/homeData/202210")
    Observable<BaseResponse<ShopHomeBean>> homeData202210();
   //根据个人类别拿数据 首页专用
    @POST("v3/store/subPageData")
    Observable<BaseResponse<ShopHomeBean>> subPageData(@Body RequestBody requestBody);


    // 获取附近领券类型商家
    @GET("v3/mer/shop/typeAndVoucher")
    Observable<BaseResponse<ShopTypeBean>> typeAndVoucher();

    //分页领券中心代金券接口
    @GET("v3/mer/voucher/get/center/list")//旧城区优惠券+
    Observable<BaseResponse<VoucherList>> centerList(@Query("categoryCode") String categoryCode,
                                                     @Query("page") String page,
                                                     @Query("pageSize") String pageSize,
                                                     @Query("lng") String lng,
                                                     @Query("lat") String lat,
                                                     @Query("city") String city,
                                                     @Query("izBjShuangyong") String izBjShuangyong);

    //分页领券中心代金券接口--无分类接口
    @GET("v3/mer/voucher/get/center/list")//旧城区优惠券+
    Observable<BaseResponse<VoucherList>> centerList1(@Query("page") String page,
                                                     @Query("pageSize") String pageSize,
                                                     @Query("lng") String lng,
                                                     @Query("lat") String lat,
                                                     @Query("city") String city,
                                                     @Query("izBjShuangyong") String izBjShuangyong);

    //领券中心的列表-获取类目
    //获取分类接口(领券页面)
    @GET("v3/mer/voucher/get/center/category")
    Observable<BaseResponse<List<CenterCategoryBean>>> centerCategory();

    //获取双泳分类接口(领券页面)
    @GET("v3/mer/voucher/get/center/shuangyong/category")
    Observable<BaseResponse<List<CenterCategoryBean>>> centerShuangYongCategory();

    //品质生活 首页 代金券推荐位
    @GET("v3/mer/voucher/recommend")
    Observable<BaseResponse<List<VoucherRecommendBean>>> voucherRecommend();

    //分页查询附近代金券商家列表
    @GET("v3/mer/voucher/near/list")
    Observable<BaseResponse<VoucherList>> voucherNearList(@Query("status") String status,
                                                                @Query("page") String page,
                                                                @Query("pageSize") String pageSize,
                                                                @Query("lng") String lng,
                                                                @Query("lat") String lat);
    /**
     * 卖珺查看评论级别评价类型
     */
    @POST("v3/evaluate/selectEvaluateItems")
    Observable<BaseResponse<List<SelectEvaluateItemsBean>>> selectEvaluateItems(@Body RequestBody body);

    //买家评价评价
    @POST("v3/evaluate/addEvaluateRecord")
    Observable<BaseResponse<String>> addEvaluateRecord(@Body RequestBody body);

// 优惠券退款
    @POST("v3/mer/voucher/merVoucherRefund")
    Observable<BaseResponse<NoResponsBean>> merVoucherRefund(@Body RequestBody body);


// 商家-- 专用
// 领用后的红包展示
    //分页查询卡券任务
    @POST("redBag/getRedBagList")
    Observable<BaseResponse<RedPacketsBean>> getRedBagList(@Body RequestBody requestBody);

// 专用
//扫码后联网查询接口
    @POST("v3/mall/voucher/pageByUser")
    Observable<BaseResponse<VoucherPageBean>> pageByUser(@Body RequestBody body);
}
