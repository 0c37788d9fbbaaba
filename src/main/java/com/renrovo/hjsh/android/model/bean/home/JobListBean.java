/*
 * Carries one page of a job search: paging flags, the job rows, and two adverts whose types come
 * from RewardAdvBean. hasNextPage stays false when never set, so code that pages on it stops
 * rather than requesting again. total is an int and defaults to 0, while the list and both adverts
 * stay null when unset.
 */
package com.renrovo.hjsh.android.model.bean.home;

import com.renrovo.hjsh.android.model.bean.servicetent.RewardAdvBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of jobs, with the top and pop-up adverts of the job search.
 */
public class JobListBean implements Serializable {
    private boolean hasNextPage;
    private int total;
    private List<ListBean> list;
    /**
     * Both advert fields use nested types of RewardAdvBean, so renaming or moving those types
     * breaks these fields.
     */
    private RewardAdvBean.JobTopAdvBean jobTopAdv;
    private RewardAdvBean.JobModelAdvBean jobModelAdv;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public RewardAdvBean.JobTopAdvBean getJobTopAdv() {
        return jobTopAdv;
    }

    public void setJobTopAdv(RewardAdvBean.JobTopAdvBean jobTopAdv) {
        this.jobTopAdv = jobTopAdv;
    }

    public RewardAdvBean.JobModelAdvBean getJobModelAdv() {
        return jobModelAdv;
    }

    public void setJobModelAdv(RewardAdvBean.JobModelAdvBean jobModelAdv) {
        this.jobModelAdv = jobModelAdv;
    }

    /**
     * One job row. Every field except the int id is a String, including jobpay, so pay must be
     * parsed before any arithmetic.
     */
    public static class ListBean implements Serializable {
        /**
         * Reads 0 when absent, so a value of 0 cannot tell a missing id from a real one.
         */
        private int id;
        private String jobtitle;
        private String jobpay;
        private String jobemployer;
        /**
         * The crawl fields are stored as given, with no validation.
         */
        private String crawlcityname;
        private String crawltarget;
        private String joblink;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJobtitle() {
            return jobtitle;
        }

        public void setJobtitle(String jobtitle) {
            this.jobtitle = jobtitle;
        }

        public String getJobpay() {
            return jobpay;
        }

        public void setJobpay(String jobpay) {
            this.jobpay = jobpay;
        }

        public String getJobemployer() {
            return jobemployer;
        }

        public void setJobemployer(String jobemployer) {
            this.jobemployer = jobemployer;
        }

        public String getCrawlcityname() {
            return crawlcityname;
        }

        public void setCrawlcityname(String crawlcityname) {
            this.crawlcityname = crawlcityname;
        }

        public String getCrawltarget() {
            return crawltarget;
        }

        public void setCrawltarget(String crawltarget) {
            this.crawltarget = crawltarget;
        }

        public String getJoblink() {
            return joblink;
        }

        public void setJoblink(String joblink) {
            this.joblink = joblink;
        }
    }
}
