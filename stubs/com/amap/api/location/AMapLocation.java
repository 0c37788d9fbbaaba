// Stand-in for the AMap location SDK (not served here): a location result. Error code 0 means a
// fix; any other code means none (then latitude/longitude are 0).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The code the stand-in reports: no location provider is available here. */
    public static final int ERROR_CODE_NO_PROVIDER = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String adCode;
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A successful fix, for tests. */
    public static AMapLocation fix(double latitude, double longitude, String adCode, String city) {
        AMapLocation l = new AMapLocation("test");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAdCode(adCode);
        l.setCity(city);
        return l;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** The area code of the fix, e.g. "110105", or null. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
