/*
 * Carries a user id, a turn type and a bounty as Strings, each set and read through plain
 * accessors with no checks, and is Serializable.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class BountyToPensionRequest implements Serializable{
    private String userId;

    public String getBounty() {
        return bounty;
    }

    public void setBounty(String bounty) {
        this.bounty = bounty;
    }

    public String getTurnType() {
        return turnType;
    }

    public void setTurnType(String turnType) {
        this.turnType = turnType;
    }

    private String turnType;
    /**
     * Bounty is a String, so its number format is not checked here.
     */
    private String bounty;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
