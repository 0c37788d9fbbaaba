/*
 * Declares Retrofit endpoints for placing a merchant payment order and creating a pre-order, and
 * for reading discount and user information. Each call is a cold Observable of BaseResponse that
 * sends nothing until it is subscribed.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderZfbBean;
import com.renrovo.hjsh.android.model.bean.my.BobUserInfo;
import com.renrovo.hjsh.android.model.bean.pay.DiscountInfo;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayAPI {
    /**
     * Parses into the same UnionPayPlaceOrderZfbBean as MerchantApi.zfbuserBuyMerPaymentVoucher.
     */
    @POST("v3/mer/payOrder")
    Observable<BaseResponse<UnionPayPlaceOrderZfbBean>>  unionPayPlaceOrderZfb(@Body RequestBody requestBody);

    /**
     * The pre-order reply is a bare String inside BaseResponse.
     */
    @POST("bop/createPreOrderIOS")
    Observable<BaseResponse<String>>  createPreOrder(@Body RequestBody requestBody);

    //折扣信息
    @GET("bop/getDiscountInfo")
    Observable<BaseResponse<DiscountInfo>>  getDiscountInfo(@Query("merchantId") String merchantId);

    //获取用户信息
    @GET("bop/getBopUserInfo")
    Observable<BaseResponse<BobUserInfo>>  getBopUserInfo();
}
