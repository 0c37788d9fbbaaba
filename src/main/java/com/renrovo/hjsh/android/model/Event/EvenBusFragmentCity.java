package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * City change sent to the home tabs; provinceCode carries the city code.
 */
public class EvenBusFragmentCity implements Serializable {
    private String cityName;
    private String provinceCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
