/*
 * Keeps the reply's code and message as strings; data is typed Object, so whatever the JSON holds
 * there arrives without a declared type and must be cast or reparsed before use.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

/**
 * 开户绑卡/上传卡照片的原始应答（RequestService 返回的 JSON），只看 code 与 message。
 */
public class BoundBankCardBean {

    private String code;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
