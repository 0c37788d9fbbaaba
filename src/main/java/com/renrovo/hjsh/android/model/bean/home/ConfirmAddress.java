package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * Whether the user must confirm the address before claiming, and the address shown.
 */
public class ConfirmAddress implements Serializable {
    private boolean showConfirm;
    private String address;

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
