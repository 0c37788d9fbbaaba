package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Asks for the services of one city.
 */
public class CitySerciveRequest implements Serializable {
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
