/*
 * Pairs a latitude and a longitude as public, directly writable doubles; the constructor takes
 * latitude first, then longitude.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class HJLatLng implements Serializable {
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 经度
     */
    public double longitude;

    public HJLatLng(double lat,double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }

}
