/*
 * Holds list filters as five independent strings with no defaults, so any field left unset stays
 * null.
 */
package com.renrovo.hjsh.android.model.request.centent;

/**
 * 分页列表条件（培训课程、导师、律师）：页码、每页条数、城市代码与来源。
 */
public class SelectSkillTrainListRquest {

    /**
     * page and pageNo are separate fields: setting one leaves the other untouched, so a caller
     * that sets only one sends the other as null.
     */
    private String page;
    private String pageNo;
    private String pageSize;
    /**
     * Kept as text, so the code is sent exactly as given, with no numeric conversion.
     */
    private String cityCode;
    private String innerSource;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getInnerSource() {
        return innerSource;
    }

    public void setInnerSource(String innerSource) {
        this.innerSource = innerSource;
    }
}
