package com.renrovo.hjsh.android.model.bean.login;

/**
 * Reply of API.loginByPhone and loginFromThirdPlatform. It has the same shape as the signed-in
 * user of the newer login replies, so it reuses that bean; no screen calls these two methods yet.
 */
public class LoginBean extends com.renrovo.hjsh.android.model.bean.latest.login.LoginBean {
}
