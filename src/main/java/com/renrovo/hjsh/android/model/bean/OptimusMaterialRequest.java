package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Request of API.getGuessLikeAndRecommendGoods ("guess you like"). Page numbers are sent
 * as strings.
 */
public class OptimusMaterialRequest implements Serializable {

    private String page;
    private String pageSize;
    private String userId;
    private String deviceType;
    private String deviceValue;//设备号的MD5
    private String sort;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
