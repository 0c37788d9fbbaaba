/*
 * Collects the fifteen text parameters of a paged merchant query in private fields with plain
 * getters and setters. Nothing is parsed, defaulted or cross-checked. A caller that reuses one
 * instance for the next page must reset each filter it no longer wants, because earlier values
 * stay.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * One page of merchants: location, city/area, keywords or name, type and the filter (actual, conditionType, distance, brand). All values are text.
 */
public class NearbyRequest implements Serializable {
    /**
     * The coordinate is text: "116.4" stays "116.4", and no range check applies.
     */
    private String lat;
    private String lng;
    private String city;
    private String area;
    /**
     * keywords and merchantName are separate fields, so setting one does not clear the other.
     */
    private String keywords;
    private String merchantName;
    /**
     * merchantTypeCode and bjMerchantTypeCode are kept side by side and set independently;
     * izBjShuangyong is another text flag stored as given.
     */
    private String merchantTypeCode;
    private String bjMerchantTypeCode;
    private String izBjShuangyong;
    private String actual;
    private String conditionType;
    /**
     * distance is a string, and no unit or limit is applied to it here.
     */
    private String distance;
    private String brand;
    /**
     * page and pageSize are text: moving from page "1" to "2" means calling setPage("2"), because
     * nothing increments it.
     */
    private String page;
    private String pageSize;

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    public void setMerchantTypeCode(String merchantTypeCode) {
        this.merchantTypeCode = merchantTypeCode;
    }

    public String getBjMerchantTypeCode() {
        return bjMerchantTypeCode;
    }

    public void setBjMerchantTypeCode(String bjMerchantTypeCode) {
        this.bjMerchantTypeCode = bjMerchantTypeCode;
    }

    public String getIzBjShuangyong() {
        return izBjShuangyong;
    }

    public void setIzBjShuangyong(String izBjShuangyong) {
        this.izBjShuangyong = izBjShuangyong;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
