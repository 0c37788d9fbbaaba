/*
 * Holds cardNo, msgCode and tradePwd as three strings in a Serializable object; the accessors only
 * read and write the fields, so a null or empty value passes through unchecked.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class ZeroBalanceRequest implements Serializable {

    private String cardNo ;
    private String msgCode ;
    private String tradePwd ;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }
}
