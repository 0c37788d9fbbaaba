/*
 * Holds the user name and password as plain strings. Nothing here validates, masks or clears them,
 * and the class is not Serializable.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 服务中心工作人员登录。
 */
public class AuthLoginRequest {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
