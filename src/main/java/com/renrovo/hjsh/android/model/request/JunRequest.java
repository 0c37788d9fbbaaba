/*
 * Wraps the card number in one text field; the class does not implement Serializable.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 军人保障卡认证：保障卡卡号。
 */
public class JunRequest {

    private String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
