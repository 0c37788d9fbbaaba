/*
 * Carries a login result with an SNS user, a phone user and a login user, plus an int logined
 * value and the new-user guide flag. Nothing here requires any of the three references to be set,
 * so each may be null and callers must check before use.
 */
package com.renrovo.hjsh.android.model.bean.latest.login;

import java.io.Serializable;

public class LoginBySNSBean implements Serializable{
    /**
     * These three fields are public as well as having accessors, so writes through either path
     * land in the same field.
     */
    public SnsUserBean snsUser;
    public PhoneUserBean phoneUser;
    public LoginBean loginUser;
    /**
     * logined is an int, not a boolean; any value can be stored, and an unset value reads as 0.
     */
    private int logined;

    private boolean showNewUserGuidePage;

    public SnsUserBean getSnsUser() {
        return snsUser;
    }

    public void setSnsUser(SnsUserBean snsUser) {
        this.snsUser = snsUser;
    }

    public PhoneUserBean getPhoneUser() {
        return phoneUser;
    }

    public void setPhoneUser(PhoneUserBean phoneUser) {
        this.phoneUser = phoneUser;
    }

    public LoginBean getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginBean loginUser) {
        this.loginUser = loginUser;
    }

    public int getLogined() {
        return logined;
    }

    public void setLogined(int logined) {
        this.logined = logined;
    }

    public boolean isShowNewUserGuidePage() {
        return showNewUserGuidePage;
    }

    public void setShowNewUserGuidePage(boolean showNewUserGuidePage) {
        this.showNewUserGuidePage = showNewUserGuidePage;
    }
}
