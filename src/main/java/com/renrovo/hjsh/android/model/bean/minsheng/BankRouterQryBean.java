/*
 * All six fields are plain strings with setters, so one instance can be filled in steps and read
 * as a whole at the end; nothing here checks one field against another.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

/**
 * 转出/赎回的路由查询（WalletApi.bankRouterQry）。payPath 为 "1" 或 "2" 时需要用户再选地区、银行和支行，
 * 选好的值写回本对象后随 RollOutRequest 提交。
 */
public class BankRouterQryBean implements Serializable {

    /**
     * payPath is a string, so route checks compare text such as "1", not numbers.
     */
    private String payPath;
    private String bankCode;
    /**
     * Province and city codes stay null until a reply or a user choice sets them.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * The clearing bank's id and name are set separately; nothing keeps the pair in step if only
     * one changes.
     */
    private String payeeClearBankId;
    private String payeeClearBankName;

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
