/*
 * Declares Retrofit endpoints for the store home page: home data, popup, tab list, category tree,
 * goods by category, search, recommendations, and goods for sub-pages and tabs. The GET methods
 * pass filters, sort and paging as String query parameters. The tab, sub-page and store goods
 * calls post a body and parse into CategoryGoodsBean. Each call is a cold Observable.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsRecommendBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.SorePopupBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.TabListBean;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页矩阵
 */
public interface ShopApi {
    /**
     * The whole path, including its final segment, is fixed in this annotation, so requesting a
     * different path means editing this string.
     */
    @GET("v4/store/homeData/202411")
    Observable<BaseResponse<HomeDateBean>> homeData();

    @GET("v3/store/storePopup")
    Observable<BaseResponse<SorePopupBean>> storePopup();

    @GET("v3/goods/getGoodsListInCategory")
    Observable<BaseResponse<GoodsSearchBean>> getGoodsListInCategory(@Query("categoryId") String categoryId, @Query("brandCodes") String brandCodes, @Query("sortBy") String sortBy, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Arguments that are null are left out of the query and the rest are sent as given; for
     * example searchKey "tea", page "1" and pageSize "20" with the others null give
     * ?searchKey=tea&page=1&pageSize=20.
     */
    @GET("v3/goods/search")
    Observable<BaseResponse<GoodsSearchBean>> goodsSearch(@Query("searchKey") String searchKey, @Query("resultOptions") String resultOptions, @Query("brandCodes") String brandCodes, @Query("categoryIds") String categoryIds, @Query("sortBy") String sortBy, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Returns GoodsSearchBean.DataBean directly rather than the outer GoodsSearchBean that the
     * search calls use. hasAd is a boolean, which Retrofit writes as hasAd=true or hasAd=false.
     */
    @GET("v3/goods/recommend")
    Observable<BaseResponse<GoodsSearchBean.DataBean>> goodsRecommend(@Query("page") String page, @Query("pageSize") String pageSize, @Query("hasAd") boolean hasAd);

    @POST("v3/store/goodsRecommend/list")
    Observable<BaseResponse<GoodsRecommendBean>> goodsRecommendList(@Body RequestBody requestBody);

    @GET("v3/store/tabList")
    Observable<BaseResponse<List<TabListBean>>> tabList();

    @POST("v3/store/subPage/goods")
    Observable<BaseResponse<CategoryGoodsBean>> subPageGoods(@Body RequestBody requestBody);

    @POST("v3/store/goods")
    Observable<BaseResponse<CategoryGoodsBean>> storegoods(@Body RequestBody requestBody);

    /**
     * onlyHasSpu is a String rather than a boolean, so the caller must supply the exact text the
     * server expects.
     */
    @GET("v3/goods/cats/categorys")
    Observable<BaseResponse<List<GoodsCategoryBean>>> catsCategorys(@Query("onlyHasSpu") String onlyHasSpu);

    @POST("v3/store/tab/category/goods")
    Observable<BaseResponse<CategoryGoodsBean>> categoryGoods(@Body RequestBody requestBody);
}
