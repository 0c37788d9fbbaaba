/*
 * Filters out repeated taps by comparing the current wall-clock time with the time of the previous
 * call. Both isFastClick overloads share lastClickTime, so a call to either one restarts the gap
 * for both. isAddFragmetClick keeps its own lastAddTime. Each call returns true only when the gap
 * has reached the limit, and it records the current time whatever it returns.
 */
package com.renrovo.hjsh.baselibrary.utils;

/**
 * 点击事件判断工具类
 *
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first call always sees a gap far above any small limit and returns true.
     */
    private static long lastClickTime;
    private static long lastAddTime;

    /**
     * 快速点击屏蔽默认500毫秒
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // With a previous call at 1000 ms and this one at 1400 ms, the gap is 400, which is below
        // 500, so the result is false.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored even when the call returns false, so taps 300 ms apart keep returning
        // false for as long as they continue.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 快速点击屏蔽
     *
     * @param time 毫秒
     * @return
     */
    public static boolean isFastClick(int time) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= time) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 添加fragment
     * 快速点击屏蔽
     *
     * @param time 毫秒
     *
     * @return
     */
    public static boolean isAddFragmetClick( int time) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastAddTime) >= time) {
            flag = true;
        }
        lastAddTime = curClickTime;
        return flag;
    }

}
