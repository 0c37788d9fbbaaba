/*
 * toPay is a primitive boolean, so a reply without it reads as false. paymentId, payProvider and
 * payResp are kept as raw strings; payResp is stored as text, so any structure inside it must be
 * parsed by whoever reads it.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

/**
 * Answer of an order/voucher submit: whether payment is needed and its payment data.
 */
public class singleSkuToPay implements Serializable {
    private boolean toPay;
    private String paymentId;
    private String payProvider;
    private String payResp;

    public boolean isToPay() {
        return toPay;
    }

    public void setToPay(boolean toPay) {
        this.toPay = toPay;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    public String getPayResp() {
        return payResp;
    }

    public void setPayResp(String payResp) {
        this.payResp = payResp;
    }
}
