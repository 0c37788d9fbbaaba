/*
 * Holds pension detail figures and two text blocks, all as Strings with plain getters and setters.
 * No arithmetic is done here: totalPension is stored as given and is not derived from deposited,
 * earnings, willDeposit or willPension, so callers must not assume these values add up.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

public class PensionDetailBean {

    /**
     * desc and dialogDesc are free text. The other six fields hold amounts as Strings that are
     * never parsed here, so a caller that formats or sums them must handle null and non-numeric
     * values.
     */
    private String desc;
    private String dialogDesc;
    private String deposited;
    private String earnings;
    private String recentDeposited;
    private String totalPension;
    private String willDeposit;
    private String willPension;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDialogDesc() {
        return dialogDesc;
    }

    public void setDialogDesc(String dialogDesc) {
        this.dialogDesc = dialogDesc;
    }

    public String getDeposited() {
        return deposited;
    }

    public void setDeposited(String deposited) {
        this.deposited = deposited;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getRecentDeposited() {
        return recentDeposited;
    }

    public void setRecentDeposited(String recentDeposited) {
        this.recentDeposited = recentDeposited;
    }

    public String getTotalPension() {
        return totalPension;
    }

    public void setTotalPension(String totalPension) {
        this.totalPension = totalPension;
    }

    public String getWillDeposit() {
        return willDeposit;
    }

    public void setWillDeposit(String willDeposit) {
        this.willDeposit = willDeposit;
    }

    public String getWillPension() {
        return willPension;
    }

    public void setWillPension(String willPension) {
        this.willPension = willPension;
    }
}
