/*
 * Ties an after-sale application id to a courier name and tracking number, three strings stored
 * unchanged.
 */
package com.renrovo.hjsh.android.model.request.latest.my;

import java.io.Serializable;

public class AfterSaleExpressRequest implements Serializable {
    private String applyId;
    private String expressName;
    /**
     * The tracking number is text, so leading zeros and letters are kept exactly as entered.
     */
    private String expressNum;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }
}
