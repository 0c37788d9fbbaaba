/*
 * Pairs an invite code with a user id; both strings are stored unchanged, with no trimming or case
 * change, and stay null until set.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class SetRefereeRequest implements Serializable {
    private String inviteCode;
    private String userId;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
