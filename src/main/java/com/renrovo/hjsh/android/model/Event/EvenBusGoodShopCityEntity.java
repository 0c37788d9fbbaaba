/*
 * Holds a picked city as a code, a display name and a first letter, plus an int type. Type reads 0
 * when setType is never called, so a subscriber sees 0 for an unset origin. The strings default to
 * null.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * City picked in the city picker; type tells which screen asked for it.
 */
public class EvenBusGoodShopCityEntity implements Serializable {
    private String city;
    private String cityName;
    private String firstLetter;
    private int type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
