/*
 * Carries a city code and a city name as a Serializable pair. Both start null and are set
 * separately, so nothing keeps the name matching the code.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Located or chosen city: its code and name.
 */
public class EvenBusAdCodeEntity implements Serializable {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
