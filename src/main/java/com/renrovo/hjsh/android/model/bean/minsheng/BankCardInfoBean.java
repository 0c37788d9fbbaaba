/*
 * Carries nine String values as a Serializable bean; each private field has a plain getter and
 * setter with no checks, so any value, null included, is stored and returned exactly as given.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout; adding, removing
 * or renaming a field makes copies serialized before the change fail to read back.
 */
public class BankCardInfoBean implements Serializable {

    private String bankInnerFlag;
    private String bankInnerPath;
    private String bankName;
    private String cardBin;
    private String cardType;
    private String channelJnlNo;
    /**
     * Kept as a String rather than a boolean, so a test on it is a text comparison and must allow
     * for null when the setter was never called.
     */
    private String isSupportOpenAccount;
    private String needUploadFlag;
    private String uploadedFlag;

    public String getBankInnerFlag() {
        return bankInnerFlag;
    }

    public void setBankInnerFlag(String bankInnerFlag) {
        this.bankInnerFlag = bankInnerFlag;
    }

    public String getBankInnerPath() {
        return bankInnerPath;
    }

    public void setBankInnerPath(String bankInnerPath) {
        this.bankInnerPath = bankInnerPath;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getChannelJnlNo() {
        return channelJnlNo;
    }

    public void setChannelJnlNo(String channelJnlNo) {
        this.channelJnlNo = channelJnlNo;
    }

    public String getIsSupportOpenAccount() {
        return isSupportOpenAccount;
    }

    public void setIsSupportOpenAccount(String isSupportOpenAccount) {
        this.isSupportOpenAccount = isSupportOpenAccount;
    }

    public String getNeedUploadFlag() {
        return needUploadFlag;
    }

    public void setNeedUploadFlag(String needUploadFlag) {
        this.needUploadFlag = needUploadFlag;
    }

    public String getUploadedFlag() {
        return uploadedFlag;
    }

    public void setUploadedFlag(String uploadedFlag) {
        this.uploadedFlag = uploadedFlag;
    }


}
