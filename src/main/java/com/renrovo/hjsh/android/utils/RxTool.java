/*
 * Keeps the application Context for later static lookups and classifies a payment code as Alipay
 * or WeChat Pay by its digits; init must run before getContext, which throws otherwise.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RxTool {

    private static Context context;
    private static long lastClickTime;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold a short-lived Activity.
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("请先调用init()方法");
    }



    /**
     * Alipay codes start 25 to 30 and have 16 to 24 digits in all; WeChat codes start 10 to 15 and
     * have exactly 18 digits, so 134 followed by 15 digits returns weChatPay, and a code that fits
     * neither returns null.
     */
    public static String isAuthCode(String code) throws PatternSyntaxException {
        String pattern = "(^25|^26|^27|^28|^29|^30)\\d{14,22}$";//支付宝
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(code);
        if (m.matches()) {
            return "aliPay";
        } else {
            String weChatPay = "^1(0|1|2|3|4|5)\\d{16}$";//微信
            r = Pattern.compile(weChatPay);
            m = r.matcher(code);
            if (m.matches()) {
                return "weChatPay";
            } else {
                return null;
            }
        }
    }
}
