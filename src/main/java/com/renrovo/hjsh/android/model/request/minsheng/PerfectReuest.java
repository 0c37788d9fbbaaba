/*
 * Four strings completing account details, each stored unchanged and null until set.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 完善开户资料：职业、区县代码、单位名称和详细地址。
 */
public class PerfectReuest {

    private String octId;
    /**
     * Only the district code is carried, not province or city; the class neither derives nor
     * checks any higher level from it.
     */
    private String districtCode;
    private String company;
    private String street;

    public String getOctId() {
        return octId;
    }

    public void setOctId(String octId) {
        this.octId = octId;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
