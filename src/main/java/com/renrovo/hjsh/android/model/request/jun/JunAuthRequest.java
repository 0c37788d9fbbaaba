/*
 * Collects one certification submission: a type string, four image addresses and a region given
 * both as names and as codes. Every field is an independent string with no defaults. The class
 * never fills one field from another, so the name and code for the same level match only if the
 * caller sets both.
 */
package com.renrovo.hjsh.android.model.request.jun;

/**
 * 上传证件照认证（封面与三页内页的图片地址）；服务中心认证另带省市区。
 */
public class JunAuthRequest {

    private String junType;
    /**
     * Each image field holds one address string; the class does not check that all four are
     * present, so a page never set stays null.
     */
    private String cover;
    private String page1;
    private String page2;
    private String page3;
    /**
     * The six region fields come as name and code pairs per level: province, then city, then area.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;

    public String getJunType() {
        return junType;
    }

    public void setJunType(String junType) {
        this.junType = junType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPage1() {
        return page1;
    }

    public void setPage1(String page1) {
        this.page1 = page1;
    }

    public String getPage2() {
        return page2;
    }

    public void setPage2(String page2) {
        this.page2 = page2;
    }

    public String getPage3() {
        return page3;
    }

    public void setPage3(String page3) {
        this.page3 = page3;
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
