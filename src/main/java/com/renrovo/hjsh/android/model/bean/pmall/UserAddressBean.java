/*
 * Carries one address split into receiver, phone, province, city, area and detail, with an exist
 * flag and an id beside them. The getters and setters only store and return the values.
 */
package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;

public class UserAddressBean implements Serializable {
    /**
     * This is a primitive boolean, so it reads false whenever it was never set, which looks the
     * same as an explicit false.
     */
    private boolean exist;
    private String id;
    private String receiver;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * A full address line has to be joined by the caller from provinceName, cityName, areaName and
     * detailAddress. Any part left unset is null, and plain string concatenation turns it into the
     * text "null".
     */
    private String detailAddress;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
