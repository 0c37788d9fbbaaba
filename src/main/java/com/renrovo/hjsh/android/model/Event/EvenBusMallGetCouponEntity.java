/*
 * Pairs a VoucherPageBean.ListBean, held by reference, with an int position. Position stays 0 when
 * unset, which cannot be told apart from the first list index.
 */
package com.renrovo.hjsh.android.model.Event;

import com.renrovo.hjsh.android.model.bean.VoucherPageBean;

public class EvenBusMallGetCouponEntity {
    private VoucherPageBean.ListBean bean;
    private int position;

    public VoucherPageBean.ListBean getBean() {
        return bean;
    }

    public void setBean(VoucherPageBean.ListBean bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
