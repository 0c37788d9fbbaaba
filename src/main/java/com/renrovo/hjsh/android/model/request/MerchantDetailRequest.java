/*
 * Holds a merchant id and a coordinate pair as text, each with an unchecked getter and setter.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Detail of one merchant; lat/lng give the distance.
 */
public class MerchantDetailRequest implements Serializable {
    private String merchantId;
    /**
     * lat and lng are not validated, so an unset pair stays null rather than zero.
     */
    private String lat;
    private String lng;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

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
