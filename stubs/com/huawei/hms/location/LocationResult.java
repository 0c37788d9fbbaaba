// Stand-in for the Huawei HMS location SDK (not served here): one or more fixes.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<Location>(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest fix, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
