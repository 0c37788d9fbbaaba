/*
 * Holds summary figures for payment records (total, waiting and closed amounts plus customer,
 * waiting and order counts) as six strings with plain accessors. Nothing here adds them up or
 * checks that they agree.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;

public class PaymentRecordTotalBean implements Serializable {

    /**
     * Counts as well as amounts are text, so a caller needing a number must parse it and handle
     * null.
     */
    private String totalFee;
    private String customerNum;
    private String waitFee;
    private String waitNum;
    private String orderNum;
    private String closeFee;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getWaitFee() {
        return waitFee;
    }

    public void setWaitFee(String waitFee) {
        this.waitFee = waitFee;
    }

    public String getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(String waitNum) {
        this.waitNum = waitNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCloseFee() {
        return closeFee;
    }

    public void setCloseFee(String closeFee) {
        this.closeFee = closeFee;
    }
}
