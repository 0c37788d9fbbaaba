/*
 * Holds a merchant's offer settings: a discount rate, three integer switches, a privilege type and
 * a list of FullReductionBean entries, each pairing a fillValue with a reduceValue. All values
 * pass straight through accessors with no validation, and both classes are Serializable so the
 * list travels with the outer object.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

public class MerPrivilegeInfoBean implements Serializable {

    /**
     * Text rather than a number, so it must be parsed before any price is worked out from it, and
     * it is null when unset.
     */
    private String discountRate;
    /**
     * The switches and privilegeType are int, so an unset one reads 0; the code does not fix which
     * numbers count as on, off or a given type.
     */
    private int offlinePayeeSwitch;
    private int offlinePrivilegeSwitch;
    private String merchantId;
    private int onlinePayeeSwitch;
    private int privilegeType;
    private List<FullReductionBean> fullReduction;

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public int getOfflinePayeeSwitch() {
        return offlinePayeeSwitch;
    }

    public void setOfflinePayeeSwitch(int offlinePayeeSwitch) {
        this.offlinePayeeSwitch = offlinePayeeSwitch;
    }

    public int getOfflinePrivilegeSwitch() {
        return offlinePrivilegeSwitch;
    }

    public void setOfflinePrivilegeSwitch(int offlinePrivilegeSwitch) {
        this.offlinePrivilegeSwitch = offlinePrivilegeSwitch;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getOnlinePayeeSwitch() {
        return onlinePayeeSwitch;
    }

    public void setOnlinePayeeSwitch(int onlinePayeeSwitch) {
        this.onlinePayeeSwitch = onlinePayeeSwitch;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    /**
     * Returns the stored list, not a copy; edits made through it change this bean.
     */
    public List<FullReductionBean> getFullReduction() {
        return fullReduction;
    }

    /**
     * Stores the given reference as is, so the caller and this bean share one list afterwards.
     */
    public void setFullReduction(List<FullReductionBean> fullReduction) {
        this.fullReduction = fullReduction;
    }

    /**
     * Static and Serializable, so entries can be created on their own and serialized inside the
     * outer list. fillValue and reduceValue are both text, so any check between them must parse
     * both first, and nothing here compares them.
     */
    public static class FullReductionBean implements Serializable {

        private String fillValue;
        private String fullReductionDes;
        private String merchantId;
        /**
         * An int, unlike the string times elsewhere in these beans, so it reads 0 when unset
         * rather than null.
         */
        private int recordTime;
        private String reduceValue;

        public String getFillValue() {
            return fillValue;
        }

        public void setFillValue(String fillValue) {
            this.fillValue = fillValue;
        }

        public String getFullReductionDes() {
            return fullReductionDes;
        }

        public void setFullReductionDes(String fullReductionDes) {
            this.fullReductionDes = fullReductionDes;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getReduceValue() {
            return reduceValue;
        }

        public void setReduceValue(String reduceValue) {
            this.reduceValue = reduceValue;
        }
    }
}
