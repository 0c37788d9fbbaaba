/*
 * Keeps small pieces of app state as key/value pairs in Android SharedPreferences, through static
 * methods that each open a preference file by name and then read one key with a default or write
 * one or two keys. Nearly every key lives in the file "XFYL". The location-refusal and no-location
 * flags live in "xfyl", which is a separate file because file names are case-sensitive, and the
 * guide-page flag lives in "Firstfan". A setter and its getter are linked only by sharing a
 * literal key string, so renaming the key on one side makes the other side read its default. Apart
 * from a constant tag, the class holds no state of its own.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import static android.content.Context.MODE_PRIVATE;

/**
 * Every member is static and takes any Context. Each call asks the Context for the file again, and
 * Android hands back the same cached SharedPreferences instance for the same name.
 */
public class SharedPreferenceUtil {

    private static final String TAG = "SharedPreferenceUtil";

    /**
     * Stores the value under "token" with commit(), which writes to disk synchronously before
     * returning; the boolean result is not checked. A null ctx throws NullPointerException here,
     * while getToken returns "" for it.
     */
    public static void saveToken(Context ctx, String token) {
        android.util.Log.i("SharedPreferenceUtil", "saveUmengToken:" + token);

        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("token", token).commit();

    }

    /**
     * Writes under "push" with a synchronous commit(); getOpenPush reads the same key back.
     */
    public static void saveOpenPush(Context ctx, String token) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("push", token).commit();

    }

    /**
     * Writes under "gepush" with a synchronous commit(); getGeOpenPush reads it back.
     */
    public static void saveGeOpenPush(Context ctx, String token) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("gepush", token).commit();
    }

    /**
     * Returns "" both for a null ctx and for a token that was never saved, so callers cannot tell
     * the two apart; a fresh install yields "".
     */
    public static String getToken(Context ctx) {
        if (ctx == null) return "";
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("token", "");
        android.util.Log.i("SharedPreferenceUtil", "getUmengToken:" + res);
        return res;
    }

    /**
     * Reads the text that setLat stored, since latitude is kept as a string; any number parsing is
     * the caller's job, and "" comes back before the first setLat.
     */
    public static String getLat(Context ctx) {
        if (ctx == null) return "";
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("Lat", "");
        android.util.Log.i("SharedPreferenceUtil", "Location:" + res);
        return res;
    }

    /**
     * Generic writer into "XFYL". A null ctx is ignored without error, and a null value removes
     * the key because Editor.putString treats null as remove, so getString then returns "". Keys
     * share one namespace with the named setters, so putString(ctx, "token", x) overwrites what
     * saveToken stored.
     */
    public static void putString(Context ctx, String key, String value) {
        if (ctx == null) return;
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Counterpart of putString: the key and value are logged at info level before returning, and a
     * missing key gives "".
     */
    public static String getString(Context ctx, String key) {
        if (ctx == null) return "";
        String value = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString(key, "");
        Log.i("SharedPreferenceUtil", key + ": " + value);
        return value;
    }


    /**
     * Same pattern as getLat but for the "Lng" key, which setLng writes; both log under the same
     * "Location:" prefix.
     */
    public static String getLng(Context ctx) {
        if (ctx == null) return "";
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("Lng", "");
        android.util.Log.i("SharedPreferenceUtil", "Location:" + res);
        return res;
    }

    /**
     * Unlike getLat, this has no null check on ctx; the write is synchronous via commit().
     */
    public static void setLat(Context ctx, String lat) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("Lat", lat).commit();
    }

    public static void setLng(Context ctx, String lng) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("Lng", lng).commit();
    }

    /**
     * Has no ctx null guard; returns "" until saveOpenPush has run.
     */
    public static String getOpenPush(Context ctx) {
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("push", "");
        android.util.Log.i("SharedPreferenceUtil", "getUmengToken:" + res);
        return res;
    }

    public static String getGeOpenPush(Context ctx) {
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("gepush", "");
        android.util.Log.i("SharedPreferenceUtil", "getUmengToken:" + res);
        return res;
    }

    /**
     * Reads the "copy" key written by setOpenCopy, which is separate from the "CopyContent" key
     * used by setCopyContent and getCopyContent.
     */
    public static String getGeOpenCopy(Context ctx) {
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("copy", "");
        android.util.Log.i("SharedPreferenceUtil", "getUmengToken:" + res);
        return res;
    }

    public static void setOpenCopy(Context ctx, String token) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("copy", token).commit();
    }


    //            获取 LocalData
    public static String getHomeData(Context context) {
        // A result of "" means nothing has been cached yet through sethomeData.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String homeData = sharedPreferences.getString("homeData", "");
        return homeData;

    }

    //                sp存储homeData
    public static void sethomeData(Context context, String homeData) {
        // apply() updates the in-memory map at once and writes the file in the background, so a
        // getHomeData right after this sees the new value before it reaches disk.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("homeData", homeData);
        editor.apply();
    }

    /**
     * Takes no value, so it can only set the no-location mark ("1" under "Location") and cannot
     * clear it. It writes into the lowercase "xfyl" file.
     */
    public static void IsNoLocation(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("xfyl", MODE_PRIVATE).edit();
        editor.putString("Location", "1");
        editor.apply();
    }

    /**
     * Returns "1" after IsNoLocation has run, and "" otherwise. It must open "xfyl", because the
     * same key in "XFYL" belongs to a different file.
     */
    public static String getNoLocation(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("xfyl", MODE_PRIVATE);
        String Location = prefs.getString("Location", "");
        return Location;
    }

    //启动引导页（首页）存储
    public static void saveFanFirst(Context context) {
        // Sets the boolean "first" to true in its own "Firstfan" file; getFanFirst returns false
        // until this has run once.
        SharedPreferences.Editor editor = context.getSharedPreferences("Firstfan", MODE_PRIVATE).edit();
        editor.putBoolean("first", true);
        editor.apply();
    }

    /**
     * Defaults to false, so a user who was never asked is reported the same as one who did not
     * refuse.
     */
    public static boolean locationRefuse(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("xfyl", MODE_PRIVATE);
        boolean isNot = prefs.getBoolean("locationRefuse", false);
        return isNot;
    }

    /**
     * Writes into "xfyl", the same file locationRefuse reads; passing false can clear the flag
     * again.
     */
    public static void setLocationRefuse(Context context, boolean locationRefuse) {
        SharedPreferences.Editor editor = context.getSharedPreferences("xfyl", MODE_PRIVATE).edit();
        editor.putBoolean("locationRefuse", locationRefuse);
        editor.apply();
    }

    //   获取 引导页标识
    public static boolean getFanFirst(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("Firstfan", MODE_PRIVATE);
        boolean isFirst = prefs.getBoolean("first", false);
        return isFirst;
    }

    /**
     * Stores under "userid"; getUserID reads this key and adds a null-context guard.
     */
    public static void saveUserID(Context context, String userID) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("userid", userID);
        editor.apply();
    }

    //-------------------存储nickname
    public static void saveNickname(Context context, String nickname) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("nickname", nickname);
        editor.apply();
    }

    //        存储城市信息
    public static void saveCityName(Context context, String cityName, String areaCode) {
        // Both keys go through one editor and a single apply(), so cityName and areaCode are
        // written together; the one-argument overload writes only cityName.
        Log.i("-----------------", "saveCityName:" + cityName);
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("cityName", cityName);
        editor.putString("areaCode", areaCode);
        editor.apply();
    }

    //        存储城市信息
    public static void saveCityName(Context context, String cityName) {
        // Only cityName changes. For example, after saveCityName(ctx, "A", "01") and then
        // saveCityName(ctx, "B"), getAreaCode still returns "01".
        Log.i("-----------------", "saveCityName:" + cityName);
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("cityName", cityName);
        editor.apply();
    }

    //        存储地区code
    public static void saveAreaCode(Context context, String areaCode) {
        // Updates only "areaCode". This differs from the lowercase "areacode" used by
        // setServiceAreaCode, because keys are case-sensitive.
        Log.i("-----------------", "saveAreaCode:" + areaCode);
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("areaCode", areaCode);
        editor.apply();
    }

    //        获取城市信息
    public static String getcityName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String cityName = sharedPreferences.getString("cityName", "");
        return cityName;

    }

    //        获取地区code
    public static String getAreaCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String areaCode = sharedPreferences.getString("areaCode", "");
        return areaCode;

    }

    //        获取请求地址
    public static String getHostUrl(Context context) {
        // Returns "" until setHostUrl has stored a value, so a caller reading earlier gets an
        // empty string and no default address.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String hosturl = sharedPreferences.getString("hosturl", "");
        return hosturl;

    }

    //        存储请求地址
    public static void setHostUrl(Context context, String hosturl) {
        // Writes with apply(), so a getHostUrl call right after sees the new address even before
        // the disk write ends.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("hosturl", hosturl);
        editor.apply();
    }

    //        存储准入信息
    public static void setAuthorise(Context context, String authorise) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("Authorise", authorise);
        editor.apply();
    }

    //        存储小助手信息（键名末尾带空格）
    public static void setIzService(Context context, String izService) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        // getIzService reads the same key including its trailing space, so the two strings must
        // change together or the getter falls back to "".
        editor.putString("izService ", izService);
        editor.apply();
    }

    /**
     * Stores under "did", which getDiD reads; there is no blank check, so "" overwrites an earlier
     * value.
     */
    public static void setDiD(Context context, String DIdT) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("did", DIdT);
        editor.apply();
    }

    /**
     * The key "Serial" starts with a capital S; getSerials must match it exactly.
     */
    public static void setSerials(Context context, String Serial) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("Serial", Serial);
        editor.apply();
    }

    public static String getSerials(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String getSerials = sharedPreferences.getString("Serial", "");
        return getSerials;
    }

    public static String getDiD(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String getDiDs = sharedPreferences.getString("did", "");
        return getDiDs;
    }

    //        存储交服务费地区固定code
    public static void setServiceAreaCode(Context context, String areacode) {
        // Uses lowercase "areacode", a key separate from the "areaCode" of saveAreaCode;
        // getServiceAreaCode reads it back.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("areacode", areacode);
        editor.apply();
    }

    //        存储手机系统
    public static void setPhoneSystem(Context context, String PhoneSystem) {
        // Stores under "PhoneSystem"; getPhoneSystem reads the same key and returns "" until this
        // has run.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("PhoneSystem", PhoneSystem);
        editor.apply();
    }

    /**
     * The key is spelled "bluetototh", and getBluetotot reads it with the identical spelling.
     */
    public static void setbluetototh(Context context, String coed) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("bluetototh", coed);
        editor.apply();
    }

    public static String getBluetotot(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String bluetototh = sharedPreferences.getString("bluetototh", "");
        return bluetototh;
    }


    //                获取交服务费地区固定code
    public static String getServiceAreaCode(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String areacode = sharedPreferences.getString("areacode", "");
        return areacode;

    }

    //                获取手机系统
    public static String getPhoneSystem(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String PhoneSystem = sharedPreferences.getString("PhoneSystem", "");
        return PhoneSystem;

    }

    //        获取准入信息
    public static String getAuthorise(Context context) {
        // Returns "" until setAuthorise has stored a value under "Authorise" with a capital A.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String Authorise = sharedPreferences.getString("Authorise", "");
        return Authorise;

    }

    /**
     * 存储用户名
     */
    public static void saveUsername(Context context, String username) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.apply();
    }

    //        存放携程pid，空字符串不保存
    public static void saveCpsXiechengPid(Context context, String cpsxiechengPid) {
        // A null or whitespace-only pid is skipped and any earlier value is kept. For example, "
        // " trims to "" and nothing is written, while " 42 " passes and is stored untrimmed.
        if (cpsxiechengPid != null && !"".equals(cpsxiechengPid.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("cpsXiechengPid", cpsxiechengPid);
            editor.apply();
        }

    }

    /**
     * 存储 cpsHigoPid，空字符串不保存
     */
    public static void cpsHigoPid(Context context, String cpsgdid) {
        // This void overload writes, while cpsHigoPid(Context) reads. A blank or null input leaves
        // the stored pid unchanged.
        if (cpsgdid != null && !"".equals(cpsgdid.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("cpsHigoPid", cpsgdid);
            editor.apply();
        }

    }


    /**
     * 携程cookie 存储
     */
    public static void saveCtripCookie(Context context, String ctriotCookie) {
        // Has no blank guard: null removes the stored cookie, and "" stores an empty one.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("ctripcookie", ctriotCookie);
        editor.apply();
    }

    /**
     * 携程cookie 获取
     */
    public static String getCtripCookie(Context context) {
        if (context == null) return "";
        // Any exception from opening or reading the file is printed and turned into "", the same
        // result as a null context or a missing cookie.
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
            String ctripcookie = sharedPreferences.getString("ctripcookie", "");
            return ctripcookie;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    //        获取UserID
    public static String getUserID(Context context) {
        if (context == null) return "";
        // Same guarded pattern as getCtripCookie: a null context, a missing id or an exception all
        // give "".
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
            String userID = sharedPreferences.getString("userid", "");
            return userID;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    //        获取   联系小助手信息
    public static String getIzService(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String IzService = sharedPreferences.getString("izService ", "");
        return IzService;

    }


    //        获取    Nickname
    public static String getNickname(Context context) {
        // Returns "" until saveNickname has stored a value; there is no null guard on context.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String Nickname = sharedPreferences.getString("nickname", "");
        return Nickname;

    }

    //        获取    username
    public static String getUsername(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        return username;

    }

    /**
     * 获取 cpsHigoPid
     */

    public static String cpsHigoPid(Context context) {
        // Reader overload of cpsHigoPid; returns "" until a non-blank pid has passed the writer's
        // guard.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String cpsHigoPid = sharedPreferences.getString("cpsHigoPid", "");
        return cpsHigoPid;
    }


    /**
     * 获取携程的pid
     */
    public static String cpsXiechengPid(Context context) {
        // Reads what saveCpsXiechengPid stored. Because blank values are never written, a result
        // of "" means no pid was ever saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String cpsXiechengPid = sharedPreferences.getString("cpsXiechengPid", "");
        return cpsXiechengPid;
    }

    /**
     * 获取 历史记录
     */
    public static String getHistoryList(Context context) {
        // The key is spelled "historey", matching saveHistoryList; it is a different key from
        // "Channelhistorey" and "searchShop".
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String history = sharedPreferences.getString("historey", "");
        return history;
    }


    /**
     * 获取购物 历史记录
     */
    public static String getSearchHistoryList(Context context) {
        // Reads "searchShop", the key written by saveSerarchHistoryList.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String history = sharedPreferences.getString("searchShop", "");

        return history;
    }

    /**
     * 存储历史记录
     */
    public static void saveHistoryList(Context context, String history) {
        // Stores the whole history as one string and replaces the earlier value; null removes the
        // key.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("historey", history);
        editor.apply();

    }

    /**
     * 存储购物历史记录
     */

    public static void saveSerarchHistoryList(Context context, String history) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("searchShop", history);
        editor.apply();

    }

    /**
     * 获取唯品pid
     **/
    public static String getCpsVipPid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String cpsVipPid = sharedPreferences.getString("cpsVipPid", "");
        return cpsVipPid;
    }


    /**
     * 设置唯品pid 注意空字符串不保存
     */
    public static void setCpsVipPid(Context context, String cpsVipPid) {
        // A blank or null pid is skipped, so getCpsVipPid keeps returning the last non-blank
        // value.
        if (cpsVipPid != null && !"".equals(cpsVipPid.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("cpsVipPid", cpsVipPid);
            editor.apply();
        }
    }

    /**
     * 话费充值手机号
     */
    public static String getRechargeMobile(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String mobile = sharedPreferences.getString("rechargemobile", "");
        return mobile;
    }


    /**
     * 话费充值手机号
     */
    public static void setRechargeMobile(Context context, String mobile) {
        // Same blank guard: an empty or whitespace-only number leaves the last stored number in
        // place.
        if (mobile != null && !"".equals(mobile.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("rechargemobile", mobile);
            editor.apply();
        }
    }


    /**
     * 获取 userOrgType
     */
    public static String getInvalidateOrderV1(Context context) {
        // Reads the "userOrgType" key, which invalidateOrderV1 writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String userOrgType = sharedPreferences.getString("userOrgType", "");
        return userOrgType;
    }


    //        保存 userOrgType，空字符串不保存
    public static void invalidateOrderV1(Context context, final String userOrgType) {
        // The value is stored untrimmed once its trimmed form is non-empty.
        if (userOrgType != null && !"".equals(userOrgType.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("userOrgType", userOrgType);
            editor.apply();
        }
    }

    /**
     * A null context or any exception while reading gives "", and so does a missing code.
     */
    public static String getInviteCode(Context context) {
        if (context == null) return "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
            String inviteCode = sharedPreferences.getString("inviteCode", "");
            return inviteCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Has no blank guard, unlike the pid setters, so "" overwrites an existing invite code.
     */
    public static void setInviteCode(Context context, String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("inviteCode", code);
        editor.apply();
    }

    //        存储 job 弹窗标识
    public static void setJobDialog(Context context, String jobDialog) {
        // Stores the flag under the short key "job"; getJobDialog reads it back and returns ""
        // when unset.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("job", jobDialog);
        editor.apply();
    }


    //        获取 job 弹窗标识
    public static String getJobDialog(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String jobDialog = sharedPreferences.getString("job", "");
        return jobDialog;

    }

    //        淘宝渠道
    public static void setTbLogin(Context context, String session) {
        // Stores under "session"; getTbLogin reads the same key.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("session", session);
        editor.apply();
    }

    /**
     * 渠道存储历史记录
     */
    public static void saveChannelHistoryList(Context context, String history) {
        // Blank or null history is skipped, so the stored channel history can't be cleared through
        // this method.
        if (history != null && !"".equals(history.trim())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
            editor.putString("Channelhistorey", history);
            editor.apply();
        }
    }

    //        淘宝渠道
    public static String getTbLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String session = sharedPreferences.getString("session", "");
        return session;
    }


    //        存储UserPhoneNo
    public static void setUserPhoneNo(Context context, String phoneNo) {
        // Stores under "phoneNo"; getUserPhoneNo returns "" until this has run.
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("phoneNo", phoneNo);
        editor.apply();
    }


    //        存储复制内容
    public static void setCopyContent(Context context, String CopyContent) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("CopyContent", CopyContent);
        editor.apply();
    }

    //        存储用于登录标识
    public static void setLogin1(Context context, String login) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XFYL", MODE_PRIVATE).edit();
        editor.putString("login", login);
        editor.apply();
    }

    //        获取复制内容
    public static String getCopyContent(Context context) {
        // Reads "CopyContent", not the "copy" key used by setOpenCopy.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String CopyContent = sharedPreferences.getString("CopyContent", "");
        return CopyContent;

    }

    //        获取用于登录标识
    public static String getLogin1(Context context) {
        // Returns "" when the "login" key has never been written.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String login = sharedPreferences.getString("login", "");
        return login;

    }


    //        保存 跳转类型
    public static void setJumpUserType(Context ctx, String jumptype) {
        // The value goes in with apply(), and getJumpUserType reads "jumptype" back.
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("jumptype", jumptype).apply();

    }


    public static String getJumpUserType(Context ctx) {
        String res = ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).getString("jumptype", "");
        return res;
    }

    //        保存 头像图片地址
    public static void setHeadPhoto(Context ctx, String headPhoto) {
        // The key "HeadPhoto" is capitalised, and getHeadPhoto uses the same spelling.
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("HeadPhoto", headPhoto).apply();

    }

    //        保存 车牌Id
    public static void setCarId(Context ctx, String carId) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("carId", carId).apply();

    }

    /**
     * Stores an int under "login"; getLogin reads it with a default of 0.
     */
    public static void setSavelogin(Context ctx, int isClick) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putInt("login", isClick).apply();
    }

    public static int getLogin(Context ctx) {
        int is = ctx.getSharedPreferences("XFYL", MODE_PRIVATE).getInt("login", 0);
        return is;
    }

    /**
     * Stores the fixed value 2 under "fisrt". getFisrtInApp returns 0 before that, so a caller
     * comparing with 2 can tell whether this ran.
     */
    public static void setFisrtInApp(Context ctx) {
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putInt("fisrt", 2).apply();
    }

    public static int getFisrtInApp(Context ctx) {
        return ctx.getSharedPreferences("XFYL", MODE_PRIVATE).getInt("fisrt", 0);
    }

    //        获取 头像图片地址
    public static String getHeadPhoto(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String headPhoto = sharedPreferences.getString("HeadPhoto", "");
        return headPhoto;

    }

    //        获取 车牌Id
    public static String getCarId(Context context) {
        // Returns "" until setCarId has stored a value under "carId".
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String carId = sharedPreferences.getString("carId", "");
        return carId;

    }

    /**
     * 渠道话费
     **/
    public static void setChannelData(Context ctx, String ChannelData) {
        // Has no blank guard; getChannelData returns whatever was last stored under "ChannelData".
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("ChannelData", ChannelData).apply();
    }

    /**
     * 存储 UnionJunForJunNo
     **/
    public static void setUnionJunForJunNo(Context ctx, String UnionJunForJunNo) {
        // Stores under "UnionJunForJunNo", which getUnionJunForJunNo reads with the same spelling.
        ctx.getSharedPreferences("XFYL", Activity.MODE_PRIVATE).edit().putString("UnionJunForJunNo", UnionJunForJunNo).apply();
    }

    /**
     * 获取 UnionJunForJunNo
     **/
    public static String getUnionJunForJunNo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String unionJunForJunNo = sharedPreferences.getString("UnionJunForJunNo", "");
        return unionJunForJunNo;
    }


    /**
     * 渠道获取 话费
     **/
    public static String getChannelData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String channelData = sharedPreferences.getString("ChannelData", "");
        return channelData;
    }

    /**
     * 渠道获取 记录
     **/
    public static String getChannelHistoryList(Context context) {
        // Reads "Channelhistorey", which only saveChannelHistoryList writes, and only with
        // non-blank input.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String history = sharedPreferences.getString("Channelhistorey", "");
        return history;
    }


    /**
     * 获取 UserPhoneNo
     */
    public static String getUserPhoneNo(Context context) {
        // Has no null guard on context; returns "" when no number was saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences("XFYL", MODE_PRIVATE);
        String phoneNo = sharedPreferences.getString("phoneNo", "");
        return phoneNo;
    }

}
