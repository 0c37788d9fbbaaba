/*
 * Holds four int fields, junStatus, junType, junTypeDesc and refuseReason, and implements
 * Serializable. No value ranges are checked.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

import java.io.Serializable;

public class JunStatusBean implements Serializable{

    private int junStatus;
    private int junType;
    /**
     * junTypeDesc and refuseReason are ints, not text, so any mapping to readable words happens in
     * the caller. An unset field reads as 0.
     */
    private int junTypeDesc;
    private int refuseReason;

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

    public int getJunTypeDesc() {
        return junTypeDesc;
    }

    public void setJunTypeDesc(int junTypeDesc) {
        this.junTypeDesc = junTypeDesc;
    }

    public int getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(int refuseReason) {
        this.refuseReason = refuseReason;
    }
}
