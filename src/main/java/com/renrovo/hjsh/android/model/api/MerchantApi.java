/*
 * Declares Retrofit endpoints for the merchant side: keyword search, privilege settings, payment
 * and group-buy vouchers, voucher keys, daily settlement lists and merchant admin management.
 * Every method returns an RxJava Observable of BaseResponse. No request is sent until something
 * subscribes, and each subscription sends its own request. POST methods take a RequestBody that
 * the caller has already encoded, and GET methods take plain String query parameters. Paths are
 * relative and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.CheckMerVoucherKeyBean;
import com.renrovo.hjsh.android.model.bean.DayAccountBean;
import com.renrovo.hjsh.android.model.bean.DayAccountDetailsBean;
import com.renrovo.hjsh.android.model.bean.GetMerPaymentVoucherDetailBean;
import com.renrovo.hjsh.android.model.bean.MerCheckedVoucherListBean;
import com.renrovo.hjsh.android.model.bean.MerGrouponVoucherDetailBean;
import com.renrovo.hjsh.android.model.bean.MerPaymentVoucherDetailBean;
import com.renrovo.hjsh.android.model.bean.MerchantByKeyWordsBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderZfbBean;
import com.renrovo.hjsh.android.model.bean.UserPaymentVoucherListBean;
import com.renrovo.hjsh.android.model.bean.merchants.ManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.merchants.MerAdminListBean;
import com.renrovo.hjsh.android.model.bean.shop.MerPrivilegeInfoBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MerchantApi {
    /**
     * The matches come back as a bare List inside BaseResponse rather than in a wrapper bean, and
     * the search fields are whatever the caller puts in the body.
     */
    @POST("merchant/getMerchantByKeyWords")
    Observable<BaseResponse<List<MerchantByKeyWordsBean>>> getMerchantByKeyWords(@Body RequestBody requestBody);

    @POST("merCoupon/saveMerPrivilegeInfo")
    Observable<BaseResponse<NoResponsBean>> saveMerPrivilegeInfo(@Body RequestBody requestBody);

    /**
     * merchantId is appended as ?merchantId=...; if the argument is null, Retrofit drops the
     * parameter instead of sending it empty.
     */
    @GET("merCoupon/getMerPrivilegeInfo")
    Observable<BaseResponse<MerPrivilegeInfoBean>> getMerPrivilegeInfo(@Query("merchantId") String merchantId);

    @POST("merCoupon/userPaymentVoucherList")
    Observable<BaseResponse<UserPaymentVoucherListBean>> userPaymentVoucherList(@Body RequestBody requestBody);

    /**
     * Posts to the same path as zfbuserBuyMerPaymentVoucher below; the two differ only in the bean
     * the reply is parsed into, so the caller must pick the method whose bean matches the reply it
     * expects.
     */
    @POST("merCoupon/userBuyMerPaymentVoucher")
    Observable<BaseResponse<UnionPayPlaceOrderBean>> userBuyMerPaymentVoucher(@Body RequestBody requestBody);

    /**
     * Parses into UnionPayPlaceOrderZfbBean, the same bean that PayAPI.unionPayPlaceOrderZfb
     * returns.
     */
    @POST("merCoupon/userBuyMerPaymentVoucher")
    Observable<BaseResponse<UnionPayPlaceOrderZfbBean>> zfbuserBuyMerPaymentVoucher(@Body RequestBody requestBody);

    @POST("merCoupon/userRefundPaymentVoucher")
    Observable<BaseResponse<String>> userRefundPaymentVoucher(@Body RequestBody requestBody);

    /**
     * The voucher is looked up by voucherCode alone, sent as a query string;
     * getMerGrouponVoucherDetail uses the same parameter name.
     */
    @GET("merCoupon/getMerPaymentVoucherDetail")
    Observable<BaseResponse<MerPaymentVoucherDetailBean>> getMerPaymentVoucherDetail(@Query("voucherCode") String voucherCode);

    @POST("merCoupon/getMerCheckedVoucherList")
    Observable<BaseResponse<MerCheckedVoucherListBean>> getMerCheckedVoucherList(@Body RequestBody requestBody);

    /**
     * Parses into the same CheckMerVoucherKeyBean as useMerVoucherKey below, so both replies share
     * one shape.
     */
    @POST("merCoupon/checkMerVoucherKey")
    Observable<BaseResponse<CheckMerVoucherKeyBean>> checkMerVoucherKey(@Body RequestBody requestBody);

    @POST("merCoupon/useMerVoucherKey")
    Observable<BaseResponse<CheckMerVoucherKeyBean>> useMerVoucherKey(@Body RequestBody requestBody);

    //    买单总列表
    @POST("merCoupon/getMerPaymentVoucherList")
    Observable<BaseResponse<GetMerPaymentVoucherDetailBean>> getMerPaymentVoucherList(@Body RequestBody requestBody);

    @GET("merCoupon/getMerGrouponVoucherDetail")
    Observable<BaseResponse<MerGrouponVoucherDetailBean>> getMerGrouponVoucherDetail(@Query("voucherCode") String voucherCode);

    @POST("merCoupon/saveMerPaymentVoucher")
    Observable<BaseResponse<String>> saveMerPaymentVoucher(@Body RequestBody requestBody);

    /**
     * The detail list and the summary list below post separate bodies and parse into separate
     * beans, DayAccountDetailsBean and DayAccountBean.
     */
    @POST("merBill/getMerDailySettleDetailList")
    Observable<BaseResponse<DayAccountDetailsBean>> getMerDailySettleDetailList(@Body RequestBody requestBody);

    @POST("merBill/getMerDailySettleList")
    Observable<BaseResponse<DayAccountBean>> getMerDailySettleList(@Body RequestBody requestBody);

    /**
     * The admins come back as a bare List inside BaseResponse.
     */
    @GET("merchant/getMerAdminList")
    Observable<BaseResponse<List<MerAdminListBean>>> getMerAdminList(@Query("merchantId") String merchantId);

    @GET("merchant/getManyMerchants")
    Observable<BaseResponse<ManyMerchantsBean>> getManyMerchants(@Query("merchantId") String merchantId);

    @POST("merchant/addMerAdmin")
    Observable<BaseResponse<String>> addMerAdmin(@Body RequestBody requestBody);

    /**
     * Deletion is sent as a GET with both ids in the query string, for example
     * merchant/delMerAdmin?merchantId=12&userId=34, and the reply is a plain String.
     */
    @GET("merchant/delMerAdmin")
    Observable<BaseResponse<String>> delMerAdmin(@Query("merchantId") String merchantId, @Query("userId") String userId);
}
