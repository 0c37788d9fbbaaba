/*
 * Both values are plain strings stored as given; the key is neither trimmed nor case-changed, so
 * stray spaces typed by a user remain in it.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

/**
 * Binds a card key (cdKey) to the user.
 */
public class WriteCardNoByUserRequest implements Serializable {
    private String userId;
    private String cdKey;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCdKey() {
        return cdKey;
    }

    public void setCdKey(String cdKey) {
        this.cdKey = cdKey;
    }
}
