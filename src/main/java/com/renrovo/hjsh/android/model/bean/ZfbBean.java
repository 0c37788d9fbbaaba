/*
 * Holds a single parameter string; unlike the other beans, it is not Serializable.
 */
package com.renrovo.hjsh.android.model.bean;

public class ZfbBean {
    private String signedParams;//支付宝参数
    public String getSignedParams() {
        return signedParams;
    }
    public void setSignedParams(String signedParams) {
        this.signedParams = signedParams;
    }
}
