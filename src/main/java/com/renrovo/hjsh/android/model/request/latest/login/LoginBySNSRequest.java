/*
 * Carries a third-party login as five strings: the account type and id, an open id, and the
 * nickname and avatar shown for the account.
 */
package com.renrovo.hjsh.android.model.request.latest.login;

/**
 * 第三方（微信）登录：snsType "1" 为微信，snsId 为 unionid。
 */
public class LoginBySNSRequest {

    private String snsType;
    /**
     * snsId and openId are kept apart; the class never derives one from the other, so each has to
     * be set on its own.
     */
    private String snsId;
    private String openId;
    private String nickname;
    private String avatar;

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
}
