/*
 * Describes one payment option as public serializable fields; the no-argument constructor leaves
 * every string null and selected false.
 */
package com.renrovo.hjsh.android.model.bean.pay;

import java.io.Serializable;

public class PaymentMethod implements Serializable {
    public String payWayName;//	支付名称
    public String payWayCode;
    public String scheme;
    public String appId;
    public String path;
    public String userName;
    public boolean selected;//选中了哪个
    public PaymentMethod(){
    }
}
