/*
 * Declares the app's home, content, search, jobs, shop and video HTTP calls as Retrofit endpoints.
 * Each call returns an RxJava Observable of a BaseResponse that wraps the parsed payload type.
 * Read-only lookups mostly use GET and pass their values as query parameters, while submissions
 * and filtered lists use POST with a RequestBody built by the caller. The interface holds no
 * state; a Retrofit instance turns it into a working client. With the RxJava 2 call adapter, no
 * request is sent until the returned Observable is subscribed, and each new subscription sends the
 * request again.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.H5Bean;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.home.CityServiceListBean;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.IndexSearchBean;
import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.bean.home.JobListBean;
import com.renrovo.hjsh.android.model.bean.home.JunArtTypeBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.home.QATypeListBean;
import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.model.bean.home.QRScanBean;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GetGoodsDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GetGoodsSkuOptionsBean;
import com.renrovo.hjsh.android.model.bean.my.TemplateListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.RewardAdvBean;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectVisitRewardBean;
import com.renrovo.hjsh.android.model.bean.servicetent.VideoTrainingbean;
import com.renrovo.hjsh.android.model.bean.sy.HomeAllServiceBean;
import com.renrovo.hjsh.android.model.bean.sy.HomeSubPageDataBean;
import com.renrovo.hjsh.android.mvp.model.home.UserPopupNoticeListBean;
import com.renrovo.hjsh.android.mvp.view.fragment.home.Notification;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL of whichever
 * instance creates this interface. Overloading lets two methods share the name videoList. The one
 * with four String query values hits the GET search path v3/index/video/list. The one taking a
 * RequestBody posts to v3/video/list, the same path videoList2 posts to, so the caller picks the
 * endpoint by argument types. POST bodies carry whatever bytes and media type the caller put in
 * the RequestBody, since nothing here sets a content type.
 */
public interface HomeAPi {

    /**
     * With no arguments, the request is just the bare path, and nothing in this signature adds
     * user or location values. The payload is HomeDataBean, a different type from homeDataBj
     * below, even though both paths start with v3/home/data.
     */
    @GET("v3/home/data")
    Observable<BaseResponse<HomeDataBean>> homeData();

    /**
     * The 100100 segment is fixed in the annotation rather than passed as a parameter, so changing
     * it means editing the path itself; allEntrance uses the same fixed segment. The response
     * parses into HomeDataBjBean, so a handler typed to homeData's bean cannot take this result.
     */
    @GET("v3/home/data/100100")
    Observable<BaseResponse<HomeDataBjBean>> homeDataBj();

    /**
     * Every value is a String, sent as the caller formatted it after Retrofit's URL encoding and
     * in declaration order. For example, lat "31.2", lng "121.5", page "1" and pageSize "20"
     * produce v3/home/nearMerchants?lat=31.2&lng=121.5&page=1&pageSize=20. Retrofit drops a query
     * parameter whose value is null, so a missing location gives a request without lat or lng
     * rather than the text null. The same String paging pattern recurs in the article, video,
     * notification and search calls below.
     */
    @GET("v3/home/nearMerchants")
    Observable<BaseResponse<NearMerchantsBean>> nearMerchants(@Query("lat")String lat,@Query("lng")String lng,@Query("page")String page,@Query("pageSize")String pageSize);

    /**
     * Returns the list directly as the BaseResponse data, with no paging wrapper. Query names
     * below are case-sensitive as written: limitedTimeSale sends UserId while userPopupNoticeList
     * sends userId, so copying one name onto the other endpoint changes the request.
     * updateProgress1 takes a primitive long, double and int, which Retrofit converts to their
     * plain text form, so they can never be left out. For example, progress 0.5 and status 1 go
     * out as progress=0.5&status=1.
     */
    @GET("v3/home/all/service")
    Observable<BaseResponse<List<HomeAllServiceBean>>> homeAllService();

