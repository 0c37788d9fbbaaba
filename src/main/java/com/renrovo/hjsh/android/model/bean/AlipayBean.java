/*
 * Holds three strings, each stored and returned unchanged with no checks, so every getter yields
 * null until its setter runs; unlike most beans beside it, it does not implement Serializable.
 */
package com.renrovo.hjsh.android.model.bean;

public class AlipayBean {

    private String commissionOrderId;
    private String form; // 是否返回给h5打开支付宝
    private String pay;

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }
}
