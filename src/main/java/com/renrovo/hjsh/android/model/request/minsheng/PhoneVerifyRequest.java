/*
 * Carries a phoneNo and a verCode as two strings behind plain accessors; unlike its Serializable
 * siblings it implements no interface, and neither value is checked.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

public class PhoneVerifyRequest {

    private String phoneNo ;

    private String verCode ;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
