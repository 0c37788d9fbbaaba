/*
 * Holds the pre-order fields that OrderActivity fills in before RequestJsonBody turns them into a
 * request body.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import java.io.Serializable;

public class CreatePreOrderRequest implements Serializable {
    public String actualAmount;
    public String discountInfo;
    public String discountType;
    public String inputAmount;
    public String merchantId;
    public String paymentMethod;
    public String staffName;
    public String staffPhone;

}
