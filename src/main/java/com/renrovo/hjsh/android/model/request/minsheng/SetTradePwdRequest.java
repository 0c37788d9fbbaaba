/*
 * Holds tradePwd and tradePwdConfirm as two independent strings; the setters store each as given,
 * so the class itself never checks that the two match.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

public class SetTradePwdRequest {
    private String tradePwd;
    private String tradePwdConfirm;

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }

    public String getTradePwdConfirm() {
        return tradePwdConfirm;
    }

    public void setTradePwdConfirm(String tradePwdConfirm) {
        this.tradePwdConfirm = tradePwdConfirm;
    }
}
