/*
 * Middle level of a tree in which MsProvince lists MsCity objects and each MsCity lists MsCounty
 * objects in Area, every level carrying a name and a code String.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.util.List;

public class MsCity {
    private String AddrName;
    private String AddrCode;
    private List<MsCounty> Area;

    public String getAddrName() {
        return AddrName;
    }

    public void setAddrName(String addrName) {
        AddrName = addrName;
    }

    public String getAddrCode() {
        return AddrCode;
    }

    public void setAddrCode(String addrCode) {
        AddrCode = addrCode;
    }

    /**
     * Returns the stored list itself, so changes made through it change this city; null until
     * setArea runs.
     */
    public List<MsCounty> getArea() {
        return Area;
    }

    public void setArea(List<MsCounty> area) {
        Area = area;
    }
}
