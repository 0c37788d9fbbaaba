/*
 * Describes one outbound transfer: amount and password ciphertext plus six routing fields. The
 * class does not reference BankRouterQryBean, so the caller copies each routing value across;
 * fields not copied stay null.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 转出/赎回：金额、交易密码密文，以及 BankRouterQryBean 给出的路由与收款行。
 */
public class RollOutRequest {

    /**
     * amount is text, so a value like "50.00" keeps its exact decimals with no floating-point
     * rounding.
     */
    private String amount;
    /**
     * tradePwd is stored as passed; no encryption or encoding happens here.
     */
    private String tradePwd;
    private String payPath;
    private String bankCode;
    private String provinceCode;
    private String cityCode;
    /**
     * The payee bank id and name are separate fields that the class does not keep consistent, so
     * both should come from the same routing result.
     */
    private String payeeClearBankId;
    private String payeeClearBankName;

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

    public String getPayPath() {
        return payPath;
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPayeeClearBankId() {
        return payeeClearBankId;
    }

    public void setPayeeClearBankId(String payeeClearBankId) {
        this.payeeClearBankId = payeeClearBankId;
    }

    public String getPayeeClearBankName() {
        return payeeClearBankName;
    }

    public void setPayeeClearBankName(String payeeClearBankName) {
        this.payeeClearBankName = payeeClearBankName;
    }
}
