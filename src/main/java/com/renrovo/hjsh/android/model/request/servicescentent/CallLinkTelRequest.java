/*
 * Holds one phone number String in callTel, with no format check, and is not Serializable.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

public class CallLinkTelRequest {
    private String callTel;

    public String getCallTel() {
        return callTel;
    }

    public void setCallTel(String callTel) {
        this.callTel = callTel;
    }
}
