/*
 * Combines a coordinate pair with paging values, all four kept as strings and stored unchanged.
 */
package com.renrovo.hjsh.android.model.request.latest.home;

import java.io.Serializable;

/**
 * One page of merchants near lat/lng.
 */
public class NearMerchantsRequest implements Serializable {
    private String lat;
    private String lng;
    /**
     * page and pageSize are text, so numbers such as "1" and "20" are sent as given; the class
     * does not check that either is positive.
     */
    private String page;
    private String pageSize;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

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
}
