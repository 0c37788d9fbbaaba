package com.renrovo.hjsh.android.model.Event;

/**
 * 01.欢拼订单，点击从微信登陆进入，微信登录成功，发eventBus
 */
public class WkLoginSuccessEntity {
}
