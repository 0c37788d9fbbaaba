/*
 * Groups ten String values, from userId through pensionRate, in a Serializable bean with a getter
 * and setter for each and no checking or conversion.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout; adding, removing
 * or renaming a field makes copies serialized before the change fail to read back.
 */
public class WalletInfoBean implements Serializable {

    private String userId;
    private String inviteToPension; //邀请购物奖励按比例转养老金充值
    private String pension; //养老金余额
    private String inviteBounty; //邀请购物奖励总额
    private String inviteExtractCash; //邀请购物可返回现金金额
    private String consumeToPension; //购物奖励按比例转养老金充值
    private String consumeBounty; //购物奖励总额
    private String consumeExtractCash; //购物奖励可返回现金金额
    /**
     * Rates are Strings like every other field; the class never applies cashRate or pensionRate to
     * pension or any other value, so any conversion is done by the caller after parsing.
     */
    private String cashRate; //现金可得养老金比例
    private String pensionRate; //养老金可得现金比例

    /**
     * Accessors are listed in a different order from the fields, starting with the two rate
     * fields; the order has no effect on behaviour.
     */
    public String getCashRate() {
        return cashRate;
    }

    public void setCashRate(String cashRate) {
        this.cashRate = cashRate;
    }

    public String getPensionRate() {
        return pensionRate;
    }

    public void setPensionRate(String pensionRate) {
        this.pensionRate = pensionRate;
    }

    public String getConsumeToPension() {
        return consumeToPension;
    }

    public void setConsumeToPension(String consumeToPension) {
        this.consumeToPension = consumeToPension;
    }

    public String getConsumeBounty() {
        return consumeBounty;
    }

    public void setConsumeBounty(String consumeBounty) {
        this.consumeBounty = consumeBounty;
    }

    public String getInviteToPension() {
        return inviteToPension;
    }

    public void setInviteToPension(String inviteToPension) {
        this.inviteToPension = inviteToPension;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getInviteBounty() {
        return inviteBounty;
    }

    public void setInviteBounty(String inviteBounty) {
        this.inviteBounty = inviteBounty;
    }

    public String getInviteExtractCash() {
        return inviteExtractCash;
    }

    public void setInviteExtractCash(String inviteExtractCash) {
        this.inviteExtractCash = inviteExtractCash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsumeExtractCash() {
        return consumeExtractCash;
    }

    public void setConsumeExtractCash(String consumeExtractCash) {
        this.consumeExtractCash = consumeExtractCash;
    }

}
