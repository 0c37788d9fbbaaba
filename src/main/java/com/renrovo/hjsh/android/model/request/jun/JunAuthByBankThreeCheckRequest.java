/*
 * Holds the three values checked together, card number, ID number and real name, as strings stored
 * unchanged; the class does no format or length check, so any format checking rests with the
 * caller.
 */
package com.renrovo.hjsh.android.model.request.jun;

/**
 * 银行卡三要素军人认证。
 */
public class JunAuthByBankThreeCheckRequest {

    private String bankNo;
    private String idCard;
    private String realName;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
