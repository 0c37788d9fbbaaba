/*
 * Formats number text for display. BigDecimal rounds decimal strings or doubles away from zero at
 * a given scale, and changTVsize builds a SpannableString that shrinks the currency sign, the
 * fraction or the percent sign to 0.6 of the text size.
 */
package com.renrovo.hjsh.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字的取整与金额文字的字号处理
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /**
     * 按 scale 位小数向上取整（ROUND_UP），解析不了时原样返回
     */
    public static String getRoundUp(String value, int scale) {
        if (value == null || value.trim().length() == 0) {
            return "0";
        }
        try {
            // RoundingMode.UP rounds away from zero: "1.231" at scale 2 gives "1.24", "-1.231"
            // gives "-1.24". toPlainString avoids exponent output such as "1E+3".
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.UP).toPlainString();
        } catch (NumberFormatException e) {
            // Unparsable text comes back untrimmed, exactly as passed in.
            return value;
        }
    }

    public static String getRoundUp(double value, int scale) {
        // String.valueOf(0.1) gives "0.1", so BigDecimal sees the short decimal text and not the
        // binary expansion of the double.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.UP).toPlainString();
    }

    /**
     * 金额文字的字号：type 0 为 "¥12.5" 形式（¥ 与小数部分缩小），type 1 为 "8%" 形式（% 缩小）。
     */
    public static SpannableString changTVsize(String value, int type) {
        if (value == null) {
            value = "";
        }
        SpannableString spannable = new SpannableString(value);
        if (type == 0) {
            if (value.startsWith("¥") && value.length() > 1) {
                spannable.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int dot = value.indexOf('.');
            if (dot >= 0) {
                // For "¥12.5" the dot is at index 3, so ".5" (indices 3 to 5) shrinks along with
                // the ¥ at index 0; text without a dot keeps its full size.
                spannable.setSpan(new RelativeSizeSpan(0.6f), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (value.endsWith("%") && value.length() > 1) {
            // For "8%" only index 1, the percent sign, is shrunk; any type other than 0 takes this
            // branch.
            spannable.setSpan(new RelativeSizeSpan(0.6f), value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
