/*
 * Carries the result of one identity check request as an int status and a text applyResult.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * 提交退役军人身份审核（JunAPi.authRetired）的结果：审核状态与说明。
 */
public class AuthRetiredBean implements Serializable {

    /**
     * An unset status reads 0, which looks the same as a received 0.
     */
    private int status;
    private String applyResult;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyResult() {
        return applyResult;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }
}
