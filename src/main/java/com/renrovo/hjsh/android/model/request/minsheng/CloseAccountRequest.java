/*
 * Pairs a msgCode with a tradePwd in one Serializable object; both are plain strings, null until
 * set and stored exactly as passed.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class CloseAccountRequest implements Serializable {

    private String msgCode;
    private String tradePwd;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }
}
