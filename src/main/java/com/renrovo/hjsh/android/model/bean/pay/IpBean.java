package com.renrovo.hjsh.android.model.bean.pay;

import java.io.Serializable;

/**
 * Reply of API.getIP: the client IP sent with WeChat pay requests.
 */
public class IpBean implements Serializable {

    private String clientIP;

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }
}
