/*
 * Declares Retrofit endpoints for fetching a red bag list from a posted body and for claiming one
 * red bag for a given date.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.UserGetOneRedBagBean;
import com.renrovo.hjsh.android.model.bean.redpackage.RedBagListBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedBagApi {
    @POST("redBag/getRedBagList")
    Observable<BaseResponse<RedBagListBean>> getRedBagList(@Body RequestBody requestBody);
    /**
     * date is sent exactly as given in the query string, so its format is whatever the caller
     * passes.
     */
    @GET("redBag/userGetOneRedBag")
    Observable<BaseResponse<UserGetOneRedBagBean>> userGetOneRedBag(@Query("date")String date);
}
