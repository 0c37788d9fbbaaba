/*
 * Carries a login result: a LoginBean plus a flag for the new-user guide page, passable whole
 * through Java serialization.
 */
package com.renrovo.hjsh.android.model.bean.latest.login;

import java.io.Serializable;

public class LoginByPhoneBean implements Serializable{
    /**
     * loginUser is public, so code may bypass getLoginUser and setLoginUser; both routes reach
     * this same field.
     */
    public LoginBean loginUser;

    private boolean showNewUserGuidePage;

    public LoginBean getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginBean loginUser) {
        this.loginUser = loginUser;
    }

    public boolean isShowNewUserGuidePage() {
        return showNewUserGuidePage;
    }

    public void setShowNewUserGuidePage(boolean showNewUserGuidePage) {
        this.showNewUserGuidePage = showNewUserGuidePage;
    }
}
