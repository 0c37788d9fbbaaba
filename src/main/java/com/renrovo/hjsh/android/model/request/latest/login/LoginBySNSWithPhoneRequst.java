/*
 * Extends the third-party login fields with a phone number and code, plus two optional user ids.
 * All nine fields are independent strings with no defaults, so an id left unset is simply null in
 * the request.
 */
package com.renrovo.hjsh.android.model.request.latest.login;

/**
 * 微信新用户绑定手机号登录；合并账号时带 mergedUserId，换绑时带 userId。
 */
public class LoginBySNSWithPhoneRequst {

    private String phoneNo;
    /**
     * code sits next to phoneNo and is stored unchanged; the class does not check its length or
     * digits.
     */
    private String code;
    private String snsType;
    private String snsId;
    private String openId;
    private String nickname;
    private String avatar;
    /**
     * mergedUserId and userId are separate and either can stay null; the class does not stop both
     * being set, so choosing the case is left to the caller.
     */
    private String mergedUserId;
    private String userId;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSnsType() {
        return snsType;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }

    public String getSnsId() {
        return snsId;
    }

    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMergedUserId() {
        return mergedUserId;
    }

    public void setMergedUserId(String mergedUserId) {
        this.mergedUserId = mergedUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
