/*
 * Carries eight strings for changing a trade password: a message code, the old password with its
 * oldRandNo and oldRandom, and the new password with its confirmation and its newRandNo and
 * newRandom. The setters store each value as given, so nothing here compares the new password with
 * its confirmation or ties a rand value to its password, and a mismatched pair is kept as it is.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class ChangeTradePwdRequest implements Serializable {

    private String msgCode;
    private String newRandNo;
    private String newRandom;
    /**
     * newTradePwd and newTradePwdConfirm are independent fields; setting one never updates the
     * other.
     */
    private String newTradePwd;
    private String newTradePwdConfirm;
    private String oldRandNo;
    private String oldRandom;
    private String oldTradePwd;

    public String getOldTradePwd() {
        return oldTradePwd;
    }

    public void setOldTradePwd(String oldTradePwd) {
        this.oldTradePwd = oldTradePwd;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getOldRandNo() {
        return oldRandNo;
    }

    public void setOldRandNo(String oldRandNo) {
        this.oldRandNo = oldRandNo;
    }

    public String getOldRandom() {
        return oldRandom;
    }

    public void setOldRandom(String oldRandom) {
        this.oldRandom = oldRandom;
    }

    public String getNewTradePwd() {
        return newTradePwd;
    }

    public void setNewTradePwd(String newTradePwd) {
        this.newTradePwd = newTradePwd;
    }

    public String getNewTradePwdConfirm() {
        return newTradePwdConfirm;
    }

    public void setNewTradePwdConfirm(String newTradePwdConfirm) {
        this.newTradePwdConfirm = newTradePwdConfirm;
    }

    public String getNewRandNo() {
        return newRandNo;
    }

    public void setNewRandNo(String newRandNo) {
        this.newRandNo = newRandNo;
    }

    public String getNewRandom() {
        return newRandom;
    }

    public void setNewRandom(String newRandom) {
        this.newRandom = newRandom;
    }
}
