/*
 * Holds the state of one reward application as a status string and a remark.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * 就业奖励申报的状态（HomeAPi.selectVisitReward）："0" 审核中，"1" 已通过，"2" 被驳回；remark 为说明。
 */
public class SelectVisitRewardBean implements Serializable {

    /**
     * Compare as text. A null status matches none of "0", "1" or "2".
     */
    private String status;
    private String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
