/*
 * Holds one record as flat properties plus a nested CouponBean reached through getCoupon. Every
 * accessor simply stores or returns its field, with no validation, conversion or defaults beyond
 * Java's own: null for strings and the coupon, 0 for the two int fields and false for the boolean.
 * Amounts, rates and times are all kept as text, so any arithmetic or date handling belongs to
 * callers. The class and its nested type are Serializable without declared serialVersionUIDs, so
 * field changes alter the computed identifiers and stop older serialized copies from loading.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionOrderDetailBean implements Serializable {


    /**
     * This is an int, so a value that was never set reads 0, and callers cannot tell it apart from
     * an explicit 0.
     */
    private int logisticsStatus;
    private String arriveTime;
    private String commissionOrderId;
    private boolean matchRedBag;
    /**
     * Holds a reference to the nested object, and the getter hands back that same instance. Edits
     * made through it change this record's coupon, and it stays null until set.
     */
    private CouponBean coupon;
    /**
     * The id, commissionOrderId and systemOrderId fields are three separate identifier strings,
     * and no relation between them is enforced.
     */
    private String id;
    private String itemId;
    private String itemName;
    private String itemThumb;
    private String masterId;
    private String merchantId;
    /**
     * Money, pay, the rates and the other amount fields below are text. Nothing here parses them,
     * so sums or comparisons need conversion, with null and malformed input handled by the caller.
     */
    private String money;
    private String orderChannel;
    private String orderChannelIcon32;
    private String orderChannelName;
    private String orderSnsUrl;
    /**
     * The time fields are strings with no format enforced here, so parsing them into dates is left
     * to callers.
     */
    private String orderTime;
    private String orderUserId;
    private String otherActualReturn;
    private String otherEstimatedReturn;
    private String otherRate;
    private String pay;
    private String rate;
    private String recordTime;
    /**
     * The redBagMoney and redBagMoneyDesc fields are independent strings, and the description is
     * never derived from the amount.
     */
    private String redBagMoney;
    private String redBagMoneyDesc;
    private String remark;
    private String settledTime;
    /**
     * This status is an int, while CouponBean keeps its status as a String, so the two cannot be
     * compared directly. An unset value reads 0.
     */
    private int status;

    private String statusChangeTime;
    /**
     * The statusDesc field is set separately from status and never derived from it, so the two can
     * disagree if only one is updated.
     */
    private String statusDesc;
    /**
     * This field is declared apart from orderChannel, but its accessors sit beside orderChannel's.
     * The order of field declarations has no effect on behaviour.
     */
    private String subOrderChannel;
    private String systemOrderId;
    private String userActualCommission;
    /**
     * Actual and estimated values are separate fields with no link enforced between them, so
     * setting one never updates its counterpart.
     */
    private String userActualPension;
    private String userActualProfit;
    private String userEstimatedCommission;
    private String userEstimatedPension;
    private String userEstimatedProfit;

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }

    /**
     * The boolean getter uses the JavaBeans is-prefix, so tools that follow that naming see this
     * property as matchRedBag.
     */
    public boolean isMatchRedBag() {
        return matchRedBag;
    }

    public void setMatchRedBag(boolean matchRedBag) {
        this.matchRedBag = matchRedBag;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    /**
     * Stores the reference without copying it, and passing null clears the coupon. With Java
     * serialization, a non-null coupon is written out along with this object.
     */
    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemThumb() {
        return itemThumb;
    }

    public void setItemThumb(String itemThumb) {
        this.itemThumb = itemThumb;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getSubOrderChannel() {
        return subOrderChannel;
    }

    public void setSubOrderChannel(String subOrderChannel) {
        this.subOrderChannel = subOrderChannel;
    }

    public String getOrderChannelIcon32() {
        return orderChannelIcon32;
    }

    public void setOrderChannelIcon32(String orderChannelIcon32) {
        this.orderChannelIcon32 = orderChannelIcon32;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }

    public String getOrderSnsUrl() {
        return orderSnsUrl;
    }

    public void setOrderSnsUrl(String orderSnsUrl) {
        this.orderSnsUrl = orderSnsUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(String orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getOtherActualReturn() {
        return otherActualReturn;
    }

    public void setOtherActualReturn(String otherActualReturn) {
        this.otherActualReturn = otherActualReturn;
    }

    public String getOtherEstimatedReturn() {
        return otherEstimatedReturn;
    }

    public void setOtherEstimatedReturn(String otherEstimatedReturn) {
        this.otherEstimatedReturn = otherEstimatedReturn;
    }

    public String getOtherRate() {
        return otherRate;
    }

    public void setOtherRate(String otherRate) {
        this.otherRate = otherRate;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRedBagMoney() {
        return redBagMoney;
    }

    public void setRedBagMoney(String redBagMoney) {
        this.redBagMoney = redBagMoney;
    }

    public String getRedBagMoneyDesc() {
        return redBagMoneyDesc;
    }

    public void setRedBagMoneyDesc(String redBagMoneyDesc) {
        this.redBagMoneyDesc = redBagMoneyDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettledTime() {
        return settledTime;
    }

    public void setSettledTime(String settledTime) {
        this.settledTime = settledTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusChangeTime() {
        return statusChangeTime;
    }

    public void setStatusChangeTime(String statusChangeTime) {
        this.statusChangeTime = statusChangeTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getSystemOrderId() {
        return systemOrderId;
    }

    public void setSystemOrderId(String systemOrderId) {
        this.systemOrderId = systemOrderId;
    }

    public String getUserActualCommission() {
        return userActualCommission;
    }

    public void setUserActualCommission(String userActualCommission) {
        this.userActualCommission = userActualCommission;
    }

    public String getUserActualPension() {
        return userActualPension;
    }

    public void setUserActualPension(String userActualPension) {
        this.userActualPension = userActualPension;
    }

    public String getUserActualProfit() {
        return userActualProfit;
    }

    public void setUserActualProfit(String userActualProfit) {
        this.userActualProfit = userActualProfit;
    }

    public String getUserEstimatedCommission() {
        return userEstimatedCommission;
    }

    public void setUserEstimatedCommission(String userEstimatedCommission) {
        this.userEstimatedCommission = userEstimatedCommission;
    }

    public String getUserEstimatedPension() {
        return userEstimatedPension;
    }

    public void setUserEstimatedPension(String userEstimatedPension) {
        this.userEstimatedPension = userEstimatedPension;
    }

    public String getUserEstimatedProfit() {
        return userEstimatedProfit;
    }

    public void setUserEstimatedProfit(String userEstimatedProfit) {
        this.userEstimatedProfit = userEstimatedProfit;
    }

    /**
     * The class is static so that it can be created and deserialized without an outer instance. It
     * must stay Serializable, because serializing a detail bean whose coupon is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class CouponBean implements Serializable {
        private String couponType;
        private String money;
        private String status;


        private String statusDes;
        private String title;
        private String toWallet;
        private String toWalletDes;
        /**
         * Both value and money stay text, and nothing here links or converts one to the other.
         */
        private String value;

        /**
         * Null until set. Serialization needs the runtime list type and its elements to be
         * serializable.
         */
        private List<String> redBagLimit;

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getToWallet() {
            return toWallet;
        }

        public void setToWallet(String toWallet) {
            this.toWallet = toWallet;
        }

        public String getToWalletDes() {
            return toWalletDes;
        }

        public void setToWalletDes(String toWalletDes) {
            this.toWalletDes = toWalletDes;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<String> getRedBagLimit() {
            return redBagLimit;
        }

        /**
         * Keeps the caller's list rather than a copy, and the getter returns that same list, so
         * later changes to it show through here.
         */
        public void setRedBagLimit(List<String> redBagLimit) {
            this.redBagLimit = redBagLimit;
        }
    }
}
