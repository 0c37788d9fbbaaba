/*
 * Holds the bound card's details as strings with setters and no checks; even cardType and zeroCard
 * are text, so tests on them compare strings such as "0", not numbers.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

/**
 * 已绑定银行卡信息（WalletApi.boundCardInfo）：cifName 户名，tAcNo 绑定卡号，eAcNo 电子账户号，
 * cardType "0" 为储蓄卡，zeroCard 为换卡时的零余额标记，mobilePhone 为预留手机号。
 */
public class BoundCardInfoBean implements Serializable {

    private String cifName;
    private String bankName;
    private String cardType;
    /**
     * With a single lowercase letter before a capital, the accessors are spelled gettAcNo/settAcNo
     * and geteAcNo/seteAcNo; callers must use these exact names.
     */
    private String tAcNo;
    private String eAcNo;
    /**
     * Kept as a string, so leading zeros survive.
     */
    private String mobilePhone;
    /**
     * Null when absent; calling equals on a constant avoids a null dereference.
     */
    private String zeroCard;

    public String getCifName() {
        return cifName;
    }

    public void setCifName(String cifName) {
        this.cifName = cifName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String gettAcNo() {
        return tAcNo;
    }

    public void settAcNo(String tAcNo) {
        this.tAcNo = tAcNo;
    }

    public String geteAcNo() {
        return eAcNo;
    }

    public void seteAcNo(String eAcNo) {
        this.eAcNo = eAcNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getZeroCard() {
        return zeroCard;
    }

    public void setZeroCard(String zeroCard) {
        this.zeroCard = zeroCard;
    }
}
