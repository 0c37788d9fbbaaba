/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface. Each abstract
 * method binds one relative endpoint path and HTTP verb to an RxJava Observable that emits the
 * reply parsed into BaseResponse. POST calls take a ready-made okhttp3 RequestBody from the
 * caller, and GET calls take their values as query parameters. The interface holds no state: base
 * URL, headers, converters and threading all come from the Retrofit instance that builds the
 * proxy. Several paths are declared by more than one method, which differ in verb, parameters or
 * reply type.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.AdvIdentityCodePageListBean;
import com.renrovo.hjsh.android.model.bean.AlipayBean;
import com.renrovo.hjsh.android.model.bean.AuthenticationCodeBean;
import com.renrovo.hjsh.android.model.bean.BindBankCardBean;
import com.renrovo.hjsh.android.model.bean.CommissionOrderDetailBean;
import com.renrovo.hjsh.android.model.bean.CommissionOrderNumBean;
import com.renrovo.hjsh.android.model.bean.DialogInfoBean;
import com.renrovo.hjsh.android.model.bean.ExistMerTypeBean;
import com.renrovo.hjsh.android.model.bean.GetHomePageModuleBean;
import com.renrovo.hjsh.android.model.bean.GetSettleTradeRecordBean;
import com.renrovo.hjsh.android.model.bean.GoodsShareInfoBean;
import com.renrovo.hjsh.android.model.bean.GoodsZsUnitUrlBean;
import com.renrovo.hjsh.android.model.bean.HomePageButtonBean;
import com.renrovo.hjsh.android.model.bean.HomePageDataBean;
import com.renrovo.hjsh.android.model.bean.HomePageEarningsBean;
import com.renrovo.hjsh.android.model.bean.MerCouponDetailBean;
import com.renrovo.hjsh.android.model.bean.MerCouponListBean;
import com.renrovo.hjsh.android.model.bean.MerCouponPageInfoBean;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.MerchantTypesBean;
import com.renrovo.hjsh.android.model.bean.MyCouponBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.OrderOperatingBean;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.QueryMerPaymentAccountBean;
import com.renrovo.hjsh.android.model.bean.RoomOrderStatusBean;
import com.renrovo.hjsh.android.model.bean.SCBean;
import com.renrovo.hjsh.android.model.bean.SettleRecordBean;
import com.renrovo.hjsh.android.model.bean.SettleTradeDetailBean;
import com.renrovo.hjsh.android.model.bean.ShareInfoBean;
import com.renrovo.hjsh.android.model.bean.ShoppingCartBean;
import com.renrovo.hjsh.android.model.bean.StoreOrderExtraInfoBean;
import com.renrovo.hjsh.android.model.bean.StoreOrderListBean;
import com.renrovo.hjsh.android.model.bean.StoreOrderNumBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderAilBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderBean;
import com.renrovo.hjsh.android.model.bean.UnionPayPlaceOrderZfbBean;
import com.renrovo.hjsh.android.model.bean.UserGetMerCouponDetailBean;
import com.renrovo.hjsh.android.model.bean.VersionBean;
import com.renrovo.hjsh.android.model.bean.WeekOfYearBean;
import com.renrovo.hjsh.android.model.bean.city.CityBean;
import com.renrovo.hjsh.android.model.bean.getStoreGoodsDetailBean;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.model.bean.home.HomePadBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.RoomOrderResultBean;
import com.renrovo.hjsh.android.model.bean.home.TServiceCenterInfo;
import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetUserShoppingCartDataBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginByPhoneBean;
import com.renrovo.hjsh.android.model.bean.latest.login.LoginBySNSBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleConsultBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleListBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.CancelTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.RefundReasonBean;
import com.renrovo.hjsh.android.model.bean.login.LoginBean;
import com.renrovo.hjsh.android.model.bean.login.WxloginBean;
import com.renrovo.hjsh.android.model.bean.merGetCouponDetailBean;
import com.renrovo.hjsh.android.model.bean.my.AllOrderBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.bean.my.CardJunType;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.bean.my.InviteChildrenTotalBean;
import com.renrovo.hjsh.android.model.bean.my.InviteFrienfsBean;
import com.renrovo.hjsh.android.model.bean.my.MessageBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBaseBean;
import com.renrovo.hjsh.android.model.bean.my.WalletInfoBean;
import com.renrovo.hjsh.android.model.bean.pay.IpBean;
import com.renrovo.hjsh.android.model.bean.pay.TRechargeInfoListBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.bean.pmall.SaveAddressBean;
import com.renrovo.hjsh.android.model.bean.pmall.SearchStoreGoodsBean;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.model.bean.shop.BillHomeBean;
import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.android.model.bean.shop.MerAllInfoBean;
import com.renrovo.hjsh.android.model.bean.shop.OSSstsTokenBean;
import com.renrovo.hjsh.android.model.bean.shop.OpenMerchantBean;
import com.renrovo.hjsh.android.model.bean.shop.OrderRecordDetailBean;
import com.renrovo.hjsh.android.model.bean.shop.PaymentRecordListBean;
import com.renrovo.hjsh.android.model.bean.shop.PaymentRecordTotalBean;
import com.renrovo.hjsh.android.model.bean.taobao.PddFYUrlBean;
import com.renrovo.hjsh.android.model.bean.taobao.SuperBean;
import com.renrovo.hjsh.android.model.bean.taobao.TaobaoRecommendGoodsBean;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.Province;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds a proxy for this interface. Every call returns a cold Observable, so no request
 * is sent until something subscribes, and each new subscription sends the request again. With the
 * RxJava 2 call adapter, a non-2xx HTTP status arrives in onError as an HttpException and a
 * network failure arrives as an IOException. onNext therefore receives a BaseResponse only for a
 * 2xx reply that the converter could parse. Paths have no leading slash, so they resolve under the
 * base URL's path instead of replacing it.
 */
