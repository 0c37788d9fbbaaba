// Stand-in for the Huawei HMS location SDK (not served here): HMS is not present, so a request for
// updates fails and gives no fix, unless a test has given one through
// LocationServices.setTestLocation; then that fix is delivered once on the given looper.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final Location fix = LocationServices.getTestLocation();
        if (fix == null) {
            return Task.forException(new IllegalStateException("HMS location service not available"));
        }
        if (callback != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
                }
            });
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.forResult(null);
    }
}