    //全部入口
    @GET("v3/home/all/entrance/100100")
    Observable<BaseResponse<List<ServicesBean>>> allEntrance();

    //首页子页面数据
    @POST("v3/home/subPageData")
    Observable<BaseResponse<HomeSubPageDataBean>> homeSubPageData(@Body RequestBody body);

    //省份列表
    @GET("v4/getProvince")
    Observable<BaseResponse<String>> loadAllProvince();

    //公告分类
    @GET("v3/jun/art/type")
    Observable<BaseResponse<List<JunArtTypeBean>>> JunArtType();


    //公告文章列表
    @GET("v3/jun/art/article/recommend")
    Observable<BaseResponse<NewsArticleListBean>> articleRecommend(@Query("page")String page, @Query("pageSize")String pageSize);

    //公告视频列表
    @GET("v3/jun/art/video/recommend")
    Observable<BaseResponse<VideoListBean>> videoRecommend(@Query("page")String page, @Query("pageSize")String pageSize);

    //阅读或观看操作上报
    @POST("v3/jun/art/operate")
    Observable<BaseResponse<String>> artOperate(@Body RequestBody body);

    //惠军推荐
    @POST("v3/serviceCenter/article/selectJunArticleList")
    Observable<BaseResponse<NewsArticleListBean>> selectJunArticleList(@Body RequestBody body);

    //获取省级市级
    @POST("v3/cityService/list")
    Observable<BaseResponse<List<CityServiceListBean>>> cityServiceList(@Body RequestBody body);


    //公告文章列表搜索
    @GET("v3/index/article/list")
    Observable<BaseResponse<NewsArticleListBean>> articleList(@Query("keywords")String keywords,@Query("page")String page, @Query("pageSize")String pageSize,@Query("articleType")String articleType);

    //公告视频列表搜索
    @GET("v3/index/video/list")
    Observable<BaseResponse<VideoListBean>> videoList(@Query("keywords")String keywords,@Query("page")String page, @Query("pageSize")String pageSize,@Query("sortType")String sortType);

    //开始发布问答类型列表
    @GET("v3/QA/type/list")
    Observable<BaseResponse<List<QATypeListBean>>> QATypeList();

    //开始发布问答添加
    @POST("v3/QA/add")
    Observable<BaseResponse<NoResponsBean>> QaAdd(@Body RequestBody body);

    //问答列表
    @POST("v3/QA/list")
    Observable<BaseResponse<QAlistBean>> QaList(@Body RequestBody body);

    //招工信息列表
    @POST("jobInfo/getJobInfoHomeList")
    Observable<BaseResponse<JobListBean>> jobList(@Body RequestBody body);

    //报名
    @POST("jobInfo/callLinkTel")
    Observable<BaseResponse<NoResponsBean>> callLinkTel(@Body RequestBody body);

    //招工信息详情
    @POST("jobInfo/getJobInfoDetail")
    Observable<BaseResponse<JobInfoDetailBean>> getJobInfoDetail(@Body RequestBody body);

    //招工信息列表2
    @POST("jobInfo/getJobInfoHomeList2")
    Observable<BaseResponse<JobListBean>> jobList2(@Body RequestBody body);

    //辖区限时抢购
    @GET("v3/home/limitedTimeSale")
    Observable<BaseResponse<LimitedTimeSaleBean>> limitedTimeSale(@Query("UserId")String UserId);

    //查询配置的客户端账号是否可见“招工中心”入口
    @POST("jobInfo/getJobFairActivity")
    Observable<BaseResponse<H5Bean>> getJobFairActivity(@Body RequestBody body);

    //日历预约
    @POST("reward/selectVisitReward")
    Observable<BaseResponse<SelectVisitRewardBean>> selectVisitReward(@Body RequestBody body);

    //日历预约申请
    @POST("jobInfo/getRewardAdv")
    Observable<BaseResponse<RewardAdvBean>> getRewardAdv(@Body RequestBody body);

