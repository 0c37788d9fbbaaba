/*
 * Declares the HTTP endpoints for the wallet, account opening, bank card, trade password, phone
 * change, pension, allowance and fund transfer screens as a Retrofit service interface. Retrofit
 * builds the implementation at runtime and resolves each relative path against the base URL of the
 * instance that creates it. Each method returns an RxJava Observable of a BaseResponse wrapper
 * that holds the typed payload, and nothing is sent until a caller subscribes. Query arguments are
 * appended to the URL, while RequestBody arguments are passed through without conversion, so
 * callers encode those bodies themselves. Several submit endpoints have a GET sibling under the
 * same path prefix that asks for an SMS code.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.GetWalletDetailBean;
import com.renrovo.hjsh.android.model.bean.GetWalletListBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.BopUserInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.my.DepositListBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.JunIntegralDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.my.PensionDetailBean;
import com.renrovo.hjsh.android.model.bean.merchants.SettingCurrentBean;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;
import com.renrovo.hjsh.android.model.bean.minsheng.BankCardInfoBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BankListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BankRouterQryBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BoundCardInfoBean;
import com.renrovo.hjsh.android.model.bean.minsheng.CurrentBean;
import com.renrovo.hjsh.android.model.bean.minsheng.DeptListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.DetailBean;
import com.renrovo.hjsh.android.model.bean.minsheng.GenerateRandBean;
import com.renrovo.hjsh.android.model.bean.minsheng.IntoMoneyBean;
import com.renrovo.hjsh.android.model.bean.minsheng.MsProvince;
import com.renrovo.hjsh.android.model.bean.minsheng.MyAccountBean;
import com.renrovo.hjsh.android.model.bean.minsheng.OccupationBean;
import com.renrovo.hjsh.android.model.bean.minsheng.RedeemInfoBean;
import com.renrovo.hjsh.android.model.bean.minsheng.TradeListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.UploadCardImgBean;
import com.renrovo.hjsh.android.model.bean.my.GetWalletInfoBean;
import com.renrovo.hjsh.android.model.bean.my.HjqbBean;
import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBalanceBean;
import com.renrovo.hjsh.android.model.bean.wallet.AccountInfoBean;
import com.renrovo.hjsh.android.model.bean.wallet.AnnuityCurrentBean;
import com.renrovo.hjsh.android.model.bean.wallet.CustomerAssetsStatisticBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods hold no state, and each call builds one independent request. Paging values are Strings,
 * and the parameter name differs by endpoint: the allowance record lists send pageNo, while
 * getDetail, depositList and tradeList send page. Passing "1" and "20" therefore yields
 * ?pageNo=1&pageSize=20 for the first group and ?page=1&pageSize=20 for the second. accountInfo
 * and customerAssetsStatistic both POST to aibank/accountInfo and differ only in the bean the
 * reply is parsed into. getUserScore and getMiniProgramConfig return raw HashMap payloads, so
 * callers look up and cast values by key. getLoginTokenFromThirdParty is the only form-encoded
 * call and sends id as a form field.
 */
public interface WalletApi {

    /**
     * 【首页列表】 商家开户
     */
    @GET("v3/mer/getManyMerchants")
    Observable<BaseResponse<GetManyMerchantsBean>> getManyMerchants();

    /**
     * 当前开户状态
     */
    @GET("finance/account/current")
    Observable<BaseResponse<CurrentBean>> getCurrent();