public interface API {

    // 认证
    @POST("sms/sendRegisterOrLoginCode")
    Observable<BaseResponse<NoResponsBean>> sendRegisterOrLoginCode(@Body RequestBody body);

    // 身份证实名认证
    @POST("user/idCardCertification")
    Observable<BaseResponse<NoResponsBean>> idCardCertification(@Body RequestBody body);

    /**
     * A body is required even though the reply is NoResponsBean. Retrofit passes a RequestBody to
     * OkHttp unchanged, without running it through a converter. The caller that builds it alone
     * decides its encoding, field names and media type.
     */
    @POST("auth/logout")
    Observable<BaseResponse<NoResponsBean>> logout(@Body RequestBody body);

    // 获取省市区
    @GET("merchant/getLevelTwoUsedCity")
    Observable<BaseResponse<List<CityBean>>> getLevelTwoUsedCity();

    // 获取城市列表
    @GET("merchant/getLevelAllCity")
    Observable<BaseResponse<List<Province>>> getLevelAllCity();

    // 首页轮播
    @GET("cps/getUseableBanners")
    Observable<BaseResponse<List<BannerBean>>> getUseableBanners();

    // 首页商品推荐
    @POST("CpsTaoBao/getGuessLikeAndRecommendGoods")
    Observable<BaseResponse<List<RecommendGoodsBean>>> getGuessLikeAndRecommendGoods(@Body RequestBody body);

    // 手机充值
    @POST("ofpay/mobilePhoneRecharge")
    Observable<BaseResponse<String>> mobilePhoneRecharge(@Body RequestBody body);

    // 手机充值基本信息
    @GET("ofpay/getTRechargeInfoListV1")
    Observable<BaseResponse<TRechargeInfoListBean>> getTRechargeInfoList();

    /**
     * Both values become query parameters in declaration order. For example, area "A1" and userId
     * "42" request sysConfig/getHomePageEntryList?area=A1&userId=42. Retrofit leaves out a query
     * parameter whose value is null instead of sending it empty, so a null userId simply drops
     * that key from the URL.
     */
    @GET("sysConfig/getHomePageEntryList")
    Observable<BaseResponse<List<SuperBean>>> getHomePageEntryList(@Query("area") String area, @Query("userId") String userId);

    /**
     * Uses the same path as getPids below, but as a POST with a body, and its reply is parsed into
     * a single PidSBean. Each of the two reply types must match what the server sends for that
     * verb. If it does not, conversion fails and the error arrives in onError, not onNext.
     */
    @POST("cps/getPids")
    Observable<BaseResponse<PidSBean>> getPid(@Body RequestBody body);

    /**
     * This is the GET counterpart of getPid, with the user id as its only query parameter. For
     * example, getPids("42") requests cps/getPids?userId=42. Here the reply is parsed as a list,
     * so a single object in its place would fail conversion.
     */
    @GET("cps/getPids")
    Observable<BaseResponse<List<TaobaoRecommendGoodsBean>>> getPids(@Query("userId") String userId);

    // 超级搜索中获取商品
    @POST("cps/searchGoodsListV1")
    Observable<BaseResponse<List<RecommendGoodsBean>>> searchGoodsList(@Body RequestBody body);

    // 超级搜索中获取推荐商品
    @POST("cps/getRecommendGoodsV1")
    Observable<BaseResponse<List<RecommendGoodsBean>>> getRecommendGoods(@Body RequestBody body);

    // 新生成转链
    @POST("v3/cps/jd/changeUrl")
    Observable<BaseResponse<String>> getWxZlj_V1(@Body RequestBody body);

    // 首页品牌优选
    @GET("cps/getTaobaoRecommendGoods")
    Observable<BaseResponse<List<TaobaoRecommendGoodsBean>>> getTaobaoRecommendGoods(@Query("userId") String userId);

    // 首页拼多多主入口
    @POST("pdd/getPddMainUrl")
    Observable<BaseResponse<HomePadBean>> getPddMainUrl(@Body RequestBody body);

    /**
     * Returns WxPayBean, the same reply type as GtweChantPay and storePlaceOrder, so code that
     * consumes that bean can take the result of any of the three. The path ends in V1 while the
     * method name does not, so match this call to server traffic by its path string.
     */
    @POST("pay/weChantPayV1")
    Observable<BaseResponse<WxPayBean>> weChantPay(@Body RequestBody body);

    // 添加阅读数
    @POST("point/pagePVPoint")
    Observable<BaseResponse<NoResponsBean>> pagePVPoint(@Body RequestBody body);

    // 获取分享信息
    @GET("sysConfig/queryShareInfo")
    Observable<BaseResponse<ShareInfoBean>> getShareInfo(@Query("shareCode") String shareCode);

    // 获取邀请下级的总人数
    @GET("user/getInviteChildrenTotal")
    Observable<BaseResponse<InviteChildrenTotalBean>> getInviteChildrenTotal(@Query("userId") String userId);

    /**
     * This is an overload of the GET getInviteChildrenTotal above: same path and same
     * InviteChildrenTotalBean reply, but sent as a POST with its parameters in the body. Java
     * picks the overload from the argument type. Passing a String sends the GET with ?userId=, and
     * passing a RequestBody sends this POST.
     */
    @POST("user/getInviteChildrenTotal")
    Observable<BaseResponse<InviteChildrenTotalBean>> getInviteChildrenTotal(@Body RequestBody body);

