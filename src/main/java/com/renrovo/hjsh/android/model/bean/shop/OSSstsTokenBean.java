/*
 * Carries one set of temporary access credentials (key id, secret and security token) together
 * with three timestamp strings, with plain accessors and no logic. Nothing here compares
 * expiration with currentTime, so any renewal decision rests with the caller, which must parse
 * those strings first.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;

/**
 * No field is transient, so serializing this object writes the key secret and security token along
 * with the other fields.
 */
public class OSSstsTokenBean implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String currentTime;
    private String expiration;
    private String originalExpiration;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getOriginalExpiration() {
        return originalExpiration;
    }

    public void setOriginalExpiration(String originalExpiration) {
        this.originalExpiration = originalExpiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
