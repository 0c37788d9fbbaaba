/*
 * Holds the snsId, snsOpenId and snsType strings behind plain getters and setters; each starts
 * null, and no setter checks or links the values.
 */
package com.renrovo.hjsh.android.model.request.login;

/**
 * It is not Serializable, unlike loginByPhoneWithWXInfo in the same package.
 */
public class loginByOtherPlatform {
    private String snsId;
    private String snsOpenId;
    private String snsType;

    public String getSnsId() {
        return snsId;
    }

    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }

    public String getSnsOpenId() {
        return snsOpenId;
    }

    public void setSnsOpenId(String snsOpenId) {
        this.snsOpenId = snsOpenId;
    }

    public String getSnsType() {
        return snsType;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }
}
