package com.renrovo.hjsh.android.model.Event;

/**
 * 微信登录授权回调事件：WXEntryActivity 收到授权 code 后经 EventBus 发给 LoginActivity。
 */
public class WxUserInfoEvent {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
