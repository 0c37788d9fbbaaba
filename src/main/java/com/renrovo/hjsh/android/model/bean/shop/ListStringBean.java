package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope whose data is a plain list of strings (e.g. a merchant's photo URLs).
 */
public class ListStringBean implements Serializable {
    private String code;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
