/*
 * Leaf of the MsProvince to MsCity to MsCounty tree, holding only a name and a code String with no
 * further list below it.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

public class MsCounty {
    private String AddrName;
    private String AddrCode;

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
}
