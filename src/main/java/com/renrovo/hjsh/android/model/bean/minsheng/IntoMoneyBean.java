/*
 * Stores four account-related Strings as a mutable bean with a getter and setter per field and no
 * validation or defaults.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

/**
 * Not Serializable, unlike RedeemInfoBean, which holds the same outAccountName and outAccountNo
 * fields; an instance of this class cannot be written with Java object streams.
 */
public class IntoMoneyBean {
    private String inAccountName;//	转入账户名称
    private String inAccountNo;//	转入账户
    private String outAccountName;//	转出银行户名
    private String  outAccountNo; //	转出银行账户

    public String getInAccountName() {
        return inAccountName;
    }

    public void setInAccountName(String inAccountName) {
        this.inAccountName = inAccountName;
    }

    public String getInAccountNo() {
        return inAccountNo;
    }

    public void setInAccountNo(String inAccountNo) {
        this.inAccountNo = inAccountNo;
    }

    public String getOutAccountName() {
        return outAccountName;
    }

    public void setOutAccountName(String outAccountName) {
        this.outAccountName = outAccountName;
    }

    public String getOutAccountNo() {
        return outAccountNo;
    }

    public void setOutAccountNo(String outAccountNo) {
        this.outAccountNo = outAccountNo;
    }
}
