/*
 * Pairs a UserAddressListBean with an int type. The setter stores the bean reference as given, not
 * a copy, and type stays 0 until setType is called.
 */
package com.renrovo.hjsh.android.model.Event;

import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;

public class EvenBusAddressEntity {
    private UserAddressListBean bean;
    private int type;

    public UserAddressListBean getBean() {
        return bean;
    }

    public void setBean(UserAddressListBean bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
