/*
 * Holds one page of account transactions: totalCount plus the rows in list, each row a ListBean
 * with a time, an amount and a direction flag, all kept as the strings received.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;
import java.util.List;

/**
 * 电子账户交易明细（WalletApi.tradeList，按起止日期分页）。DCFlag 为 "1" 表示转入，其它为转出。
 */
public class TradeListBean implements Serializable {

    /**
     * Stays 0 when the reply omits it, so a zero total cannot tell an empty date range from a
     * missing field.
     */
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String transTime;
        private String amount;
        /**
         * Kept as a String, so a caller testing for an incoming row must compare it with the
         * string "1", not with a number.
         */
        private String DCFlag;

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDCFlag() {
            return DCFlag;
        }

        public void setDCFlag(String DCFlag) {
            this.DCFlag = DCFlag;
        }
    }
}
