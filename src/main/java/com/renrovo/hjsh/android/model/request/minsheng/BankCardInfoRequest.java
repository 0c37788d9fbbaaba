/*
 * Two strings, account name and card number, stored unchanged; the card number is text, so spaces
 * or leading zeros remain as given.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 开户前查询银行卡是否支持开户：户名与卡号。
 */
public class BankCardInfoRequest {

    private String name;
    private String bankCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
