/*
 * Holds one entry of an order cancellation log: a title and remark, who recorded it and when, each
 * kept as a plain string with no parsing or checks.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class CancelOrderLogBean implements Serializable {
    private String operator;
    /**
     * Kept as the text received; no date parsing happens here, so ordering or formatting is up to
     * the reader.
     */
    private String recordTime;
    private String remark;
    private String title;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
