/*
 * Groups hotel facility entries under one facility type code and name, set and read through plain
 * accessors with no checks.
 */
package com.renrovo.hjsh.android.model.bean;

import java.util.List;

/**
 * 酒店设施列表
 *
 */
public class HotelFacilityListBean  {


    private String facilityTypeCode;
    private String facilityTypeName;
    /**
     * Null until setItems runs; the list itself is stored and returned, not copied, so changes the
     * caller makes to it show here.
     */
    private List<HotelFacilityItemBean> items;

    public void setFacilityTypeCode(String facilityTypeCode) {
        this.facilityTypeCode = facilityTypeCode;
    }

    public String getFacilityTypeCode() {
        return facilityTypeCode;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public void setItems(List<HotelFacilityItemBean> items) {
        this.items = items;
    }

    public List<HotelFacilityItemBean> getItems() {
        return items;
    }



}
