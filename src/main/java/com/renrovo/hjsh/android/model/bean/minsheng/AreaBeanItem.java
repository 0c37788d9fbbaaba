/*
 * Holds five text values that make up one entry, with a get/set pair for each, and implements
 * Serializable so an instance can be passed whole through Java object serialization.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

public class AreaBeanItem implements Serializable{
    private String CityCode;
    private String CityName;
    private String ProvinceCode;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getAraename() {
        return araename;
    }

    public void setAraename(String araename) {
        this.araename = araename;
    }

    private  String ProvinceName;

   /**
    * Public as well as reachable through getAraename and setAraename, so writes may come either
    * way; like the other fields it stays null until set.
    */
   public String araename;
}
