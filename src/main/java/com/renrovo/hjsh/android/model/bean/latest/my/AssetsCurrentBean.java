/*
 * Holds a snapshot of a user's asset figures: amounts and values as Strings, counts and a status
 * as ints, several boolean switches, and a list of AdvBean entries that each pair an image with a
 * link. It does not implement Serializable. Nothing here computes anything: totalAssets is stored
 * as given and is not derived from the other amounts.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

import java.util.List;

public class AssetsCurrentBean {

    /**
     * merVoucherCount, receiveNum and sendNum are ints, so a missing count reads as 0, which
     * cannot be told apart from a real zero.
     */
    private int merVoucherCount;

    private boolean izService;
    private String deductionIntegral;
    private String finance;
    private boolean baiXinSwitch;
    private boolean financeSwitch;
    /**
     * isOpenFinance has two accessor pairs, isOpenFinance()/setOpenFinance and
     * isIsOpenFinance()/setIsOpenFinance, both bound to this field, so a value set through one is
     * read by either getter.
     */
    private boolean isOpenFinance;
    private String junIntegral;
    private String pension;
    /**
     * pensionStatus is a raw int, and no set of allowed values is enforced here.
     */
    private int pensionStatus;
    private int receiveNum;
    private int sendNum;
    private String totalAssets;
    private String totalGrants;
    private String userId;
    private String willGrants;

    public int getMerVoucherCount() {
        return merVoucherCount;
    }

    public void setMerVoucherCount(int merVoucherCount) {
        this.merVoucherCount = merVoucherCount;
    }

    public boolean isIzService() {
        return izService;
    }

    public void setIzService(boolean izService) {
        this.izService = izService;
    }

    public String getDeductionIntegral() {
        return deductionIntegral;
    }

    public void setDeductionIntegral(String deductionIntegral) {
        this.deductionIntegral = deductionIntegral;
    }

    public boolean isOpenFinance() {
        return isOpenFinance;
    }

    public void setOpenFinance(boolean openFinance) {
        isOpenFinance = openFinance;
    }

    /**
     * adv is declared among the methods but is an ordinary instance field. getAdv returns this
     * list reference itself and setAdv stores the caller's list, so outside changes to that list
     * show up here. getAdv returns null until a list is set.
     */
    private List<AdvBean> adv;

    public boolean isBaiXinSwitch() {
        return baiXinSwitch;
    }

    public void setBaiXinSwitch(boolean baiXinSwitch) {
        this.baiXinSwitch = baiXinSwitch;
    }

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public boolean isFinanceSwitch() {
        return financeSwitch;
    }

    public void setFinanceSwitch(boolean financeSwitch) {
        this.financeSwitch = financeSwitch;
    }

    public boolean isIsOpenFinance() {
        return isOpenFinance;
    }

    public void setIsOpenFinance(boolean isOpenFinance) {
        this.isOpenFinance = isOpenFinance;
    }

    public String getJunIntegral() {
        return junIntegral;
    }

    public void setJunIntegral(String junIntegral) {
        this.junIntegral = junIntegral;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public int getPensionStatus() {
        return pensionStatus;
    }

    public void setPensionStatus(int pensionStatus) {
        this.pensionStatus = pensionStatus;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getTotalGrants() {
        return totalGrants;
    }

    public void setTotalGrants(String totalGrants) {
        this.totalGrants = totalGrants;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWillGrants() {
        return willGrants;
    }

    public void setWillGrants(String willGrants) {
        this.willGrants = willGrants;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public void setAdv(List<AdvBean> adv) {
        this.adv = adv;
    }

    /**
     * Static nested class, so an AdvBean holds no reference to an enclosing AssetsCurrentBean and
     * can be built on its own. img and url are plain Strings with no format check.
     */
    public static class AdvBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
