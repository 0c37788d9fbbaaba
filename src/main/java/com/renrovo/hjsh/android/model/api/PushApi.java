/*
 * Declares one Retrofit POST to push/feedback; the caller builds the body and the reply parses
 * into NoResponsBean.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushApi {
    /*消息的反馈*/
    @POST("push/feedback")
    Observable<BaseResponse<NoResponsBean>> feedback(@Body RequestBody requestBody);
}
