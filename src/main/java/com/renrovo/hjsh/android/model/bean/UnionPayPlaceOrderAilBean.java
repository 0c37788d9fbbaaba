package com.renrovo.hjsh.android.model.bean;

import com.google.gson.JsonElement;
import java.io.Serializable;

/**
 * Reply of API.UnionpayPlaceOrder. pay is the amount still to pay ("0.00" when the
 * balance covered it); appPayRequest is handed unchanged, as JSON, to the UnionPay plug-in.
 */
public class UnionPayPlaceOrderAilBean implements Serializable {

    private String pay;
    private JsonElement appPayRequest;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public JsonElement getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(JsonElement appPayRequest) {
        this.appPayRequest = appPayRequest;
    }
}
