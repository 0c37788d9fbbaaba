/*
 * Holds the four text values of one page-view record behind plain getters and setters.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Page-view point sent by PvUtils (API.pagePVPoint). pageAddress and remark arrive
 * URL-encoded.
 */
public class PagePVPointRequest implements Serializable {

    /**
     * additional and pointType are kept as given, and this class lists no allowed values for them.
     */
    private String additional;
    private String pointType;
    /**
     * The setters do not encode, so pageAddress and remark must already be encoded when they are
     * set; a raw value is stored unchanged.
     */
    private String pageAddress;
    private String remark;

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
