/*
 * Declares Retrofit endpoints that request SMS codes for binding a phone, logging off and merging
 * accounts, plus sendBandJunFamilyNoCode. The first three post a body and parse into
 * BindPhoneBean. sendBandJunFamilyNoCode is a GET that sends the phone as a query string.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.sms.BindPhoneBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsApi {
    /*绑定手机号 发送手机验证码*/
    @POST("sms/sendBindPhoneCode")
    Observable<BaseResponse<BindPhoneBean>> sendBindPhoneCode(@Body RequestBody requestBody);
        /**
         * Shares BindPhoneBean with the bind-phone request above, so both replies have one shape.
         */
        @POST("sms/sendUserLogoffCode")
        Observable<BaseResponse<BindPhoneBean>> sendUserLogoffCode(@Body RequestBody requestBody);

    @POST("sms/sendMergeAccountCode")
    Observable<BaseResponse<BindPhoneBean>> sendMergeAccountCode(@Body RequestBody requestBody);


    /**
     * Unlike the other three, this is a GET that parses into NoResponsBean, with the number sent
     * as ?phone=...
     */
    @GET("sms/sendBandJunFamilyNoCode")
    Observable<BaseResponse<NoResponsBean>> sendBandJunFamilyNoCode(@Query("phone") String phone);
}
