/*
 * Gathers seven strings into one Serializable object with plain accessors: a new phone number and
 * its newMsgCode, three photo values, a tradePwd and a userId. Unlike ForMsgRequest it has no
 * msgCode field, but it adds userId and the photoFront, photoBack and photoHold values.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

import java.io.Serializable;

public class WithoutMsgRequest implements Serializable {

    private String newMobilePhone;
    private String newMsgCode;
    /**
     * The three photo fields are plain strings, each set and read on its own; nothing here
     * requires all three to be filled.
     */
    private String photoBack;
    private String photoFront;
    private String photoHold;

    private String tradePwd;
    private String userId;

    public String getNewMobilePhone() {
        return newMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        this.newMobilePhone = newMobilePhone;
    }

    public String getNewMsgCode() {
        return newMsgCode;
    }

    public void setNewMsgCode(String newMsgCode) {
        this.newMsgCode = newMsgCode;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotoFront() {
        return photoFront;
    }

    public void setPhotoFront(String photoFront) {
        this.photoFront = photoFront;
    }

    public String getPhotoBack() {
        return photoBack;
    }

    public void setPhotoBack(String photoBack) {
        this.photoBack = photoBack;
    }

    public String getPhotoHold() {
        return photoHold;
    }

    public void setPhotoHold(String photoHold) {
        this.photoHold = photoHold;
    }
}
