/*
 * Holds one coordinate pair as two strings, stored unchanged; no range check is made, so swapped
 * latitude and longitude would go out as set.
 */
package com.renrovo.hjsh.android.model.request.latest.goodShop;

import java.io.Serializable;

/**
 * Merchant categories and vouchers near lat/lng.
 */
public class ShopTypeRequest implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
