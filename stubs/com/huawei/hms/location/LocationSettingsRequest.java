// Stand-in for the Huawei HMS location SDK (not served here): the requests a settings check is for.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<LocationRequest>(requests));
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<LocationRequest>();

        public Builder addLocationRequest(LocationRequest request) {
            if (request != null) {
                requests.add(request);
            }
            return this;
        }

        /**
         * SettingsClient here ignores these requests and passes only when a test fix is set,
         * whereas HMS checks the device settings against them.
         */
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
