/*
 * Opens external payment flows from an Activity and prepares their inputs. Instance methods use
 * the Activity given to the constructor to check for an installed app by package name, then either
 * open a WeChat mini program page (through a content provider query or an SDK request) or open an
 * Alipay page through a VIEW intent, with a toast when the app is missing. Static helpers floor a
 * product to two decimals and append a payId to the url parameter of a URL.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class PayUtil {

    //小程序原始id
    public String userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";
    //路径(携带参数)
    public String path = "packageB/pages/merchantPayConfirm/index?payId=PRE267611814166744501";
    //版本
    public String miniprogramType = "2";
    //0 正式版  1 测试版  2 体验版
    public final static String MINIPTOGRAM_TYPE_RELEASE = "0";
    public final static String PACKAGE_WECHAT = "com.tencent.mm";
    public final static String PACKAGE_Ali = "com.eg.android.AlipayGphone";
    /**
     * Context for every instance method: package lookup, toasts, provider queries and launches.
     */
    private final Activity mActivity;

    public String appId = "YOUR_WECHAT_APP_ID";


    public PayUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Linear scan comparing packageName exactly. A null list gives false. str must be non-null
     * whenever any package is listed.
     */
    public static boolean isInstallApp(Context context, String str) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (str.equals(installedPackages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void goWXMini() {
        if (isInstallApp(mActivity, PACKAGE_WECHAT)) {

            Uri uri = Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram");
            // The selection args carry an app id, userName, path, miniprogramType and an empty
            // final value. The returned cursor's rows are never read; it is only closed.
            Cursor cursor = mActivity.getContentResolver().query(uri, null, null, new String[]{"YOUR_WECHAT_APP_ID", userName, path, miniprogramType, ""}, null);
            if (cursor != null) {
                cursor.close();
            }
        } else {
            Toast.makeText(mActivity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The parameter shadows the path field. The request uses the release type whatever
     * miniprogramType holds.
     */
    public void payWX( final String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public  void goAliPay(String url) {
        if (isInstallApp(mActivity, PACKAGE_Ali)) {
            // url is appended as given, so it must already be encoded for use inside this URI.
            String uri = "alipays://platformapi/startapp?appId=20000067&url=" + url;//支付宝打开H5页面的固定前缀 + 目标地址
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // NEW_TASK lets the other app start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mActivity, "您需要安装支付宝客户端", Toast.LENGTH_LONG).show();
        }
    }

    public static float multiplyAndRoundDown(float x, float y) {
        // 将float转换为BigDecimal进行精确计算
        java.math.BigDecimal a = new java.math.BigDecimal(Float.toString(x));
        java.math.BigDecimal b = new java.math.BigDecimal(Float.toString(y));
        // 使用setScale(2, RoundingMode.FLOOR)表示保留两位小数，且采用向下取整的模式
        java.math.BigDecimal result = a.multiply(b).setScale(2, java.math.RoundingMode.FLOOR);
        // 将结果转换回float
        return result.floatValue();
    }

    public static String processURL(String encodedUrl,String paid) throws UnsupportedEncodingException {
        // 解码URL以处理百分号编码
        String decodedUrl = URLDecoder.decode(encodedUrl, "UTF-8");
        // Only the first "&url=" counts.
        int indexFeedId = decodedUrl.indexOf("&url=");
        if (indexFeedId == -1) {
            throw new IllegalArgumentException("URL中没有找到&url=部分");
        }
        // Skips the five marker characters, so the prefix keeps "&url=".
        indexFeedId+=5;
        // 取出&url=后的所有内容
        String urlQueryPart = decodedUrl.substring(indexFeedId);
        // 将&url=后面的内容连同payId重新编码
        String processedQueryPart = URLEncoder.encode(urlQueryPart+"&payId="+paid, "UTF-8");
        // 重新构造整个URL
        return decodedUrl.substring(0, indexFeedId) + processedQueryPart;
    }
}
