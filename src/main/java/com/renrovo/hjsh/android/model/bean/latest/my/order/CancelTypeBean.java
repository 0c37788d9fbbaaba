package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;

/**
 * Reply of API.getCancelType, read by CancelRoomActivity: the after-sale type code
 * ("0" and "1" need no check-out date) and its display name.
 */
public class CancelTypeBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
