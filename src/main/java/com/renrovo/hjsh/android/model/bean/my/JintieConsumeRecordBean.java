/*
 * Holds one page of consumption records with a total: hasMore marks whether another page follows,
 * totalConsume is the total as text, and each ListBean row carries an amount, an order number, a
 * time, a title and an integer direction.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;
import java.util.List;

public class JintieConsumeRecordBean implements Serializable {
    /**
     * False when absent, which ends paging.
     */
    private boolean hasMore;
    /**
     * Not computed from list but stored as received, so it is not tied to the rows of the current
     * page.
     */
    private String totalConsume;
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(String totalConsume) {
        this.totalConsume = totalConsume;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String consumeAmount;
        /**
         * An int, so a missing value reads as 0; this class gives no meaning to the values, so
         * compare them with whatever the caller expects.
         */
        private int consumeInOrOut;
        private String consumeOrderNo;
        private String consumeTime;
        private String consumeTitle;

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public int getConsumeInOrOut() {
            return consumeInOrOut;
        }

        public void setConsumeInOrOut(int consumeInOrOut) {
            this.consumeInOrOut = consumeInOrOut;
        }

        public String getConsumeOrderNo() {
            return consumeOrderNo;
        }

        public void setConsumeOrderNo(String consumeOrderNo) {
            this.consumeOrderNo = consumeOrderNo;
        }

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getConsumeTitle() {
            return consumeTitle;
        }

        public void setConsumeTitle(String consumeTitle) {
            this.consumeTitle = consumeTitle;
        }
    }
}
