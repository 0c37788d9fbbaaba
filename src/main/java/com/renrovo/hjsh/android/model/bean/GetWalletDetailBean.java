/*
 * Holds one wallet summary as plain fields, each with a getter and a setter and no logic between
 * them. Every amount, point total and rate is kept as a String exactly as set, the two switches
 * are ints, and the pension flag is a boolean. Nothing is computed or cross-checked here, so a
 * total agrees with its parts only if whatever fills the bean supplies matching values. Because it
 * implements Serializable, an instance can pass whole through Java serialization.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes that ID, and an instance serialized before the change no longer reads
 * back.
 */
public class GetWalletDetailBean implements Serializable {
    /**
     * Amounts are Strings, so they compare as text: "9.00".compareTo("10.00") is positive. Parse
     * them, for example with BigDecimal, before comparing or adding.
     */
    private String totalAssets;//总资产可用
    private String finance;//价值增值储蓄金  融资
    private String pension;//返现养老金
    private String deductionIntegral;//待抵扣减积分
    private String withdraw;//白鑫钱包余额
    private String pensionIntegral;//养老金积分
    private String pensionDesc;//养老金规则说明，可能没有，也可能有
    private String pensionProfit;//可转入养老金金额，会有有效值
    private String willWithdraw;//待解冻余额
    private String alreadyPayPension;//已付养老金
    private String willPension;//待付养老金
    private String totalBonusPension;//养老金总积分
    private String totalWithdraw;//总提现余额
    private String ownWill;//自购待解冻金额
    private String ownWithdraw;//自购有效金额
    private String lowerWill;//粉丝待解冻金额
    private String lowerWithdraw;//粉丝返现有效金额
    /**
     * The accessors drop the is prefix (isOpenPension() and setOpenPension), so bean-style tools
     * see a property named openPension while the field itself is isOpenPension. A fresh instance
     * reads false.
     */
    private boolean isOpenPension;//是否要开启养老金界面
    /**
     * Unset, the int defaults to 0, which the note above reads as closed. The setter stores any
     * value unchanged, so a value such as 2 is kept and left for the caller to interpret.
     */
    private int cmbcWalletSwitch;//是否打开招商钱包开关   0: 关闭  1: 开启
    private int baixinWalletSwitch; // 启用开关，1-开启0-关闭
    /**
     * Like the amounts, the rate is plain text with no unit or scale fixed here, and it stays null
     * until set.
     */
    private String pensionRate;
    private String changeToPension;

    public int getCmbcWalletSwitch() {
        return cmbcWalletSwitch;
    }

    public void setCmbcWalletSwitch(int cmbcWalletSwitch) {
        this.cmbcWalletSwitch = cmbcWalletSwitch;
    }

    public String getPensionDesc() {
        return pensionDesc;
    }

    public void setPensionDesc(String pensionDesc) {
        this.pensionDesc = pensionDesc;
    }

    public String getPensionProfit() {
        return pensionProfit;
    }

    public void setPensionProfit(String pensionProfit) {
        this.pensionProfit = pensionProfit;
    }

    public boolean isOpenPension() {
        return isOpenPension;
    }

    /**
     * Writes the isOpenPension field; only the parameter name follows the openPension property
     * naming.
     */
    public void setOpenPension(boolean openPension) {
        isOpenPension = openPension;
    }

    public int getBaixinWalletSwitch() {
        return baixinWalletSwitch;
    }

    public void setBaixinWalletSwitch(int baixinWalletSwitch) {
        this.baixinWalletSwitch = baixinWalletSwitch;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getDeductionIntegral() {
        return deductionIntegral;
    }

    public void setDeductionIntegral(String deductionIntegral) {
        this.deductionIntegral = deductionIntegral;
    }

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public String getPensionIntegral() {
        return pensionIntegral;
    }

    public void setPensionIntegral(String pensionIntegral) {
        this.pensionIntegral = pensionIntegral;
    }

    public String getAlreadyPayPension() {
        return alreadyPayPension;
    }

    public void setAlreadyPayPension(String alreadyPayPension) {
        this.alreadyPayPension = alreadyPayPension;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getWillPension() {
        return willPension;
    }

    public void setWillPension(String willPension) {
        this.willPension = willPension;
    }

    public String getTotalBonusPension() {
        return totalBonusPension;
    }

    public void setTotalBonusPension(String totalBonusPension) {
        this.totalBonusPension = totalBonusPension;
    }

    public String getWillWithdraw() {
        return willWithdraw;
    }

    public void setWillWithdraw(String willWithdraw) {
        this.willWithdraw = willWithdraw;
    }

    public String getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(String totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public String getOwnWill() {
        return ownWill;
    }

    public void setOwnWill(String ownWill) {
        this.ownWill = ownWill;
    }

    public String getLowerWill() {
        return lowerWill;
    }

    public void setLowerWill(String lowerWill) {
        this.lowerWill = lowerWill;
    }

    public String getOwnWithdraw() {
        return ownWithdraw;
    }

    public void setOwnWithdraw(String ownWithdraw) {
        this.ownWithdraw = ownWithdraw;
    }

    public String getLowerWithdraw() {
        return lowerWithdraw;
    }

    public void setLowerWithdraw(String lowerWithdraw) {
        this.lowerWithdraw = lowerWithdraw;
    }

    public String getPensionRate() {
        return pensionRate;
    }

    public void setPensionRate(String pensionRate) {
        this.pensionRate = pensionRate;
    }

    public String getChangeToPension() {
        return changeToPension;
    }

    public void setChangeToPension(String changeToPension) {
        this.changeToPension = changeToPension;
    }
}
