package com.renrovo.hjsh.android.model.bean;

/**
 * 只读 code/message 的通用应答（用 Gson 直接解析 RequestService 的原始 JSON 时用）。
 */
public class BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
