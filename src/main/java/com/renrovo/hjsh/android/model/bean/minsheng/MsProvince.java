/*
 * Top of the three-level tree: its City list holds MsCity objects, which in turn hold MsCounty
 * lists, and none of the three classes is Serializable.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.util.List;

public class MsProvince {
    private String AddrName;
    private String AddrCode;
    private List<MsCity> City;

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

    public List<MsCity> getCity() {
        return City;
    }

    public void setCity(List<MsCity> city) {
        City = city;
    }
}
