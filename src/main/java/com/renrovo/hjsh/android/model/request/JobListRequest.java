/*
 * Holds six text parameters of a paged job search with plain getters and setters; no field has a
 * default.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * One page of jobs by keywords, type and city. All values are text.
 */
public class JobListRequest implements Serializable {
    private String cityCode;
    private String jobType;
    private String keywords;
    /**
     * levelThreeCode is stored apart from jobType, so setting one leaves the other unchanged.
     */
    private String levelThreeCode;
    /**
     * pageNo and pageSize are strings: pageNo "3" with pageSize "20" is kept as those two texts,
     * and no offset such as 40 skipped rows is worked out here.
     */
    private String pageNo;
    private String pageSize;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getLevelThreeCode() {
        return levelThreeCode;
    }

    public void setLevelThreeCode(String levelThreeCode) {
        this.levelThreeCode = levelThreeCode;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
