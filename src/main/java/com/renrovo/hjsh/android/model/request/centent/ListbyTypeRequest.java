/*
 * Adds one consultation-type string to what BaseRequest already carries; the setter stores it
 * unchanged, and it stays null until set.
 */
package com.renrovo.hjsh.android.model.request.centent;

import com.renrovo.hjsh.android.model.request.BaseRequest;

/**
 * 按咨询类型取公开法律咨询；"-1" 为全部。分页见 BaseRequest。
 */
public class ListbyTypeRequest extends BaseRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
