// Stand-in for the Huawei HMS location SDK (not served here): hands out the stand-in clients. No
// fix is available unless a test sets one with setTestLocation.
package com.huawei.hms.location;

import android.app.Activity;
import android.location.Location;

public final class LocationServices {

    private static Location testLocation;

    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient();
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }

    /** For tests: the fix the clients report (null = HMS not available, no fix). */
    public static synchronized void setTestLocation(Location location) {
        testLocation = location;
    }

    static synchronized Location getTestLocation() {
        return testLocation;
    }
}
