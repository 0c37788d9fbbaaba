/*
 * Amount and password ciphertext are plain strings; the class does no encryption or encoding
 * itself, so both must already be in final form when set.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 转入：金额与 URL 编码后的交易密码密文。
 */
public class IntoMoneyRequest {

    private String amount;
    private String tradePwd;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }
}
