/*
 * Holds one channel code and tests whether a given code matches it, ignoring case and surrounding
 * whitespace; null never matches.
 */
package com.renrovo.hjsh.android.utils;

/**
 * 华住（酒店）渠道的标识
 */
public class HuazhuConstants {

    /**
     * 华住的渠道 / 品牌商户编码
     */
    public static final String HUAZHU = "huazhu";

    private HuazhuConstants() {
    }

    /**
     * 渠道码是否是华住（不分大小写，两端空白忽略）
     */
    public static boolean isHuazhu(String channel) {
        return channel != null && HUAZHU.equalsIgnoreCase(channel.trim());
    }
}
