/*
 * Holds one SNS account record: its id, type, nickname, head photo, bind time and a user id, all
 * as Strings with plain getters and setters. It implements Serializable, and because every field
 * is a String it serializes with no further requirements.
 */
package com.renrovo.hjsh.android.model.bean.latest.login;

import java.io.Serializable;

public class SnsUserBean implements Serializable{

    /**
     * bindTime is stored as text. Nothing here parses or checks its format, so callers that
     * compare or order times must parse it themselves.
     */
    private String bindTime;
    private String snsHeadPhoto;
    private String snsId;
    private String snsNickname;
    private String snsType;
    /**
     * userId is a plain String and is not checked against anything here.
     */
    private String userId;

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getSnsHeadPhoto() {
        return snsHeadPhoto;
    }

    public void setSnsHeadPhoto(String snsHeadPhoto) {
        this.snsHeadPhoto = snsHeadPhoto;
    }

    public String getSnsId() {
        return snsId;
    }

    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }

    public String getSnsNickname() {
        return snsNickname;
    }

    public void setSnsNickname(String snsNickname) {
        this.snsNickname = snsNickname;
    }

    public String getSnsType() {
        return snsType;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
