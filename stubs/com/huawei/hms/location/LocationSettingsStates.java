// Stand-in for the Huawei HMS location SDK (not served here): whether location can be used.
package com.huawei.hms.location;

public class LocationSettingsStates {

    private final boolean locationUsable;
    private final boolean hmsLocationUsable;

    public LocationSettingsStates(boolean locationUsable, boolean hmsLocationUsable) {
        this.locationUsable = locationUsable;
        this.hmsLocationUsable = hmsLocationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }

    public boolean isHMSLocationUsable() {
        return hmsLocationUsable;
    }
}
