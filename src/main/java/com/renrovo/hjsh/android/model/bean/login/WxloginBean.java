package com.renrovo.hjsh.android.model.bean.login;

import java.io.Serializable;

/**
 * Reply of API.loginByWXAuth2 and loginByPhoneWithWXInfo.
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class WxloginBean implements Serializable {
}
