/*
 * Collects the five values for binding a card: name, ID number, card number and two ID-card photo
 * references, each a plain unchecked string, null until set.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 开户绑卡：户名、身份证号、卡号和身份证正反面照片（文件路径）。
 */
public class BindBankCardRequest {

    private String name;
    private String idCardNo;
    private String bankCardNo;
    /**
     * Photos are carried as path strings, not file contents; the class neither opens nor checks
     * the files, so any path goes out unchanged.
     */
    private String idCardFront;
    private String idCardBack;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