    //日历预约申请提交
    @POST("reward/applyReward")
    Observable<BaseResponse<NoResponsBean>> applyReward(@Body RequestBody body);

    //模板列表
    @GET("v3/template/list")
    Observable<BaseResponse<List<TemplateListBean>>> templateList();

    //搜索之热门关键词
    @GET("v3/index/searchHotKeywords")
    Observable<BaseResponse<List<String>>> searchHotKeywords(@Query("position")String position);

    //公告列表
    @GET("v4/article/list")
    Observable<BaseResponse<Notification>> getNotificationList(@Query("articleType")String articleType, @Query("page")String page,@Query("pageSize")String pageSize,@Query("cityCode")String cityCode);

    //搜索
    @GET("v3/index/search/mer")
    Observable<BaseResponse<MerchantListBean>> searchMer(@Query("keywords")String keywords,@Query("page")String page,@Query("pageSize")String pageSize,@Query("lng")String lng,@Query("lat")String lat,@Query("city")String city);

    //搜索
    @POST("v3/index/search")
    Observable<BaseResponse<IndexSearchBean>> indexSearch(@Body RequestBody body);

    //历史搜索
    @GET("v3/index/search/record")
    Observable<BaseResponse<SearchrecordBean>> record(@Query("type")String type);

    //删除搜索
    @POST("v3/index/search/record/del")
    Observable<BaseResponse<NoResponsBean>> recordDel(@Body RequestBody jsonObject);

    //店铺推荐
    @GET("v3/mer/shop/recommend")
    Observable<BaseResponse<MerchantListBean>> shopRecommend(@Query("keywords")String keywords,@Query("page")String page,@Query("pageSize")String pageSize,@Query("lng")String lng,@Query("lat")String lat,@Query("city")String city);

    //商品详情
    @GET("v3/goods/getGoodsDetail")
    Observable<BaseResponse<GetGoodsDetailBean>> getGoodsDetail(@Query("goodsId")String goodsId);

    //商品规格选项
    @GET("v3/goods/getGoodsSkuOptions")
    Observable<BaseResponse<GetGoodsSkuOptionsBean>> getGoodsSkuOptions(@Query("goodsId")String goodsId,@Query("selectedValues")String selectedValues);

    //应用国家弹窗登录后请求
    @GET("v3/app/userPopupNoticeList")
    Observable<BaseResponse<List<UserPopupNoticeListBean>>> userPopupNoticeList(@Query("userId")String userId);

    //应用国家弹窗显示后上报
    @POST("v3/app/userPopupedNotice")
    Observable<BaseResponse<String>>userPopupedNotice(@Body RequestBody jsonObject);


    //更新培训进度
    @GET("v4/trainVideo/updateTraining")
    Observable<BaseResponse<NoResponsBean>>updateProgress1(@Query("duration")long duration,@Query("id")String id, @Query("progress")double progress,@Query("status")int status);

    //视频观看次数
    @GET("v3/video/addPlayNum")
    Observable<BaseResponse<NoResponsBean>>videoAddPlayNum(@Query("id")String id);

    //视频已看完次数
    @GET("v3/video/addPlayOverNum")
    Observable<BaseResponse<NoResponsBean>>addPlayOverNum(@Query("id")String id);

    //视频
    @POST("v3/video/list")
    Observable<BaseResponse<VideoTrainingbean>> videoList(@Body RequestBody jsonObject);

    //视频 post请求（请求体只能随 POST 发送，路径同 videoList）
    @POST("v3/video/list")
    Observable<BaseResponse<VideoTrainingbean>> videoList2(@Body RequestBody jsonObject);

    //QR扫码
    @POST("v3/QR/scan")
    Observable<BaseResponse<QRScanBean>> QRScan(@Body RequestBody jsonObject);

    //更新视频进度
    @POST("v3/video/updateProgress")
    Observable<BaseResponse<NoResponsBean>>updateProgress(@Body RequestBody jsonObject);





}
