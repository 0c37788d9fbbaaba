/*
 * Holds the text and location of an assistance application as seven plain strings, with no checks
 * or defaults. Each place level is kept twice, as a display name and as a code.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 提交帮扶援助申请。
 */
public class HelpAddRequest {

    private String content;
    /**
     * Nothing here keeps a name and its code in step: setProvince does not touch provinceCode, and
     * the same holds for city and area, so a caller that changes one must set its pair too.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
