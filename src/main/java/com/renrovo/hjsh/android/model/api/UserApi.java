/*
 * Declares Retrofit endpoints for logging off, merging a user by phone and binding a phone. Only
 * logoff uses query parameters; the other two post a body the caller builds.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Both phoneNo and code go in the URL, giving auth/logoff?phoneNo=...&code=...; a null
     * argument is omitted.
     */
    @GET("auth/logoff")
    Observable<BaseResponse<NoResponsBean>> logoff(@Query("phoneNo") String phoneNo, @Query("code") String code);

    /*合并棩军管理平台添加的账户*/
    @POST("user/mergeUserByPhone")
    Observable<BaseResponse<String>> mergeUserByPhone(@Body RequestBody requestBody);

    @POST("user/bindPhone")
    Observable<BaseResponse<NoResponsBean>> bindPhone(@Body RequestBody requestBody);
}
