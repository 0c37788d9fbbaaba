/*
 * Holds a code plus one phone value under three names: mobile, phone and phoneNo. Each setter
 * fills only its own field, so a caller sets whichever name the target request expects and the
 * other two stay null.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class BasePhoneRequest implements Serializable {
    private String code;
    private String mobile;
    private String phone;
    private String phoneNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
