// Stand-in for the Huawei HMS location SDK (not served here): receives location updates.
package com.huawei.hms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
