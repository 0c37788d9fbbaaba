/*
 * Bundles five search filter strings. Every field is a plain String, so values such as distance
 * are held as text, with no parsing or range check here. Fields start null and setters store
 * values unchanged, so an unset filter is null rather than empty.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Merchant search filter (sort, condition, distance, city) and the searched name.
 */
public class EvenBusGoodSearchItemShopEntity implements Serializable {
    private String actual;
    private String city;
    private String conditionType;
    private String distance;
    private String merchantName;

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
