/*
 * Holds six text values for a merchant type lookup, each behind an unchecked getter and setter,
 * and any field left unset stays null.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Asks which merchant types have merchants named like merchantName near lat/lng in city.
 */
public class ExistMerTypeRequest implements Serializable {
    /**
     * lat and lng are strings, so a coordinate such as 39.9 is stored as the text "39.9" and is
     * never parsed or range-checked here.
     */
    private String lat;
    private String lng;
    private String city;
    private String merchantName;
    /**
     * distance and actual are stored as given, and this class sets no default for either.
     */
    private String distance;
    private String actual;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }
}
