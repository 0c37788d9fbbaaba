/*
 * Carries the jun status for a phone number as a mutable Serializable bean: a status code, a type
 * code with its description, and a refusal reason. Each value is read and written directly through
 * its getter and setter.
 */
package com.renrovo.hjsh.android.model.bean.jun;

import java.io.Serializable;

public class JunStatusBean implements Serializable {

    private String junPhoneNo;
    /**
     * junStatus and junType are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a code of 0.
     */
    private int junStatus;
    private int junType;
    private String junTypeDesc;
    private String refuseReason;

    public String getJunPhoneNo() {
        return junPhoneNo;
    }

    public void setJunPhoneNo(String junPhoneNo) {
        this.junPhoneNo = junPhoneNo;
    }

    public int getJunStatus() {
        return junStatus;
    }

    public void setJunStatus(int junStatus) {
        this.junStatus = junStatus;
    }

    public int getJunType() {
        return junType;
    }

    public void setJunType(int junType) {
        this.junType = junType;
    }

    public String getJunTypeDesc() {
        return junTypeDesc;
    }

    public void setJunTypeDesc(String junTypeDesc) {
        this.junTypeDesc = junTypeDesc;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
