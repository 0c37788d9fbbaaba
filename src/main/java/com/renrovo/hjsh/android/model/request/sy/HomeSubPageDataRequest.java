/*
 * Holds the city, the coordinates and the category code of one home sub-page request as plain
 * strings.
 */
package com.renrovo.hjsh.android.model.request.sy;

import java.io.Serializable;

/**
 * Data of a sub-page (bjMerchantTypeCode) for city and location.
 */
public class HomeSubPageDataRequest implements Serializable {
    /**
     * Being Serializable, the whole request can be put in an Intent or Bundle as a single extra.
     */
    private String city;
    /**
     * Latitude and longitude are strings, so the caller chooses their format and precision;
     * nothing here parses or range-checks them.
     */
    private String lat;
    private String lng;
    private String bjMerchantTypeCode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getBjMerchantTypeCode() {
        return bjMerchantTypeCode;
    }

    public void setBjMerchantTypeCode(String bjMerchantTypeCode) {
        this.bjMerchantTypeCode = bjMerchantTypeCode;
    }
}
