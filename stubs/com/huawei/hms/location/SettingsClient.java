// Stand-in for the Huawei HMS location SDK (not served here): HMS is not present, so the settings
// check fails, unless a test has given a fix through LocationServices.setTestLocation.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;

public class SettingsClient {

    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (LocationServices.getTestLocation() == null) {
            return Task.forException(new IllegalStateException("HMS location service not available"));
        }
        return Task.forResult(new LocationSettingsResponse(new LocationSettingsStates(true, true)));
    }
}
