/*
 * Holds one page of charge records: hasMore tells whether another page follows, and list holds the
 * rows, each with an amount, source, proof, time and title kept as strings.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;
import java.util.List;

public class JintieChargeRecordBean implements Serializable {
    /**
     * Defaults to false when the reply omits it, which reads as the last page, so a missing field
     * stops further loading.
     */
    private boolean hasMore;
    /**
     * May be null on an empty or missing reply, so check it before iterating.
     */
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * The amount is kept as text, so no rounding happens here; parse it before summing or
         * comparing.
         */
        private String chargeAmount;
        private String chargeFrom;
        private String chargeProof;
        private String chargeTime;
        private String chargeTitle;

        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getChargeFrom() {
            return chargeFrom;
        }

        public void setChargeFrom(String chargeFrom) {
            this.chargeFrom = chargeFrom;
        }

        public String getChargeProof() {
            return chargeProof;
        }

        public void setChargeProof(String chargeProof) {
            this.chargeProof = chargeProof;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public String getChargeTitle() {
            return chargeTitle;
        }

        public void setChargeTitle(String chargeTitle) {
            this.chargeTitle = chargeTitle;
        }
    }
}
