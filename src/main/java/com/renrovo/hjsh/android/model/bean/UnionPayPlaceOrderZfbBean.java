package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Reply of the UnionPay Alipay place-order calls. No caller reads a field of it, so it declares none.
 */
public class UnionPayPlaceOrderZfbBean implements Serializable {
}