    // 选择推荐人
    @POST("user/setReferee")
    Observable<BaseResponse<NoResponsBean>> setReferee(@Body RequestBody body);

    // 获取商城订单数量
    @GET("store/getStoreOrderNum")
    Observable<BaseResponse<StoreOrderNumBean>> getStoreOrderNum();

    /**
     * Takes no arguments, so the request is the bare path, like getStoreOrderNum. Nothing in the
     * call identifies the user. If the server needs that, it can only come from headers or cookies
     * added by the HTTP client behind this proxy.
     */
    @GET("commissionOrder/getCommissionOrderNum")
    Observable<BaseResponse<CommissionOrderNumBean>> getCommissionOrderNum();

    /**
     * Keyed by the query name commissionOrderId, the same name getCommissionOrderDetail uses. An
     * id taken from one commission order can therefore be passed to both calls. Retrofit
     * URL-encodes the value, so an id with reserved characters still arrives as one parameter.
     */
    @GET("store/getStoreOrderExtraInfo")
    Observable<BaseResponse<StoreOrderExtraInfoBean>> getStoreOrderExtraInfo(@Query("commissionOrderId") String commissionOrderId);

    /**
     * Unlike getOrderList, which pages with page, pageSize and status query strings, this list
     * call carries its filters and paging inside the POST body. Their names are defined wherever
     * the caller builds the RequestBody, not here.
     */
    @POST("store/getStoreOrderList")
    Observable<BaseResponse<StoreOrderListBean>> getStoreOrderList(@Body RequestBody body);

    // 获取订单详情
    @GET("commissionOrder/getCommissionOrderDetail")
    Observable<BaseResponse<CommissionOrderDetailBean>> getCommissionOrderDetail(@Query("commissionOrderId") String commissionOrderId);

    // 无效或取消商品订单
    @POST("commissionOrder/invalidateOrderV1")
    Observable<BaseResponse<NoResponsBean>> invalidateOrder(@Body RequestBody body);

    // 获取收益合计金额
    @GET("wallet/getWalletEarnings")
    Observable<BaseResponse<HomePageEarningsBean>> getHomePageEarnings();

    // 首页按钮配置
    @GET("sysConfig/getHomePageButton")
    Observable<BaseResponse<HomePageButtonBean>> getHomePageButton();


    // 获取钱包信息
    @GET("wallet/queryWalletInfo")
    Observable<BaseResponse<WalletInfoBean>> queryWalletInfo(@Query("userId") String userId);

    // 提取收益到用户余额
    @POST("wallet/extractCashToUser")
    Observable<BaseResponse<String>> extractCashToUser(@Body RequestBody body);

    /**
     * 获取消息
     */
    @POST("MessageConller/queryMsg")
    Observable<BaseResponse<MessageBean>> queryMessage(@Body RequestBody body);

    /**
     * 获取运营可自定义tab列表
     */
    @GET("sysConfig/getHomePageModule")
    Observable<BaseResponse<List<GetHomePageModuleBean>>> getHomePageModule();

    // 检查版本更新
    @POST("appVersion/getVersionForUpdate")
    Observable<BaseResponse<VersionBean>> getVersionForUpdate(@Body RequestBody body);

    // 购物车
    @POST("CpsTaoBao/shoppingCart")
    Observable<BaseResponse<ShoppingCartBean>> shoppingCart(@Body RequestBody body);

    // 申请取消订单
    @POST("store/cancelOrderApply")
    Observable<BaseResponse<NoResponsBean>> cancelOrderApply(@Body RequestBody body);

    // 确认收货
    @POST("v3/store/confirmReceived")
    Observable<BaseResponse<NoResponsBean>> confirmReceived(@Body RequestBody body);

    // 取消商品订单
    @POST("store/cancelYxOrder")
    Observable<BaseResponse<NoResponsBean>> cancelYxOrder(@Body RequestBody body);

    // 获取周账单
    @GET("commissionOrder/getWeekBill")
    Observable<BaseResponse<WeekOfYearBean>> getWeekBill(@Query("date") String date);

    // 星期列表
    @GET("basic/getWeekOfYear")
    Observable<BaseResponse<List<String>>> getWeekOfYear();

    // 转链3.0
    @POST("v3/cps/pdd/changeUrl")
    Observable<BaseResponse<GoodsZsUnitUrlBean>> genGoodsZsUnitUrl(@Body RequestBody body);

    // 转链3.0
    @POST("v3/cps/pdd/pddFYUrl")
    Observable<BaseResponse<PddFYUrlBean>> pddFYUrl(@Body RequestBody body);

    /**
     * This is the fetching side of the dialog calls. readDialogInfo takes a code query value to
     * mark a dialog as read. Nothing in this interface enforces calling them in that order; the
     * calling screen keeps it.
     */
    @GET("config/getDialogInfo")
    Observable<BaseResponse<DialogInfoBean>> getDialogInfo();

    // 商品商城搜索
    @POST("store/searchStoreGoods")
    Observable<BaseResponse<SearchStoreGoodsBean>> searchStoreGoods(@Body RequestBody body);

    /**
     * The reply class getStoreGoodsDetailBean starts with a lowercase letter but is used here as a
     * type argument, so it is a class, not a method. For example, goodsId "1001" requests
     * store/getGoodsDetailByGoodsId?goodsId=1001.
     */
    @GET("store/getGoodsDetailByGoodsId")
    Observable<BaseResponse<getStoreGoodsDetailBean>> getGoodsDetailByGoodsId(@Query("goodsId") String goodsId);

