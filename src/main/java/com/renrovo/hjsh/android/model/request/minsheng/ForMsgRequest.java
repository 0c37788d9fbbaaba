/*
 * Holds four strings (msgCode, newMobilePhone, newMsgCode and tradePwd) in one Serializable object
 * with plain accessors.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class ForMsgRequest implements Serializable {

    /**
     * Two separate codes, msgCode and newMsgCode, are kept next to the new phone number. The class
     * neither checks nor relates them, so filling one leaves the other null.
     */
    private String msgCode;
    private String newMobilePhone;
    private String newMsgCode;
    private String tradePwd;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getNewMobilePhone() {
        return newMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        this.newMobilePhone = newMobilePhone;
    }

    public String getNewMsgCode() {
        return newMsgCode;
    }

    public void setNewMsgCode(String newMsgCode) {
        this.newMsgCode = newMsgCode;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }
}
