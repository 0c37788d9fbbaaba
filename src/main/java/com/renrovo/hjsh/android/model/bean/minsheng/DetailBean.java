/*
 * Holds one page of earnings rows plus summary figures; totals and earnings are strings as
 * received, and the row list covers only the page returned.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;
import java.util.List;

/**
 * 收益明细（WalletApi.getDetail，分页）：每行一个日期和当日收益。
 */
public class DetailBean implements Serializable {

    /**
     * Primitive, so it reads 0 when the reply omits it.
     */
    private int totalCount;
    private String totalEarnings;
    private String yesterdayEarnings;
    /**
     * Rows of this page; null when absent, so check before iterating.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * navDate stays a string in the reply's own format; nothing here parses or sorts it.
         */
        private String navDate;
        /**
         * Daily amount as text; parse it before adding rows together.
         */
        private String profit;

        public String getNavDate() {
            return navDate;
        }

        public void setNavDate(String navDate) {
            this.navDate = navDate;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
