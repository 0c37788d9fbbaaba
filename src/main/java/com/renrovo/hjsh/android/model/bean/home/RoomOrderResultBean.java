/*
 * Holds the result of placing an order: its state, the payment data and its type, order numbers,
 * and an error code and message. Unlike the other beans in this package, it does not implement
 * Serializable. Several fields are declared below the methods that use them, which Java allows,
 * and each accessor only reads or assigns its field.
 */
package com.renrovo.hjsh.android.model.bean.home;

public class RoomOrderResultBean {
    private String orderState;
    private String payDataType;

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setMchOrderNo(String mchOrderNo) {
        this.mchOrderNo = mchOrderNo;
    }

    public String getOrderState() {

        return orderState;
    }

    public String getPayData() {
        return payData;
    }

    public String getMchOrderNo() {
        return mchOrderNo;
    }

    /**
     * Stays null until setPayData is called; nothing in this class ties it to payDataType.
     */
    private String payData;
    private String mchOrderNo;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**错误信息**/
    private String errCode;
    private String errMsg;

    public String getPayDataType() {
        return payDataType;
    }

    public void setPayDataType(String payDataType) {
        this.payDataType = payDataType;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    private String payOrderId;


}
