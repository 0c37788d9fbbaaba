/*
 * Holds the details of one payment as a mutable Serializable bean. These are ids for the cart
 * items, merchant, payer, payment and outside trade number, the amounts and deduction, the
 * provider, scene, type and text, a state code, a to-pay flag and a trade channel. Each getter
 * returns its field and each setter overwrites it with no checks or conversion, so values leave
 * exactly as they were set.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;

public class GetPaymentInfoBean implements Serializable {

    /**
     * A single String rather than a list; the bean does no splitting or parsing of its content.
     */
    private String cartItemIds;
    private String deductDescription;
    /**
     * The deduction and both amounts are kept as text, not numbers, so any arithmetic between
     * payAmount, totalAmount and deduction must parse them first; each is null until set.
     */
    private String deduction;
    private String merchantId;
    private String outTradeNo;
    private String payAmount;
    private String payProvider;
    /**
     * Typed Object, so it accepts any value; Java serialization of this bean succeeds only if that
     * value is null or itself serializable.
     */
    private Object payResp;
    private String payScene;
    private String payText;
    private String payType;
    private String payerUserId;
    private String paymentId;
    /**
     * state and tradeChannel are primitive ints and toPay is a primitive boolean, so unset values
     * read as 0 and false rather than null.
     */
    private int state;
    private boolean toPay;
    private String totalAmount;
    private int tradeChannel;
    private String userReturn;

    public String getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public String getDeductDescription() {
        return deductDescription;
    }

    public void setDeductDescription(String deductDescription) {
        this.deductDescription = deductDescription;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    public Object getPayResp() {
        return payResp;
    }

    public void setPayResp(Object payResp) {
        this.payResp = payResp;
    }

    public String getPayScene() {
        return payScene;
    }

    public void setPayScene(String payScene) {
        this.payScene = payScene;
    }

    public String getPayText() {
        return payText;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayerUserId() {
        return payerUserId;
    }

    public void setPayerUserId(String payerUserId) {
        this.payerUserId = payerUserId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isToPay() {
        return toPay;
    }

    public void setToPay(boolean toPay) {
        this.toPay = toPay;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(int tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public String getUserReturn() {
        return userReturn;
    }

    public void setUserReturn(String userReturn) {
        this.userReturn = userReturn;
    }
}
