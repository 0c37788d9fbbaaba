/*
 * Pairs two String values in a Serializable bean; the capitalized fields are assigned without
 * this, which works because the lowercase setter parameters do not shadow them.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

public class BankListBean implements Serializable{
    private String BankName;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    private String BankCode;
}
