/*
 * Holds six coupon statistics as Strings: received, used and failed counts, each both as a total
 * and as a number of users, with plain accessors and no arithmetic between them.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class MerCouponPageInfoBean implements Serializable {

    /**
     * Being Strings, these counts default to null rather than 0 and must be parsed before summing;
     * nothing here checks that used or failed counts stay within received ones.
     */
    private String failureUserNum;

    private String usedUserNum;


    private String failureNum;
    private String receiveNum;

    private String usedNum;
    private String receiveUserNum;

    public String getFailureUserNum() {
        return failureUserNum;
    }

    public void setFailureUserNum(String failureUserNum) {
        this.failureUserNum = failureUserNum;
    }

    public String getUsedUserNum() {
        return usedUserNum;
    }

    public void setUsedUserNum(String usedUserNum) {
        this.usedUserNum = usedUserNum;
    }

    public String getFailureNum() {
        return failureNum;
    }

    public void setFailureNum(String failureNum) {
        this.failureNum = failureNum;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }

    public String getReceiveUserNum() {
        return receiveUserNum;
    }

    public void setReceiveUserNum(String receiveUserNum) {
        this.receiveUserNum = receiveUserNum;
    }
}