    // 获取商品分享信息
    @POST("commissionOrder/getGoodsShareInfo")
    Observable<BaseResponse<GoodsShareInfoBean>> getGoodsShareInfo(@Body RequestBody body);

    /**
     * 获取商家类型
     */
    @GET("merchant/getMerchantTypes")
    Observable<BaseResponse<List<MerchantTypesBean>>> getMerchantTypes();

    // 保存商家资质
    @POST("merchant/saveMerAptitude")
    Observable<BaseResponse<NoResponsBean>> saveMerAptitude(@Body RequestBody body);

    // 保存商家服务信息
    @POST("merchant/saveMerServicePro")
    Observable<BaseResponse<NoResponsBean>> saveMerServicePro(@Body RequestBody body);

    // 通过用户id获取用户信息
    @GET("v3/user/getUserInfoByUserId")
    Observable<BaseResponse<UserInfoByUserIdBean>> getUserInfoByUserId(@Query("userId") String userId);

    // 修改性别
    @POST("v3/user/setGender")
    Observable<BaseResponse<NoResponsBean>> setGender(@Body RequestBody body);

    /**
     * app开店
     */
    @GET("merchant/openMerchant")
    Observable<BaseResponse<OpenMerchantBean>> openMerchant(@Query("userId") String userId);

    /**
     * 保存商家信息
     */
    @POST("merchant/saveMerchant")
    Observable<BaseResponse<NoResponsBean>> saveMerchant(@Body RequestBody body);

    /**
     * 商家提交审核
     */
    @POST("merchant/submitAudit")
    Observable<BaseResponse<NoResponsBean>> submitAudit(@Body RequestBody body);

    /**
     * 获取商家post存在类型
     */
    @POST("merchant/getExistMerType")
    Observable<BaseResponse<List<ExistMerTypeBean>>> getExistMerType(@Body RequestBody body);

    /**
     * 获取商家get存在类型
     */
    @GET("merchant/getExistMerType")
    Observable<BaseResponse<List<ExistMerTypeBean>>> getExistMerType(@Query("keyWords") String keyWords,
                                                                     @Query("city") String city,
                                                                     @Query("actual") String actual,
                                                                     @Query("distance") String distance,
                                                                     @Query("lat") String lat,
                                                                     @Query("lng") String lng);

    /**
     * 注册或者直接登录
     */
    @POST("auth/loginByPhone")
    Observable<BaseResponse<LoginBean>> loginByPhone(@Body RequestBody body);

