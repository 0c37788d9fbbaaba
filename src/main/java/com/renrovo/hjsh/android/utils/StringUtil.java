/*
 * Shortens decimal text by dropping trailing zeros through BigDecimal.
 */
package com.renrovo.hjsh.android.utils;

import java.math.BigDecimal;

/**
 * 数字文字的格式化
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * 去掉小数末尾多余的 0 与小数点：12.50 -> 12.5，3.0 -> 3；不是数字时原样返回
     */
    public static String formatNoZero(String value) {
        if (value == null || value.trim().length() == 0) {
            return "0";
        }
        try {
            BigDecimal d = new BigDecimal(value.trim()).stripTrailingZeros();
            // Any zero form, such as "0.000" or "-0", returns "0" whatever scale
            // stripTrailingZeros leaves.
            if (d.signum() == 0) {
                return "0";
            }
            // toPlainString keeps "1200", which strips to 1.2E+3, from printing in exponent form.
            return d.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
