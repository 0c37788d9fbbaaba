/*
 * Holds one after-sale consult record as four text fields (name, recordTime, remark, title) plus
 * an integer type code, with one getter and setter per field and no checks or conversion.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;

public class AfterSaleConsultBean implements Serializable {
    private String name;
    private String recordTime;
    private String remark;
    private String title;
    /**
     * Primitive int, so an unset type reads 0 and cannot be told apart from a real code 0.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
