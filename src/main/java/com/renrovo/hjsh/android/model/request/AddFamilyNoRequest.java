/*
 * Neither value is checked or trimmed here, and unlike BaseRequest the class is not Serializable;
 * format checks belong to the caller.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 新增亲情号：手机号与短信验证码。
 */
public class AddFamilyNoRequest {

    private String familyNo;
    private String code;

    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
