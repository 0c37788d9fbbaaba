package com.renrovo.hjsh.android.model.request.centent;

/**
 * 按咨询类型取公开法律咨询；"-1" 为全部。
 */
public class ListbyTypeRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
