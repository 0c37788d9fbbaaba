/*
 * Carries the same three strings as EvenBusGoodShopEntity (actual, conditionType and distance) in
 * its own class. No value is parsed or checked here, so an empty string and null both pass
 * through, and an unset field is null.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Filter drawer result for the merchant search screen.
 */
public class EvenBusSearchShopNameEntity implements Serializable {
    private String actual;
    private String conditionType;
    private String distance;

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
}
