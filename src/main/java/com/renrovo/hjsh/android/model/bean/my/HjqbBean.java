/*
 * Holds one String and one boolean in a Serializable bean.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class HjqbBean implements Serializable {
    private String finance;//可体现现金
    private boolean isOpenFinance;//是否开启体现

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    /**
     * The pair isOpenFinance/setOpenFinance names the JavaBeans property openFinance, not
     * isOpenFinance, so introspection-based tools see that shorter name.
     */
    public boolean isOpenFinance() {
        return isOpenFinance;
    }

    public void setOpenFinance(boolean openFinance) {
        isOpenFinance = openFinance;
    }
}
