/*
 * Declares Retrofit endpoints for the store: goods categories and choice config, goods lists,
 * search and detail, the user's address, settlement and paying for orders. Settlement has three
 * entry points (the whole cart, the selected cart items, a single sku), and all three parse into
 * SkuInCartForSettleBean. Four pay endpoints (singleSkuToPay, selectedSkuInCartToPay,
 * merVoucherToPay and payForMerchantToPayOnline) parse into singleSkuToPay, so one bean type
 * serves each stage. Each call is a cold Observable that sends nothing until it is subscribed.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.my.SkuInCartForSettleBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.pmall.GetStoreChoiceCfgBean;
import com.renrovo.hjsh.android.model.bean.pmall.GetStoreGoodsCategoryBean;
import com.renrovo.hjsh.android.model.bean.pmall.GoodsBalanceDeduction;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsLintBean;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The category and choice-config calls take no parameters and return bare lists inside
 * BaseResponse.
 */
public interface PmallAPi {
    //首页tab 点击获取

    @GET("store/getStoreGoodsCategory")
    Observable<BaseResponse<List<GetStoreGoodsCategoryBean>>> getStoreGoodsCategory();

    //获取首页标
    @GET("store/getStoreChoiceCfg")
    Observable<BaseResponse<List<GetStoreChoiceCfgBean>>> getStoreChoiceCfg();


    /**
     * Listing and searching post different bodies but both parse into StoreGoodsLintBean, so both
     * results share one shape.
     */
    @POST("store/getStoreGoodsList")
    Observable<BaseResponse<StoreGoodsLintBean>> getStoreGoodsList(@Body RequestBody requestBody);

    @POST("store/searchStoreGoods")
    Observable<BaseResponse<StoreGoodsLintBean>> searchStoreGoods(@Body RequestBody requestBody);

    /**
     * goodsId is sent as a query string; a null goodsId is left out of the URL.
     */
    @GET("store/getGoodsDetailByGoodsId")
    Observable<BaseResponse<StoreGoodsDetailBean>> getGoodsDetailByGoodsId(@Query("goodsId") String goodsId);

    /**
     * Takes no parameters and returns a single UserAddressBean.
     */
    @GET("user/getUserAddress")
    Observable<BaseResponse<UserAddressBean>> getUserAddress();


    ///存储OPENID获取UNIONID  参数openId
    @POST("aibank/unionLogin")
    Observable<BaseResponse<String>> unionLogin(@Body RequestBody requestBody);

    //获取收银台订单详情
    @GET("v3/order/getPaymentInfo")
    Observable<BaseResponse<GetPaymentInfoBean>> getPaymentInfo(@Query("paymentId") String paymentId);
    //获取结算相关信息 v3/order/skuInCartForSettle
    @POST("v3/order/skuInCartForSettle")
    Observable<BaseResponse<SkuInCartForSettleBean>> skuInCartForSettle(@Body RequestBody requestBody);

    //获取购物车内所有选中的 sku 信息 购物车的结算
    @POST("v3/order/selectedSkuInCartForSettle")
    Observable<BaseResponse<SkuInCartForSettleBean>> selectedSkuInCartForSettle(@Body RequestBody requestBody);

    //获取结算相关信息 v3/order/singleSkuForSettle 去购买结算
    @POST("v3/order/singleSkuForSettle")
    Observable<BaseResponse<SkuInCartForSettleBean>> singleSkuForSettle(@Body RequestBody requestBody);

    //提交订单 v3/order/singleSkuToPay
    @POST("v3/order/singleSkuToPay")
    Observable<BaseResponse<singleSkuToPay>> singleSkuToPay(@Body RequestBody requestBody);

    //购物车提交订单 v3/order/selectedSkuInCartToPay
    @POST("v3/order/selectedSkuInCartToPay")
    Observable<BaseResponse<singleSkuToPay>> selectedSkuInCartToPay(@Body RequestBody requestBody);
    //   商户余额抵扣
    @GET("store/geGoodsBalanceDeduction")
    Observable<BaseResponse<GoodsBalanceDeduction>> geGoodsBalanceDeduction(@Query("skuId") String skuId, @Query("number") String number);

    //核销码 v3/order/merVoucherToPay
    @POST("v3/order/merVoucherToPay")
    Observable<BaseResponse<singleSkuToPay>> merVoucherToPay(@Body RequestBody requestBody);

    /**
     * Parses into singleSkuToPay, the same bean as the other pay endpoints above.
     */
    @POST("v3/order/payForMerchantToPayOnline")
    Observable<BaseResponse<singleSkuToPay>> payForMerchantToPayOnline(@Body RequestBody requestBody);


    /**
     * The remark reply is a bare String inside BaseResponse.
     */
    @POST("v3/order/remark")
    Observable<BaseResponse<String>> orderRemark(@Body RequestBody requestBody);

}
