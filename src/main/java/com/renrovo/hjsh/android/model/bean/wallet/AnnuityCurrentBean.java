/*
 * Holds an ID card number, name and phone number as text, together with an open flag. open is a
 * primitive boolean, so a reply lacking it reads as false, the same as an explicit false.
 */
package com.renrovo.hjsh.android.model.bean.wallet;

import java.io.Serializable;

public class AnnuityCurrentBean implements Serializable {
    private String idCardNo;
    private String name;
    private String phoneNo;
    private boolean open;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
