/*
 * Holds three String values with a getter and setter each; it is not Serializable, unlike
 * WalletInfoBean, which also has a pension field.
 */
package com.renrovo.hjsh.android.model.bean.my;

public class WalletBalanceBean {
    private String pension;// 养老金余额
    private String withdraw;// 可提现余额
    private String jintie;// 金帖余额

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getJintie() {
        return jintie;
    }

    public void setJintie(String jintie) {
        this.jintie = jintie;
    }
}
