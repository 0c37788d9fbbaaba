/*
 * Wraps a single phoneNo string with a getter and setter; the field is package-private, not
 * private.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

public class PhoneCodeRequest {

    String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