    /**
     * 【理财】理财收益详情
     */
    @GET("finance/earnings/detail")
    Observable<BaseResponse<DetailBean>> getDetail(@Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 钱包列表
     */
    @POST("wallet/getWalletList")
    Observable<BaseResponse<GetWalletListBean>> getWalletList(@Body RequestBody request);

    /**
     * 钱包信息
     */
    @GET("wallet/getWalletInfo")
    Observable<BaseResponse<GetWalletInfoBean>> getWalletInfo();


    /**
     * 钱包详情
     */
    @GET("wallet/getWalletDetail")
    Observable<BaseResponse<GetWalletDetailBean>> getWalletDetail();

    /**
     * 提现
     */
    @POST("wallet/withdraw")
    Observable<BaseResponse<String>> withdraw(@Body RequestBody request);

    /**
     * 有余额时变更绑定银行卡 - 获取短信验证码
     */
    @GET("finance/boundCardChange/nonZeroBalance/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> NoVerCodeGet(@Query("phoneNo") String phoneNo);


    /**
     * 无余额时变更绑定银行卡
     */
    @POST("finance/setting/boundCardChange/zeroBalance")
    Observable<BaseResponse<NoResponsBean>> zeroBalance(@Body RequestBody request);

    // =============================== 民生接口 start ==========================================
    /**
     * 开户初始化获取交易码
     */
    @GET("finance/account/generateRand")
    Observable<BaseResponse<GenerateRandBean>> generateRand();


    /**
     * 获取短信验证码
     */
    @GET("finance/account/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> verCodeGet(@Query("phoneNo") String phoneNo);

    /**
     * 地址省市列表
     */
    @GET("finance/account/addr")
    Observable<BaseResponse<List<MsProvince>>> addr();

    /**
     * 职业列表
     */
    @GET("finance/account/occupation")
    Observable<BaseResponse<List<OccupationBean>>> occupation();

    // =============================== 民生接口 end ==========================================

    /**
     * 当前资产
     */
    @GET("v3/assets/current")
    Observable<BaseResponse<AssetsCurrentBean>> getAssetsCurrent();

    /**
     * 养老-当前状态
     */
    @GET("v3/assets/pension/current")
    Observable<BaseResponse<AnnuityCurrentBean>> accountCurrent();
    /**
     * 养老-开户
     */
    @GET("v3/assets/pension/openApply")
    Observable<BaseResponse<NoResponsBean>> accountOpen();
    /**
     * 养老-确认
     */
    @GET("v3/assets/pension/confirm")
    Observable<BaseResponse<NoResponsBean>> confirm();

    /**
     * 养老-详情
     */
    @GET("v3/assets/pension/detail")
    Observable<BaseResponse<PensionDetailBean>> pensionDetail();

    /**
     * 养老-充值列表
     */
    @GET("v3/assets/pension/deposit/list")
    Observable<BaseResponse<DepositListBean>> depositList(@Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 获取城市编码
     */
    @POST("v3/city/getCityCode")
    Observable<BaseResponse<String>> getCityCode(@Body RequestBody body);

    /**
     * 获取账户信息
     */
    @POST("aibank/accountInfo")
    Observable<BaseResponse<AccountInfoBean>> accountInfo(@Body RequestBody accountInfo);

    /**
     * 获取首页H5链接
     */
    @POST("aibank/getHomeUrl")
    Observable<BaseResponse<String>> getHomeUrl(@Body RequestBody getHomeUrl);

    /**
     * 查询对应子账户的链接
     */
    @POST("aibank/getAccountUrl")
    Observable<BaseResponse<String>> getAccountUrl(@Body RequestBody getAccountUrl);

    /**
     * 客户资产统计数据
     */
    @POST("aibank/accountInfo")
    Observable<BaseResponse<CustomerAssetsStatisticBean>> customerAssetsStatistic(@Body RequestBody customerAssetsStatistic);

    // =============================== 建设银行部分接口 start ==========================================

    /**
     * 修改交易密码-获取短信验证码
     */
    @GET("finance/setting/changeTradePwd/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> ChangeTradePwdVerCodeGet();

    /**
     * Requests the SMS code for unlocking the trade password. Unlike verCodeGet or zeroVerCodeGet,
     * it takes no phone number, so the request carries nothing but the path. The matching submit
     * call is unlockTradePwd, which shares the finance/setting/unlockTradePwd prefix. The reply is
     * typed as NoResponsBean, the same type the other code request calls in this interface use.
     */
    @GET("finance/setting/unlockTradePwd/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> TradePwdVerCodeGet();

    /**
     * Submits a trade password change with a body the caller builds; Retrofit forwards the
     * RequestBody as it is. It sits under the same finance/setting/changeTradePwd prefix as
     * ChangeTradePwdVerCodeGet, which asks for the SMS code and, like this call, takes no phone
     * number in its signature. The reply is typed as NoResponsBean rather than a bean specific to
     * this endpoint.
     */
    @POST("finance/setting/changeTradePwd")
    Observable<BaseResponse<NoResponsBean>> changeTradePwd(@Body RequestBody changeTradePwd);

    /**
     * 账户注销
     */
    @POST("finance/setting/closeAccount")
    Observable<BaseResponse<NoResponsBean>> closeAccount(@Body RequestBody closeAccount);

    /**
     * Asks for the SMS code tied to account closure and is the GET sibling of closeAccount under
     * finance/setting/closeAccount. No argument is passed, so the path is the only input. Other
     * code request methods here, such as oldCodeGet or zeroVerCodeGet, send a phoneNo query
     * instead.
     */
    @GET("finance/setting/closeAccount/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> closeAccountCodeGet();

    /**
     * 设置的当前状态
     */
    @GET("finance/setting/current")
    Observable<BaseResponse<SettingCurrentBean>> settingCurrent();

    /**
     * 查看绑定的银行卡信息
     */
    @GET("finance/setting/boundCardInfo")
    Observable<BaseResponse<BoundCardInfoBean>> boundCardInfo();

    /**
     * 无余额时变更绑定银行卡 - 获取短信验证码
     */
    @GET("finance/boundCardChange/zeroBalance/verCodeGet")
    Observable<BaseResponse<NoResponsBean>> zeroVerCodeGet(@Query("phoneNo") String phoneNo);

    /**
     * Posts the trade password unlock request with a caller-built body. It is the submit step
     * paired with TradePwdVerCodeGet under finance/setting/unlockTradePwd. The returned Observable
     * sends nothing until it is subscribed, and each subscription issues its own POST, so
     * subscribing twice repeats the request.
     */
    @POST("finance/setting/unlockTradePwd")
    Observable<BaseResponse<NoResponsBean>> unlockTradePwd(@Body RequestBody request);


    /**
     * 是否已上传证件照片
     */
    @GET("finance/account/isUploadCardImg")
    Observable<BaseResponse<UploadCardImgBean>> isUploadCardImg();

    /**
     * 开户申请
     */
    @POST("finance/account/sign")
    Observable<BaseResponse<NoResponsBean>> sign(@Body RequestBody request);

    /**
     * 设置交易密码
     */
    @POST("finance/account/setTradePwd")
    Observable<BaseResponse<NoResponsBean>> setTradePwd(@Body RequestBody request);


    /**
     * 查询身份信息和绑定的手机号
     */
    @GET("finance/account/myAccount")
    Observable<BaseResponse<MyAccountBean>> myAccount();

    /**
     * 更换绑定手机号-无短信方式发送新手机号验证码
     */
    @GET("finance/phoneChange/withoutMsg/newCodeGet")
    Observable<BaseResponse<NoResponsBean>> withoutMsg(@Query("phoneNo") String phoneNo);


    /**
     * 更换绑定手机号-发送原始绑定的手机号码短信验证码
     */
    @GET("finance/phoneChange/forMsg/oldCodeGet")
    Observable<BaseResponse<NoResponsBean>> oldCodeGet(@Query("phoneNo") String phoneNo);

    /**
     * 更换绑定手机号-短信验证方式
     */
    @POST("finance/setting/phoneChange/forMsg")
    Observable<BaseResponse<NoResponsBean>> forMsg(@Body RequestBody request);

    /**
     * 更换绑定手机号-输入新手机号,发送验证码
     */
    @GET("finance/phoneChange/forMsg/newCodeGet")
    Observable<BaseResponse<NoResponsBean>> newCodeGet(@Query("phoneNo") String phoneNo);

    // =============================== 建设银行部分接口 end ==========================================


    // =============================== 资金服务接口 start ==========================================

    /**
     * 省份列表
     */
    @GET("finance/money/provinceList")
    Observable<BaseResponse<List<AreaBeanItem>>> provinceList();


    /**
     * 城市列表
     */
    @GET("finance/money/cityList")
    Observable<BaseResponse<List<AreaBeanItem>>> cityList(@Query("provinceCode") String provinceCode);


    /**
     * 网点列表
     */
    @GET("finance/money/deptList")
    Observable<BaseResponse<List<DeptListBean>>> deptList(@Query("bankCode") String bankCode, @Query("cityCode") String cityCode);



    /**
     * 联行号查询
     */
    @GET("finance/money/bankRouterQry")
    Observable<BaseResponse<BankRouterQryBean>> bankRouterQry(@Query("amount") String amount);
    // =============================== 资金服务接口 end ==========================================

    /**
     * 我的购物券余额
     */
    @GET("bop/getUserRewardPoint")
    Observable<BaseResponse<HashMap<String, Object>>> getUserScore();

    /**
     * 获取用户信息
     */
    @GET("bop/getBopUserInfo")
    Observable<BaseResponse<BopUserInfoBean>> getBopUserInfo();


    /************* 资金类接口 ************************************************************************/

    /**
     * 银行列表
     */
    @GET("finance/money/bankList")
    Observable<BaseResponse<List<BankListBean>>> bankList();

    /**
     * 获取转入账户
     */
    @GET("finance/money/account")
    Observable<BaseResponse<IntoMoneyBean>> account();

    /**
     * 通过第三方获取登录token
     */
    @FormUrlEncoded
    @POST("bop/getLoginTokenFromThirdParty")
    Observable<BaseResponse<String>> getLoginTokenFromThirdParty(@Field("id") String id);

    /***
     * 钱包余额信息
     */
    @GET("v3/assets/walletBalance")
    Observable<BaseResponse<WalletBalanceBean>> walletBalance();


    /**
     * 转入养老账户
     */
    @POST("wallet/changeToPension")
    Observable<BaseResponse<String>> changeToPension(@Body RequestBody request);


    /**
     * 查询最大可赎回金额
     */
    @GET("finance/fund/redeemInfo")
    Observable<BaseResponse<RedeemInfoBean>> redeemInfo();


    /**
     * 转入
     */
    @POST("finance/money/into")
    Observable<BaseResponse<NoResponsBean>> into(@Body RequestBody request);


    /**
     * 赎回
     */
    @POST("finance/fund/redeem")
    Observable<BaseResponse<NoResponsBean>> redeem(@Body RequestBody request);


    /**
     * 转出
     */
    @POST("finance/money/rollOut")
    Observable<BaseResponse<NoResponsBean>> rollOut(@Body RequestBody request);


    /**
     * 绑定银行卡
     */
    @POST("finance/account/boundBankCard")
    Observable<BaseResponse<NoResponsBean>> boundBankCard(@Body RequestBody request);

    /**
     * 绑定银行卡信息
     */
    @POST("finance/account/bankCardInfo")
    Observable<BaseResponse<BankCardInfoBean>> bankCardInfo(@Body RequestBody request);


    /**
     * 交易明细
     */
    @GET("finance/account/tradeList")
    Observable<BaseResponse<TradeListBean>> tradeList(@Query("beginDate") String beginDate, @Query("endDate") String endDate,
                                                      @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 完善账户信息
     */
    @POST("finance/account/perfect")
    Observable<BaseResponse<NoResponsBean>> perfect(@Body RequestBody request);


    /**
     * 账户绑定手机号变更验证
     */
    @POST("finance/account/phoneVerify")
    Observable<BaseResponse<NoResponsBean>> phoneVerify(@Body RequestBody request);


    /**
     * 我的津贴消费记录
     */
    @GET("v3/assets/jintie/jintieConsumeRecord")
    Observable<BaseResponse<JintieConsumeRecordBean>> jintieConsumeRecord(@Query("pageNo") String pageNo,
                                                                          @Query("pageSize") String pageSize);


    /**
     * 我的津贴充值记录
     */
    @GET("v3/assets/jintie/jintieChargeRecord")
    Observable<BaseResponse<JintieChargeRecordBean>> jintieChargeRecord(@Query("pageNo") String pageNo,
                                                                        @Query("pageSize") String pageSize);

    /**
     * 银行卡充值津贴
     */
    @POST("v3/assets/jintie/chargeJintieByCard")
    Observable<BaseResponse<String>> chargeJintieByCard(@Body RequestBody chargeJintieByCard);


    /**
     * 获取小程序的配置和代理商Id
     */
    @GET("bop/getMiniProgramConfig")
    Observable<BaseResponse<HashMap<String, Object>>> getMiniProgramConfig();


    /**
     * 钱包资产
     */
    @GET("v3/assets/hjqb")
    Observable<BaseResponse<HjqbBean>> hjqb();

    /**
     * 积分详情
     */
    @GET("v3/assets/junIntegral/detail")
    Observable<BaseResponse<JunIntegralDetailBean>> junIntegraJdetail();
}
