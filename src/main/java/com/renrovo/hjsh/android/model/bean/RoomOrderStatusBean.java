package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Reply of API.getOrderByPre, polled after a hotel payment: payStatus "2" means paid.
 */
public class RoomOrderStatusBean implements Serializable {

    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
