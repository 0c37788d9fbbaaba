/*
 * Holds one delivery address for saving: an address id, receiver and phone, the province, city and
 * area each as a code and a name, a detail line and the user id. All eleven fields are independent
 * strings with no defaults.
 */
package com.renrovo.hjsh.android.model.request.pmall;

import java.io.Serializable;

public class SaveAddressRequest implements Serializable {
    /**
     * userAddressId is stored like any other field; the class does not itself decide between
     * creating and updating an address.
     */
    private String userAddressId;
    private String receiver;
    private String phone;
    /**
     * Codes and names for the same level are set by separate setters and never synced, so changing
     * a province code without its name leaves the two mismatched.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * detailAddress is free text, stored with no trimming or length limit.
     */
    private String detailAddress;
    private String areaName;
    private String cityName;
    private String provinceName;
    private String userId;

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