    /**
     * 本机号码登录
     */
    @POST("v3/auth/loginByLocalPhone")
    Observable<BaseResponse<LoginByPhoneBean>> loginByLocalPhone(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("v3/auth/loginByPhone")
    Observable<BaseResponse<LoginByPhoneBean>> LoginByPhone(@Body RequestBody body);

    /**
     * 发送账号验证码
     */
    @POST("v3/auth/sendAccountCode")
    Observable<BaseResponse<NoResponsBean>> sendAccountCode(@Body RequestBody body);

    /**
     * 发送注册或登录验证码
     */
    @POST("sms/sendRegisterOrLoginCode")
    Observable<BaseResponse<NoResponsBean>> sendRegisterOrLoginCodeV3(@Body RequestBody body);

    /**
     * Longitude comes first, then latitude, matching the query names. For example,
     * getHomePageData("1.5", "2.5") requests homePage/getHomePageData?lng=1.5&lat=2.5. Both
     * parameters are Strings, so swapped arguments still compile but send each coordinate under
     * the wrong key. The GET getExistMerType takes lat before lng, so argument order differs
     * between these calls.
     */
    @GET("homePage/getHomePageData")
    Observable<BaseResponse<HomePageDataBean>> getHomePageData(@Query("lng") String lng, @Query("lat") String lat);

    // 获取OSS临时凭证
    @GET("aliyun/getOSSstsToken")
    Observable<BaseResponse<OSSstsTokenBean>> getOSSstsToken();

    /**
     * Like idCardCertification, this posts a caller-built body under the user/ path and replies
     * with NoResponsBean. Success and failure handling written for one can therefore be reused for
     * the other.
     */
    @POST("user/specialCertification")
    Observable<BaseResponse<NoResponsBean>> specialCertification(@Body RequestBody body);

    /**
     * The card number travels in the POST body rather than the query string, so it stays out of
     * the URL. Whatever the caller serialises into the RequestBody is sent exactly as built.
     */
    @POST("user/writeCardNoByUser")
    Observable<BaseResponse<NoResponsBean>> writeCardNoByUser(@Body RequestBody body);

    /**
     * The payload comes back as a plain String, not a bean. The converter only has to produce text
     * for this field, and any structure inside that text is left to the subscriber to parse.
     */
    @POST("UnionPay/orderAppPay")
    Observable<BaseResponse<String>> orderAppPay(@Body RequestBody body);

    // 银联退款
    @POST("UnionPay/orderOperating")
    Observable<BaseResponse<String>> refundOrderOperating(@Body RequestBody body);

    /**
     * 我的-酒店订单-hotel-申请退款
     */
    @POST("huazhu/refund")
    Observable<BaseResponse<NoResponsBean>> roomCancel(@Body RequestBody body);

    /**
     * 我的-酒店订单-hotel-获取取消信息
     */
    @GET("huazhu/getCancelType")
    Observable<BaseResponse<CancelTypeBean>> getCancelType(@Query("orderNo") String orderNo);

    /**
     * 我的-酒店订单-hotel-获取酒店展示列表
     */
    @GET("huazhu/getSCList")
    Observable<BaseResponse<List<SCBean>>> getSCList(@Query("type") int type);

    /**
     * 酒店订单结果
     */
    @GET("huazhu/getOrderByPre")
    Observable<BaseResponse<RoomOrderStatusBean>> getOrderByPre(@Query("preOrderNumber") String preOrderNumber);

    /**
     * 提交酒店订单
     */
    @POST("huazhu/submitOrder4App")
    Observable<BaseResponse<RoomOrderResultBean>> huazhuSubmitOrder(@Body RequestBody body);

    /**
     * 国通-获取身份验证码
     */
    @GET("guotong/guoTongAuth")
    Observable<BaseResponse<String>> guoTongAuth(@Query("phoneNo") String phoneNo);

    /**
     * 国通-支付
     */
    @POST("guotong/weChatPay")
    Observable<BaseResponse<WxPayBean>> GtweChantPay(@Body RequestBody body);

    /**
     * 判断用户身份证信息是否已填写
     */
    @GET("user/idCardIsExist")
    Observable<BaseResponse<IdCardIsBean>> idCardIsExist(@Query("userId") String userId);

    /**
     * 取消订单
     */
    @POST("v3/store/cancelOrderApply")
    Observable<BaseResponse<String>> V3cancelOrderApply(@Body RequestBody body);

    /**
     * 群授权类型
     */
    @GET("v3/jun/auth/active/getJunAuthType")
    Observable<BaseResponse<String>> getJunAuthType();

    /**
     * 取消原因
     */
    @GET("v3/store/cancelOrderReasons")
    Observable<BaseResponse<List<CancelOrderReasonsBean>>> cancelOrderReasons();

    /**
     * 取消日志
     */
    @POST("v3/store/cancelOrderLog")
    Observable<BaseResponse<List<CancelOrderLogBean>>> cancelOrderLog(@Body RequestBody body);

    /**
     * 商城下单支付
     */
    @POST("store/storePlaceOrder")
    Observable<BaseResponse<AlipayBean>> AlistorePlaceOrder(@Body RequestBody body);

    /**
     * 商城下单支付
     */
    @POST("store/storePlaceOrder")
    Observable<BaseResponse<WxPayBean>> storePlaceOrder(@Body RequestBody body);

    /**
     * 商城云闪付支付
     */
    @POST("store/storePlaceOrder")
    Observable<BaseResponse<UnionPayPlaceOrderAilBean>> UnionpayPlaceOrder(@Body RequestBody body);

    /**
     * 商城下单支付
     */
    @POST("store/storePlaceOrder")
    Observable<BaseResponse<UnionPayPlaceOrderBean>> YinlianStorePlaceOrder(@Body RequestBody body);

    /**
     * 群授权认证
     */
    @POST("v3/jun/auth/active/junAuth")
    Observable<BaseResponse<NoResponsBean>> junAuth(@Body RequestBody body);

    /**
     * 群授权认证
     */
    @POST("v3/jun/auth/active/junAuthByBankThreeCheck")
    Observable<BaseResponse<NoResponsBean>> junAuthByBankThreeCheck(@Body RequestBody body);

    /**
     * 绑定银行卡
     */
    @POST("user/bindBankCard")
    Observable<BaseResponse<BindBankCardBean>> bindBankCard(@Body RequestBody body);

    /**
     * 查询绑定银行
     */
    @POST("user/findUserBankCardList")
    Observable<BaseResponse<List<BindBankCardBean>>> findUserBankCardList(@Body RequestBody body);

    /**
     * 银行卡群授权认证
     */
    @POST("v3/jun/auth/bankCard/junAuth")
    Observable<BaseResponse<NoResponsBean>> bankCardJunAuth(@Body RequestBody body);

    /**
     * 家庭群授权认证
     */
    @POST("v3/jun/auth/family/junAuth")
    Observable<BaseResponse<NoResponsBean>> familyJunAuth(@Body RequestBody body);

    /**
     * 群授权状态
     */
    @GET("v3/jun/auth/junStatus")
    Observable<BaseResponse<JunStatusBean>> junStatus();

    /**
     * 解绑银行卡
     */
    @POST("user/unBindBankCard")
    Observable<BaseResponse<NoResponsBean>> unBindBankCard(@Body RequestBody body);

    /**
     * 查询优惠券信息
     */
    @GET("merCoupon/getMerCouponList")
    Observable<BaseResponse<MerCouponListBean>> getMerCouponList(@Query("merchantId") String merchantId,
                                                                 @Query("state") String state,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 新增优惠券
     */
    @POST("merCoupon/addMerCoupon")
    Observable<BaseResponse<NoResponsBean>> addMerCoupon(@Body RequestBody body);

    /**
     * 更新优惠券
     */
    @POST("merCoupon/updateMerCoupon")
    Observable<BaseResponse<NoResponsBean>> updateMerCoupon(@Body RequestBody body);

    /**
     * 获取商家优惠券页面信息
     */
    @GET("merCoupon/getMerCouponPageInfo")
    Observable<BaseResponse<MerCouponPageInfoBean>> getMerCouponPageInfo(@Query("merchantId") String merchantId);

    /**
     * 获取商家优惠券详情
     */
    @GET("merCoupon/getMerCouponDetail")
    Observable<BaseResponse<MerCouponDetailBean>> getMerCouponDetail(@Query("code") String code);

    /**
     * 获取他人领取的优惠券详情
     */
    @GET("merCoupon/merGetCouponDetail")
    Observable<BaseResponse<merGetCouponDetailBean>> merGetCouponDetail(@Query("code") String code);

    /**
     * 获取我的优惠券列表
     */
    @GET("merCoupon/userMerCouponList")
    Observable<BaseResponse<MyCouponBean>> userMerCouponList(@Query("status") String status,
                                                             @Query("lng") String lng,
                                                             @Query("lat") String lat,
                                                             @Query("pageSize") String pageSize,
                                                             @Query("page") String page);

    /**
     * 使用优惠券
     */
    @POST("merCoupon/userUseMerCoupon")
    Observable<BaseResponse<NoResponsBean>> userUseMerCoupon(@Body RequestBody body);

    /**
     * 获取优惠券详情
     */
    @GET("merCoupon/userGetMerCouponDetail")
    Observable<BaseResponse<UserGetMerCouponDetailBean>> userGetMerCouponDetail(@Query("couponId") String couponId);

    /**
     * 领取优惠券
     */
    @POST("merCoupon/userGetMerCoupon")
    Observable<BaseResponse<String>> userGetMerCoupon(@Body RequestBody body);

    /**
     * 校验是否可保存收货地址
     */
    @GET("user/validSaveUserAddress")
    Observable<BaseResponse<NoResponsBean>> validSaveUserAddress();

    /**
     * 获取结算记录
     */
    @POST("merBill/getSettleRecord")
    Observable<BaseResponse<SettleRecordBean>> getSettleRecord(@Body RequestBody body);

    /**
     * 结算交易详情
     */
    @GET("merBill/getSettleTradeDetail")
    Observable<BaseResponse<SettleTradeDetailBean>> getSettleTradeDetail(@Query("payToMidSn") String payToMidSn);


    /**
     * 获取待结算列表
     */
    @POST("merBill/getWaitSettlementList")
    Observable<BaseResponse<PaymentRecordListBean>> getWaitSettlementList(@Body RequestBody body);


    /**
     * 银联订单操作
     */
    @POST("UnionPay/orderOperating")
    Observable<BaseResponse<OrderOperatingBean>> orderOperating(@Body RequestBody body);

    /**
     * Shares WxloginBean with loginByPhoneWithWXInfo. loginByPhone and loginFromThirdPlatform
     * reply with LoginBean, and the v3 login calls reply with LoginByPhoneBean or LoginBySNSBean.
     * The reply type, not the path, therefore decides which result handling a login screen needs.
     */
    @POST("auth/loginByWXAuth2")
    Observable<BaseResponse<WxloginBean>> loginByWXAuth2(@Body RequestBody body);

    // 第三方登录
    @POST("auth/loginFromThirdPlatform")
    Observable<BaseResponse<LoginBean>> loginFromThirdPlatform(@Body RequestBody body);

    // 手机号带微信信息登录
    @POST("auth/loginByPhoneWithWXInfo")
    Observable<BaseResponse<WxloginBean>> loginByPhoneWithWXInfo(@Body RequestBody body);

    /**
     * sendChangePhoneCode, declared further down, posts to the matching sms path. Nothing here
     * links the two calls or enforces which runs first, so any order between them is kept by the
     * calling screen.
     */
    @POST("user/changePhoneNo")
    Observable<BaseResponse<NoResponsBean>> changePhoneNo(@Body RequestBody body);

    // ip
    @GET("basic/state")
    Observable<BaseResponse<IpBean>> getIP();


    // 绑定账号
    @POST("v3/auth/changeBindSNSAndLogin")
    Observable<BaseResponse<LoginByPhoneBean>> changeBindSNSAndLogin(@Body RequestBody body);

    // 账号登录
    @POST("v3/auth/loginBySNS")
    Observable<BaseResponse<LoginBySNSBean>> loginBySNS(@Body RequestBody body);

    // 账号登录 id/type/phone/code
    @POST("v3/auth/loginBySNSWithPhone")
    Observable<BaseResponse<LoginBySNSBean>> loginBySNSWithPhone(@Body RequestBody body);

    // 账号解绑
    @POST("auth/unBindSNS")
    Observable<BaseResponse<NoResponsBean>> unBindSNS(@Body RequestBody body);

    // 账号合并
    @POST("v3/auth/mergeToSNSUserAndLogin")
    Observable<BaseResponse<LoginByPhoneBean>> mergeToSNSUserAndLogin(@Body RequestBody body);

    /**
     * Replies with WalletBaseBean, the same type as queryConsumeBountyInfo and
     * queryInviteBountyInfo. One parser or view binding can therefore serve all three; they differ
     * only in path and in whatever the body carries.
     */
    @POST("wallet/queryPensionInfo")
    Observable<BaseResponse<WalletBaseBean>> queryPensionInfo(@Body RequestBody body);


    /**
     * Shares its path prefix with mobilePhoneRecharge and getTRechargeInfoList. Its reply is a
     * bare String rather than a bean, so the subscriber reads the text directly from BaseResponse.
     */
    @POST("ofpay/queryOwnershipMessage")
    Observable<BaseResponse<String>> queryOwnershipMessage(@Body RequestBody body);

    // 已阅读
    @GET("config/readDialogInfo")
    Observable<BaseResponse<NoResponsBean>> readDialogInfo(@Query("code") String code);


    // 获取购物车数据
    @GET("v3/order/getUserShoppingCartData")
    Observable<BaseResponse<GetUserShoppingCartDataBean>> getUserShoppingCartData(@Query("userId") String userId);

    // 更新购物车商品规格
    @POST("v3/order/updateSkuInCart")
    Observable<BaseResponse<NoResponsBean>> updateSkuInCart(@Body RequestBody body);

    // 选中购物车单个商品
    @POST("v3/order/selectOneInCart")
    Observable<BaseResponse<String>> selectOneInCart(@Body RequestBody body);

    // 购物车全选
    @POST("v3/order/selectAllInCart")
    Observable<BaseResponse<String>> selectAllInCart(@Body RequestBody body);

    // 更新购物车商品数量
    @POST("v3/order/updateSkuNumInCart")
    Observable<BaseResponse<GetUserShoppingCartDataBean.ListBean>> updateSkuNumInCart(@Body RequestBody body);

    // 从购物车移除商品
    @POST("v3/order/removeFromShoppingCart")
    Observable<BaseResponse<String>> removeFromShoppingCart(@Body RequestBody body);

    // 获取店铺详情
    @POST("merchant/getMerchantDetail")
    Observable<BaseResponse<MerchantDetailBean>> getMerchantDetail(@Body RequestBody body);

    // 获取所有店铺列表
    @POST("merchant/getMerchantList")
    Observable<BaseResponse<MerchantListBean>> getMerchantList(@Body RequestBody body);

    // 收款记录合计
    @GET("merBill/getPaymentRecordTotal")
    Observable<BaseResponse<PaymentRecordTotalBean>> getPaymentRecordTotal(@Query("merchantId") String merchantId);

    /**
     * This replies with the same PaymentRecordListBean as getWaitSettlementList, so one parser
     * handles both lists.
     */
    @POST("merBill/getPaymentRecordList")
    Observable<BaseResponse<PaymentRecordListBean>> getPaymentRecordList(@Body RequestBody body);

    // 订单记录详情
    @GET("merBill/getOrderRecordDetail")
    Observable<BaseResponse<OrderRecordDetailBean>> getOrderRecordDetail(@Query("orderId") String orderId);

    // 账单首页
    @GET("merBill/getBillHomePage")
    Observable<BaseResponse<BillHomeBean>> getBillHomePage(@Query("merchantId") String merchantId);


    // 获取地址
    @GET("user/userAddressList")
    Observable<BaseResponse<List<UserAddressListBean>>> userAddressList();

    // 保存地址
    @POST("user/saveAddress")
    Observable<BaseResponse<SaveAddressBean>> saveAddress(@Body RequestBody body);

    // 设置默认地址
    @POST("user/setAddressDefault")
    Observable<BaseResponse<SaveAddressBean>> setAddressDefault(@Body RequestBody body);

    // 删除地址
    @POST("user/delAddress")
    Observable<BaseResponse<SaveAddressBean>> delAddress(@Body RequestBody body);

    // 订单列表
    @GET("v3/order/list")
    Observable<BaseResponse<OrderListBean>> getOrderList(@Query("page") String page,
                                                         @Query("pageSize") String pageSize,
                                                         @Query("status") String status);

    // 订单详情
    @GET("v3/order/detail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderId") String orderId);

    // 退款原因
    @GET("v3/order/goods/refund/reason")
    Observable<BaseResponse<List<RefundReasonBean>>> refundReason();

    // 申请售后
    @POST("v3/order/goods/afterSale/apply")
    Observable<BaseResponse<NoResponsBean>> afterSaleApply(@Body RequestBody body);

    // 修改物流
    @POST("v3/order/goods/afterSale/express")
    Observable<BaseResponse<NoResponsBean>> afterSaleExpress(@Body RequestBody body);

    // 售后撤销
    @GET("v3/order/goods/afterSale/cancel")
    Observable<BaseResponse<NoResponsBean>> afterSaleCancel(@Query("applyId") String applyId);

    // 售后列表
    @GET("v3/order/goods/afterSale/list")
    Observable<BaseResponse<AfterSaleListBean>> afterSaleList(@Query("page") String page,
                                                              @Query("pageSize") String pageSize);

    // 获取详情
    @GET("v3/order/goods/afterSale/detail")
    Observable<BaseResponse<AfterSaleDetailBean>> afterSaleDetail(@Query("orderId") String orderId,
                                                                  @Query("applyId") String applyId);

    // 售后详情操作
    @GET("v3/order/goods/afterSale/consult")
    Observable<BaseResponse<List<AfterSaleConsultBean>>> afterSaleConsult(@Query("applyId") String applyId);

    // 撤销取消申请
    @POST("v3/store/revokeCancelOrderApply")
    Observable<BaseResponse<String>> revokeCancelOrderApply(@Body RequestBody body);

    // 奖励金转入养老金
    @POST("wallet/bountyToPension")
    Observable<BaseResponse<NoResponsBean>> bountyToPension(@Body RequestBody body);

    // 账户流水
    @POST("wallet/queryConsumeBountyInfo")
    Observable<BaseResponse<WalletBaseBean>> queryConsumeBountyInfo(@Body RequestBody body);

    // 邀请流水
    @POST("wallet/queryInviteBountyInfo")
    Observable<BaseResponse<WalletBaseBean>> queryInviteBountyInfo(@Body RequestBody body);

    // 获取加油H5地址
    @GET("v3/groupoil/getGroupOilH5Url")
    Observable<BaseResponse<String>> getGroupOilH5Url();

    // 新增商家收款账户
    @POST("merchant/addMerPaymentAccount")
    Observable<BaseResponse<NoResponsBean>> addMerPaymentAccount(@Body RequestBody body);

    // 更新商家收款账户
    @POST("merchant/updateMerPaymentAccount")
    Observable<BaseResponse<NoResponsBean>> updateMerPaymentAccount(@Body RequestBody body);

    // 查询商家收款账户
    @GET("merchant/queryMerPaymentAccount")
    Observable<BaseResponse<QueryMerPaymentAccountBean>> queryMerPaymentAccount(@Query("merchantId") String merchantId);

    // 查询商家全部信息
    @GET("merchant/queryMerAllInfo")
    Observable<BaseResponse<MerAllInfoBean>> queryMerAllInfo(@Query("merchantId") String merchantId);

    // 设置商家推送开关
    @POST("merchant/setMerPushSwitch")
    Observable<BaseResponse<NoResponsBean>> setMerPushSwitch(@Body RequestBody body);

    // 群授权卡类型
    @GET("v3/jun/auth/cardJunType")
    Observable<BaseResponse<ArrayList<CardJunType>>> cardJunType();

    // 加入购物车
    @POST("store/v2/cart/add")
    Observable<BaseResponse<NoResponsBean>> cartAdd(@Body RequestBody body);

    /**
     * Fetches the whole list in one call with no page or pageSize query, unlike the paged GET
     * calls such as getOrderList. Despite PageList in the name, this side requests no paging.
     */
    @GET("sysConfig/getAdvIdentityCodePageList")
    Observable<BaseResponse<List<AdvIdentityCodePageListBean>>> getAdvIdentityCodePageList();

    /**
     * Takes no arguments, so which user the reply belongs to is not expressed in the call itself.
     * This differs from getUserInfoByUserId and idCardIsExist, which pass userId explicitly as a
     * query value.
     */
    @GET("user/getAuthenticationCode")
    Observable<BaseResponse<AuthenticationCodeBean>> getAuthenticationCode();

    // 京东推广链接
    @POST("jd/getCustomPromotionUrl")
    Observable<BaseResponse<String>> getCustomPromotionAddress(@Body RequestBody body);

    // 分页获取邀请的下级
    @POST("user/getInviteChildsByPage")
    Observable<BaseResponse<InviteFrienfsBean>> getInviteChildsByPage(@Body RequestBody body);

    // 结算交易记录
    @POST("merBill/getSettleTradeRecord")
    Observable<BaseResponse<GetSettleTradeRecordBean>> getSettleTradeRecord(@Body RequestBody body);

    // 服务中心列表
    @GET("TServiceCenter/getTServiceCenter")
    Observable<BaseResponse<getTServiceCenterBean>> getTServiceCenter(@Query("flg") String flg,
                                                                      @Query("type") String type,
                                                                      @Query("isShow") String isShow,
                                                                      @Query("page") String page,
                                                                      @Query("pageSize") String pageSize);

    // 服务中心轮播
    @GET("TServiceCenter/getTServiceCenterCarousel")
    Observable<BaseResponse<List<getTServiceCenterBean.ListBean>>> getTServiceCenterCarousel();

    // 服务中心详情
    @POST("TServiceCenter/getTServiceCenterInfo")
    Observable<BaseResponse<List<TServiceCenterInfo>>> getTServiceCenterInfo(@Body RequestBody body);

    // 带拼音的城市列表
    @GET("v3/pca/getUsedCityWithPinyin")
    Observable<BaseResponse<GetUsedCityWithPinyinBean>> getUsedCityWithPinyin(@Query("businessFlag") String businessFlag);

    // 商城推荐商品
    @GET("store/goodsRecommend/list")
    Observable<BaseResponse<List<HomePageDataBean.YouListBean>>> goodsRecommend();

    /**
     * Sends all four values as query parameters on a GET, so they become part of the URL. For
     * example, userId "42" and title "Hi" put userId=42&title=Hi in the query, followed by content
     * and extras in that order. Retrofit percent-encodes any reserved characters in these values,
     * and a null value drops its key.
     */
    @GET("test/push")
    Observable<BaseResponse<String>> push(@Query("userId") String userId,
                                          @Query("title") String title,
                                          @Query("content") String content,
                                          @Query("extras") String extras);

    // 查询佣金订单
    @POST("commissionOrder/queryCommissionOrder")
    Observable<BaseResponse<AllOrderBean>> queryCommissionOrder(@Body RequestBody body);

    // 发送更换手机号验证码
    @POST("sms/sendChangePhoneCode")
    Observable<BaseResponse<NoResponsBean>> sendChangePhoneCode(@Body RequestBody body);

    /**
     * Posts a caller-built body and replies with NoResponsBean, the same shape as
     * unionJunForBankNo below. The two differ only in path, so each path defines the body it
     * accepts.
     */
    @POST("user/unionJun")
    Observable<BaseResponse<NoResponsBean>> unionJun(@Body RequestBody body);

    /**
     * Same request and reply types as unionJun, with ForBankNo added to the path. Nothing in this
     * interface links the two, so choosing between them is up to the caller.
     */
    @POST("user/unionJunForBankNo")
    Observable<BaseResponse<NoResponsBean>> unionJunForBankNo(@Body RequestBody body);

    /**
     * Parses its reply into UnionPayPlaceOrderBean, the type YinlianStorePlaceOrder uses for
     * store/storePlaceOrder. A handler for that bean can serve both results, but the endpoints
     * differ, so their request bodies need not match.
     */
    @POST("UnionPay/miniPay")
    Observable<BaseResponse<UnionPayPlaceOrderBean>> unionPayPlaceOrder(@Body RequestBody body);

    /**
     * Despite its name, this posts to v3/mer/payOrder rather than the miniPay path of
     * unionPayPlaceOrder. Its reply type, UnionPayPlaceOrderZfbBean, is distinct from the bean
     * that method returns, so the two place-order calls need separate reply handling.
     */
    @POST("v3/mer/payOrder")
    Observable<BaseResponse<UnionPayPlaceOrderZfbBean>> unionPayPlaceOrderZfb(@Body RequestBody body);

}
