/*
 * Serializable holder for one city service entry. Each accessor pair reads or writes a single
 * String field with no check or conversion, so unset fields stay null.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * One city service entry.
 */
public class CityServiceListBean implements Serializable {
    private String code;
    /**
     * Kept apart from code, and nothing here ties the two values together.
     */
    private String cityCode;
    private String name;
    private String icon;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
