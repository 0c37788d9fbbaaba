/*
 * Declares Retrofit endpoints for reading paged browsing history and favourites lists and for
 * saving a browsing-history entry.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.CollectBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.point.BrowsingHistoryListBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PointApi {
    /**
     * page and pageSize are Strings, so the caller formats the numbers; for example page "1" and
     * pageSize "20" give ?page=1&pageSize=20.
     */
    @GET("point/getBrowsingHistoryList")
    Observable<BaseResponse<BrowsingHistoryListBean>> getBrowsingHistoryList(@Query("page") String page, @Query("pageSize") String pageSize);
    /**
     * Takes the same paging parameters as the history list but parses into CollectBean.
     */
    @GET("favorites/getFavoritesList")
    Observable<BaseResponse<CollectBean>> getFavoritesList(@Query("page") String page, @Query("pageSize") String pageSize);
    @POST("point/saveBrowsingHistory")
    Observable<BaseResponse<NoResponsBean>> saveBrowsingHistory(@Body RequestBody requestBody);
}
