// Stand-in for Google Play services location (play-services-location): FusedLocationProviderClient.
// The device here is the context's LocationManager: both calls answer with its last known GPS fix
// (null when there is none), so a test sets the user's position through Robolectric's
// ShadowLocationManager. Results are real play-services Tasks, complete at once.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /** The current fix for any priority; a cancelled token cancels the task. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        // The real client asks for a fresh fix; this one asks for none.
        return getLastLocation();
    }
}
