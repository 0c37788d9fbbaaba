/*
 * Holds one user's id, name, two phone values and three levels of city code and name as ten
 * private strings behind plain getters and setters, with no checks or conversion.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * The getters return the stored reference, so an unset field comes back as null rather than as an
 * empty string.
 */
public class loadUserInfoBean implements Serializable {

    /**
     * userId is plain text; the class does not check it for emptiness or uniqueness.
     */
    private String userId;
    private String userName;
    /**
     * Each city code and its matching name are independent fields; nothing here keeps them
     * consistent.
     */
    private String userCityCode1;
    private String userCityCode2;
    private String userCityName1;
    private String userCityName2;
    /**
     * userTel and userTelEnCode are stored separately; setting one never derives or refreshes the
     * other, so callers must set both when both are needed.
     */
    private String userTel;
    private String userCityName3;
    private String userCityCode3;
    private String userTelEnCode;

    public String getUserTelEnCode() {
        return userTelEnCode;
    }

    public void setUserTelEnCode(String userTelEnCode) {
        this.userTelEnCode = userTelEnCode;
    }

    public String getUserCityCode3() {
        return userCityCode3;
    }

    public void setUserCityCode3(String userCityCode3) {
        this.userCityCode3 = userCityCode3;
    }

    public String getUserCityName1() {
        return userCityName1;
    }

    public void setUserCityName1(String userCityName1) {
        this.userCityName1 = userCityName1;
    }

    public String getUserCityName2() {
        return userCityName2;
    }

    public void setUserCityName2(String userCityName2) {
        this.userCityName2 = userCityName2;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserCityName3() {
        return userCityName3;
    }

    public void setUserCityName3(String userCityName3) {
        this.userCityName3 = userCityName3;
    }

    public String getUserCityCode2() {
        return userCityCode2;
    }

    public void setUserCityCode2(String userCityCode2) {
        this.userCityCode2 = userCityCode2;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCityCode1() {
        return userCityCode1;
    }

    public void setUserCityCode1(String userCityCode1) {
        this.userCityCode1 = userCityCode1;
    }

}
