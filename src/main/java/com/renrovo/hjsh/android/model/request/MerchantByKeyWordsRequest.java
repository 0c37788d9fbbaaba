/*
 * Keeps five text values for a merchant keyword search behind plain getters and setters, and
 * anything left unset stays null.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Type-ahead search of merchants by keyWords near lat/lng in city and area.
 */
public class MerchantByKeyWordsRequest implements Serializable {
    /**
     * keyWords is stored exactly as given with no trimming, so " tea" keeps its leading space.
     */
    private String keyWords;
    private String lat;
    private String lng;
    /**
     * city and area are separate fields, and neither is filled from the other.
     */
    private String city;
    private String area;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
