/*
 * Wraps each backend endpoint the app calls in a method that builds a URL, a JSON body or a
 * multipart field map and hands it, with the caller's ResultCallback, to the shared OkHttpEngine
 * instance. Results come back only through that callback. Relative paths are appended to HOST,
 * which the constructor reads once from SharedPreferenceUtil. A few methods take complete URLs
 * instead. The static url and params fields are shared by every instance and are replaced by each
 * call that uses them.
 */
package com.renrovo.hjsh.android.ok;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.model.bean.JsonBean;
import com.renrovo.hjsh.android.model.request.HotelDetailRequest;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.model.request.VersionRequest;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestService {
    protected Context context;
    /**
     * Paths are appended with no separator, as in HOST + "v3/home/data", so any slash between host
     * and path must come from the stored value.
     */
    private String HOST = "";
    private Gson gson = new Gson();
    /**
     * Static, so one value is shared by all instances; only goodsRecommend assigns it, and the
     * methods that declare their own url leave it untouched.
     */
    private static String url;
    /**
     * Static multipart field map shared by all instances; each multipart method first replaces it
     * with a new HashMap, so this class never refills a map it already passed to sendMultipart.
     */
    private static Map<String, Object> params;

    public RequestService(Context context) {
        this.context = context;
        // Read only here, so this instance keeps the host it was built with even if the stored
        // value changes later.
        HOST = SharedPreferenceUtil.getHostUrl(context);
    }

    /**
     * 获取微信的  token
     *
     * @param url
     * @param resultCallback
     */
    public void getWxToken(String url, ResultCallback resultCallback) {
        // The URL is used exactly as given, without the HOST prefix; getTbUserInfo works the same
        // way.
        OkHttpEngine.getInstance(context).getAsynHttp(url, resultCallback);
    }

    /**
     * 获取taobao的  userinfo
     *
     * @param url
     * @param resultCallback
     */
    public void getTbUserInfo(String url, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(url, resultCallback);
    }

    /**
     * 猜你喜欢
     *
     * @param page
     * @param resultCallback
     */
    public void goodsRecommend(String page, boolean style, ResultCallback resultCallback) {
        // pageSize is fixed at 20 and the boolean becomes text; for example page "2" with style
        // true gives HOST + "v3/goods/recommend?page=2&pageSize=20&hasAd=true".
        url = HOST + "v3/goods/recommend" + "?" + "page=" + page + "&" + "pageSize=20&hasAd=" + style;
        OkHttpEngine.getInstance(context).getAsynHttp(url, resultCallback);
    }

    /**
     * 首页上下班
     */
    public void homeData(String city, ResultCallback resultCallback) {
         // Logs the full URL through LogLongUtil, then sends the same string built again; city
         // goes in unencoded as a path segment.
         LogLongUtil.PrintLongLog(Log.INFO,"Request=homeData",HOST+"v3/home/data"+"/"+city);
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/home/data"+"/"+city, resultCallback);
    }
    //根据city新接口
    public void homeDataNewBannner(String city, ResultCallback resultCallback) {
        // city goes unencoded into the cityCode query parameter, so city "X" gives HOST +
        // "v3/tBanner/list?cityCode=X".
        LogLongUtil.PrintLongLog(Log.INFO,"Request=homeData",HOST+"v3/tBanner/list"+"?cityCode="+city);
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/tBanner/list"+"?cityCode="+city, resultCallback);
    }
    /**
     * 首页上下班  除北京外的数据
     */
    public void homeData(ResultCallback resultCallback) {
        // Same path as homeData(String) but with no trailing city segment.
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/home/data", resultCallback);
    }

    /**
     * 首页上下班  北京数据
     */
    public void homeDataBj(String code, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/home/data"+"/"+code, resultCallback);
    }
    /**
     * 首页上下班  全部入口
     */
    public void allEntrance(String code, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/home/all/entrance"+"/"+code, resultCallback);
    }

    /**
     * 首页上下班 店铺 新数据
     */
    public void homeShopData(ResultCallback resultCallback) {
        // The final path segment is a fixed literal, not a parameter.
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v4/store/homeData/202411", resultCallback);
    }
    /**
     * 商家详情
     */
    public void shopDetail(MerchantDetailRequest req, ResultCallback resultCallback) {
        // Gson serialises the whole request bean as the POST body, so the field names of
        // MerchantDetailRequest become the JSON keys.
        String json = gson.toJson(req);
        OkHttpEngine.getInstance(context).postAsynHttp(HOST+"v3/mer/shop/detail", json, resultCallback);
    }

    /**
     * 获取单个酒店信息
     */
    public void getHotelDetail(HotelDetailRequest req, ResultCallback resultCallback) {
        // The dates and merchant id go into the query unencoded; getHotelRoomList builds the same
        // query against a different path.
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"huazhu/getHotelDetail" + "?" + "beginDate="+req.getBeginDate()+"&"+"endDate="+req.getEndDate()+"&"+"merchantId="+req.getMerchantId(), resultCallback);
    }

    /**
     * 获取房间列表
     */
    public void getHotelRoomList(HotelDetailRequest req, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"huazhu/getRoomDetail" + "?" + "beginDate="+req.getBeginDate()+"&"+"endDate="+req.getEndDate()+"&"+"merchantId="+req.getMerchantId(), resultCallback);
    }

    /**
     * getHotelPhotoAPI
     */
    public void getHotelPhoto(String merchantId, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"huazhu/getHotelPhoto" + "?merchantId="+merchantId, resultCallback);
    }

    /**
     * 获取区县级城市
     */
    public void getCountyList(String code, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/mer/getLevelThreeCity" + "?" + "code="+code, resultCallback);
    }

    /**
     * 华住是否可以购买
     */
    public void getHuazhuCanBuy(ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"huazhu/getBookBtn", resultCallback);
    }
    /**
     * 授权
     *
     * @param resultCallback
     */
    public void auth(ResultCallback resultCallback) {
        // Posts an empty body to an absolute URL, bypassing HOST.
        OkHttpEngine.getInstance(context).postAsynHttp("http://auth.open.taobao.com/?appkey=YOUR_APP_KEY", "", resultCallback);
    }

    /**
     * 账户管理  绑定银行卡
     *
     * @param resultCallback
     */
    public void upload(String name, String idCardNo, String bankCardNo, File photoFront, File photoBack, ResultCallback resultCallback) {
        // If the engine throws UnsupportedEncodingException, only the stack trace is printed and
        // resultCallback is never called, so the caller gets no result.
        try {
            OkHttpEngine.getInstance(context).postFileAsynHttp(HOST+"finance/account/boundBankCard", name, idCardNo, bankCardNo, photoFront, photoBack, resultCallback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    public void first(VersionRequest req, ResultCallback resultCallback) {
        // A fresh map keeps fields from an earlier multipart call out of this request.
        params = new HashMap<>();
        params.put("platform", req.getPlatform());
        params.put("versionCode", req.getVersionCode());
        // The two values go as multipart form fields, not as a JSON body.
        OkHttpEngine.getInstance(context).sendMultipart(HOST+"appVersion/getVersionForUpdate", params, resultCallback);
    }
    /**
     * 用户领取
     * @param rqquest resultCallback
     */
    public void voucherUserGet(VoucherUserGetRqquest rqquest, ResultCallback resultCallback) {
        String json = gson.toJson(rqquest);
        OkHttpEngine.getInstance(context).postAsynHttp(HOST+"v3/mer/voucher/user/get", json, resultCallback);
    }

    /**
     * 附近商家列表
     * @param request resultCallback
     */
    public void merShopList(NearbyRequest request, ResultCallback resultCallback) {
        // Keys are added one by one so that city and the three code fields are left out when
        // StringUtils.isNull reports them empty; the other fields are put every time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", request.getPage());
            jsonObject.put("pageSize", request.getPageSize());
            if(!StringUtils.isNull(request.getCity())){
                jsonObject.put("city", request.getCity());
            }
            jsonObject.put("lat", request.getLat());
            jsonObject.put("lng", request.getLng());
            jsonObject.put("conditionType", request.getConditionType());
            jsonObject.put("actual", request.getActual());
            jsonObject.put("distance", request.getDistance());
            jsonObject.put("merchantName", request.getMerchantName());
            jsonObject.put("brand", request.getBrand());
            jsonObject.put("area", request.getArea());
            if(!StringUtils.isNull(request.getIzBjShuangyong())){
                jsonObject.put("izBjShuangyong", request.getIzBjShuangyong());
            }
            if(!StringUtils.isNull(request.getBjMerchantTypeCode())){
                jsonObject.put("bjMerchantTypeCode", request.getBjMerchantTypeCode());
            }
            if(!StringUtils.isNull(request.getMerchantTypeCode())){
                jsonObject.put("merchantTypeCode", request.getMerchantTypeCode());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpEngine.getInstance(context).postAsynHttp(HOST+"v3/mer/shop/list", jsonObject.toString(), resultCallback);
    }

    /**
     * 创建优惠券
     * @param merchant resultCallback
     */
    public void voucherCreate(JsonBean.merchant merchant, ResultCallback resultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantId", merchant.getMerchantId().trim() );
            // Everything except the merchant id, expiry times, discount and rule is a fixed value
            // sent with every voucher created here.
            jsonObject.put("kind", "3");
            jsonObject.put("totalCount", "200");
            jsonObject.put("useLimit", "1");
            jsonObject.put("junTypeLimit", "TUIYI");
            // Current time in whole seconds since the epoch, sent as a decimal string.
            long expireStart = System.currentTimeMillis() / 1000;
            jsonObject.put("expireStart", String.valueOf(expireStart));
            // The end is the start plus the fixed difference of the two literals, 13169848
            // seconds; for example a start of 1700000000 gives an end of 1713169848.
            jsonObject.put("expireEnd", String.valueOf(expireStart + (1668955187L - 1655785339L)));
            jsonObject.put("title", "拥军优惠");
            // Concatenating with "" turns both values into text, so discountValue and rule are
            // sent as JSON strings.
            jsonObject.put("discountValue", ""+merchant.getTui());
            jsonObject.put("rule", ""+merchant.getStaus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpEngine.getInstance(context).postAsynHttp(HOST+"v3/mer/voucher/create", jsonObject.toString(), resultCallback);
    }


    /**
     * 账户管理  绑定银行卡
     *
     * @param resultCallback
     */
    public void postAsynFilea(String name, String idCardNo, String bankCardNo, File photoFront, File photoBack, ResultCallback resultCallback) {
        // token and userId are read from SharedPreferenceUtil on every call rather than cached the
        // way HOST is.
        params = new HashMap<>();
        params.put("name", name);
        params.put("idCardNo", idCardNo);
        params.put("bankCardNo", bankCardNo);
        params.put("idCardFront", photoFront);
        params.put("idCardBack", photoBack);
        params.put("token", SharedPreferenceUtil.getToken(context));
        params.put("userId", SharedPreferenceUtil.getUserID(context));
        // Same endpoint as upload, but sent through sendMultipart with the session token and
        // userId added.
        OkHttpEngine.getInstance(context).sendMultipart(HOST+"finance/account/boundBankCard", params, resultCallback);
    }

    /**
     * 账户安全  手机号变更（原手机号异常）
     *
     * @param resultCallback
     */
    public void withoutMsg(String newMobilePhone, String newMsgCode, String tradePwd, File photoFront, File photoBack, File photoHold, ResultCallback resultCallback) {
        params = new HashMap<>();
        params.put("newMobilePhone", newMobilePhone);
        params.put("newMsgCode", newMsgCode);
        params.put("tradePwd", tradePwd);
        params.put("photoFront", photoFront);
        params.put("photoBack", photoBack);
        params.put("photoHold", photoHold);
        params.put("token", SharedPreferenceUtil.getToken(context));
        params.put("userId", SharedPreferenceUtil.getUserID(context));
        OkHttpEngine.getInstance(context).sendMultipart(HOST+"finance/setting/phoneChange/withoutMsg", params, resultCallback);
    }


    /**
     * 账户安全  绑定银行卡变更(存量，余额不为0）
     *
     * @param resultCallback
     */
    public void nonZeroBalance(String msgCode, String cardNo, String tradePwd, File photoFront, File photoBack, File photoHold, ResultCallback resultCallback) {
        params = new HashMap<>();
        params.put("msgCode", msgCode);
        params.put("cardNo", cardNo);
        params.put("tradePwd", tradePwd);
        params.put("photoFront", photoFront);
        params.put("photoBack", photoBack);
        params.put("photoHold", photoHold);
        params.put("token", SharedPreferenceUtil.getToken(context));
        params.put("userId", SharedPreferenceUtil.getUserID(context));
        OkHttpEngine.getInstance(context).sendMultipart(HOST + "finance/setting/boundCardChange/nonZeroBalance", params, resultCallback);
    }


    /**
     * 上传图片
     *
     * @param resultCallback
     */
    public void postAsynFile(File file, ResultCallback resultCallback) {
        // Sends the single image under the cardImg key, together with the session fields.
        params = new HashMap<>();
        params.put("cardImg", file);
        params.put("token", SharedPreferenceUtil.getToken(context));
        params.put("userId", SharedPreferenceUtil.getUserID(context));
        OkHttpEngine.getInstance(context).sendMultipart(HOST+"finance/account/uploadCardImg", params, resultCallback);
    }

    /**
     * 下载
     *
     * @param url
     * @param destFileDir
     * @param resultCallback
     */
    public void downAsynFile(String url, String destFileDir, ResultCallback resultCallback) {
        // Both arguments pass straight to OkHttpEngine; url is not prefixed with HOST.
        OkHttpEngine.getInstance(context).downAsynFile(url, destFileDir, resultCallback);
    }

    /**
     * GET 请求
     *
     * @param url
     * @param resultCallback
     */
    public void getAsynHttp(String url, ResultCallback resultCallback) {
        OkHttpEngine.getInstance(context).getAsynHttp(url, resultCallback);
    }

    public void centerList(String categoryCode,String page,String pageSize,String lng,String lat,String configCity,String izBjShuangyong, ResultCallback resultCallback) {
        // All seven values are joined into the query unencoded, in this fixed order; for example
        // categoryCode "A" and page "1" give "?categoryCode=A&page=1&city=...".
        String getStr="?categoryCode="+categoryCode+"&page="+page+"&city="+configCity+"&pageSize="+pageSize+"&lng="+lng+"&lat="+lat+"&izBjShuangyong="+izBjShuangyong;
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/mer/voucher/get/center/list"+getStr, resultCallback);
    }
    public void centerList1( String page,String pageSize,String lng,String lat,String configCity,String izBjShuangyong,String con, ResultCallback resultCallback) {
        // Same endpoint without categoryCode; the izBjShuangyong query value comes from con.
        String getStr="?page="+page+"&city="+configCity+"&pageSize="+pageSize+"&lng="+lng+"&lat="+lat+"&izBjShuangyong="+con;
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/mer/voucher/get/center/list"+getStr, resultCallback);
    }
    /**
     * 首页上下班  北京数据
     */
    public void homeBjData(ResultCallback resultCallback) {
        // Builds the same URL as homeDataBj("100100").
        OkHttpEngine.getInstance(context).getAsynHttp(HOST+"v3/home/data"+"/"+"100100", resultCallback);
    }

    // 添加招聘列表接口请求方法
    public void postHomeJobRequest(String jsonParams, ResultCallback resultCallback) {
        try {
            // This local url shadows the static field, which keeps its old value.
            String url = HOST + "job/list";
            // The log lines below run after the request is handed off, so they print whether or
            // not a response has arrived.
            OkHttpEngine.getInstance(context).postAsynHttp(url, jsonParams, resultCallback);
            // 可以在日志中记录请求参数
            Log.d("RequestService", "Job request URL: " + url);
            Log.d("RequestService", "Job request params: " + jsonParams);
        } catch (Exception e) {
            // Only exceptions thrown while the request is built or dispatched reach here; they are
            // reported with a null Call, so requestFailure must not rely on call being non-null.
            Log.e("RequestService", "Error in postHomeJobRequest", e);
            if (resultCallback != null) {
                resultCallback.requestFailure(null, "Request failed: " + e.getMessage());
            }
        }
    }

// 添加附近商家（北京单独接口）
    public void postStoreNearbysRequest(com.alibaba.fastjson.JSONObject jsonParams, ResultCallback resultCallback) {
        String url = HOST + "v3/mer/shop/list";
        // The body is built by hand from five keys and every value is quoted, so page, pageSize,
        // lat and lng are sent as JSON strings; page 1, for example, becomes "page":"1".
        String requestBody = "{\"city\":\"" + jsonParams.getString("city") + "\"," +
                "\"page\":\"" + jsonParams.getString("page") + "\"," +
                "\"pageSize\":\"" + jsonParams.getString("pageSize") + "\"," +
                "\"lat\":\"" + jsonParams.getString("lat") + "\"," +
                "\"lng\":\"" + jsonParams.getString("lng") + "\"}";
        OkHttpEngine.getInstance(context).postAsynHttp(url, requestBody, resultCallback);
    }

// 添加首页一半数据（北京单独接口）
    public void getHuijunShopBanner(JSONObject jsonObject, ResultCallback resultCallback) {
        String url = HOST + "v3/mer/allHomeData";
        jsonObject.toString();
        // Sent as a GET to the fixed URL, with no query string and no body.
        OkHttpEngine.getInstance(context).getAsynHttp(url, resultCallback);
    }
    public void getSendEmail(String token, String articleType, String email, ResultCallback resultCallback) {
        // Logs the value passed as token, which the next line sends as the code query parameter.
        LogLongUtil.PrintLongLog(Log.INFO,"getSendEmail==",token);
        OkHttpEngine.getInstance(context).getAsynHttp(HOST + "v4/article/forward?code=" + token + "&articleType=" + articleType + "&email=" + Uri.encode(email), resultCallback);
    }
}
