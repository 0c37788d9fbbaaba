package com.renrovo.hjsh.android.model.bean;

import com.google.gson.JsonElement;
import java.io.Serializable;

/**
 * Reply of the UnionPay order calls (API.YinlianStorePlaceOrder, unionPayPlaceOrder,
 * MerchantApi.userBuyMerPaymentVoucher); appPayRequest is handed unchanged, as JSON, to the
 * UnionPay plug-in.
 */
public class UnionPayPlaceOrderBean implements Serializable {

    private JsonElement appPayRequest;

    public JsonElement getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(JsonElement appPayRequest) {
        this.appPayRequest = appPayRequest;
    }
}
