/*
 * One flat object serves as the prefilled form, the submit result and one application's detail.
 * For any single use only some fields are set, and the rest stay null. Place data comes as name
 * and code pairs for province, city and area, with phone, content and time beside them.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * 帮扶援助：申请页的预填信息（helpInfo）、提交结果（helpAdd）和一条申请的详情（helpDetail）。
 * createTime 为 Unix 时间；descMsg 为说明文字，confirmMsg 为提交前确认框的文字。
 */
public class HelpInfoBean implements Serializable {

    /**
     * No field is required, so every String getter may return null when its value was never set.
     */
    private String applyId;
    private String phoneNo;
    private String province;
    /**
     * Each place is stored as a name and a code that are set separately. Changing province without
     * provinceCode leaves the two out of step.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String content;
    /**
     * Unix time kept as a String: "1600000000" must go through Long.parseLong before formatting. A
     * null or empty value makes that throw NumberFormatException.
     */
    private String createTime;
    private String descMsg;
    /**
     * Both messages are plain text, and nothing here checks that they were set.
     */
    private String confirmMsg;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public void setDescMsg(String descMsg) {
        this.descMsg = descMsg;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }
}
