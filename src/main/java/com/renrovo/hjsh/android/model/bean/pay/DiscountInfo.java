/*
 * Holds a merchant's discount details and its list of payment options as public serializable
 * fields, with no logic.
 */
package com.renrovo.hjsh.android.model.bean.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscountInfo implements Serializable {

    public String merchantName;//		商家名称
    public String discountInfo;//		优惠信息
    public String discountType;
    public String soldierFlag;
    public ArrayList<PaymentMethod> paymentMethods;//		支付方式

}
