/*
 * Mutable pair of an int position and a VoucherPageBean.ListBean, filled through setters with no
 * checks; until set, the position reads 0 and the bean reads null.
 */
package com.renrovo.hjsh.android.model.Event;

import com.renrovo.hjsh.android.model.bean.VoucherPageBean;

/**
 * 我的优惠券-选中某张优惠券
 */
public class EvenBusConfirmOrderEntity {

    int mposition;
    VoucherPageBean.ListBean listBean;



    public int getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }

    public VoucherPageBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(VoucherPageBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
