package com.renrovo.hjsh.android.mvp.view.activity.map;

/**
 * Converts map coordinates between the GCJ-02 system (AMap) and the BD-09 system (Baidu maps).
 */
public class GPSUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 to BD-09; returns {latitude, longitude}, the order Baidu's origin/destination take.
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
