/*
 * Holds one record that links a bound user's id and phone to a jun user id and a record time. It
 * is a plain mutable Serializable bean whose getters and setters read and write the fields
 * directly.
 */
package com.renrovo.hjsh.android.model.bean.jun;

import java.io.Serializable;

public class FamilyNoListBean implements Serializable {

    private String bindUserId;
    private String bindUserPhone;
    private String junUserId;
    /**
     * Kept as text, so any date handling must parse it first; it stays null until set.
     */
    private String recordTime;

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getBindUserPhone() {
        return bindUserPhone;
    }

    public void setBindUserPhone(String bindUserPhone) {
        this.bindUserPhone = bindUserPhone;
    }

    public String getJunUserId() {
        return junUserId;
    }

    public void setJunUserId(String junUserId) {
        this.junUserId = junUserId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
