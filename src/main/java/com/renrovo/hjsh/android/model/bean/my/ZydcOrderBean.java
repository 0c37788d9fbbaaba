/*
 * Holds one order record as eight strings: a coupon code, the customer's name, phone and address,
 * when and how the order was handled, and the package name and source. None of them is parsed or
 * checked here, so empty, null or oddly formatted values pass through unchanged.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class ZydcOrderBean implements Serializable {
    private String couponCode;
    private String custAddress;
    private String custName;
    private String custPhone;
    /**
     * Text, not a date object; parse it before sorting or reformatting.
     */
    private String handleTime;
    /**
     * A code or label kept as a String; this class does not fix the set of values.
     */
    private String handleType;
    private String packageGearName;
    private String packageSource;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getPackageGearName() {
        return packageGearName;
    }

    public void setPackageGearName(String packageGearName) {
        this.packageGearName = packageGearName;
    }

    public String getPackageSource() {
        return packageSource;
    }

    public void setPackageSource(String packageSource) {
        this.packageSource = packageSource;
    }
}
