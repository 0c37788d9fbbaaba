/*
 * Request body of four strings: bank card number, real name, id card and card type. Each setter
 * stores its value unchanged, with no trimming, masking or format check, so an unset field stays
 * null in the body.
 */
package com.renrovo.hjsh.android.model.bean;

/**
 * 银行卡+卡类型军人认证的提交体（API.bankCardJunAuth）。
 */
public class BankCardJunAuthPostBean {

    private String bankNo;
    private String realName;
    private String idCard;
    private String cardJunType;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardJunType() {
        return cardJunType;
    }

    public void setCardJunType(String cardJunType) {
        this.cardJunType = cardJunType;
    }
}
