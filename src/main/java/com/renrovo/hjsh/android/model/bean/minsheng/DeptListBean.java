/*
 * Groups three String values in a Serializable bean with one getter and setter each.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

public class DeptListBean implements Serializable{
    private String BankCode;
    private String DeptName;

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDrecCode() {
        return DrecCode;
    }

    public void setDrecCode(String drecCode) {
        DrecCode = drecCode;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields across the whole class body,
     * so placement does not matter, and it is null until setDrecCode runs.
     */
    private String DrecCode;
}
