// Stand-in for the Mapbox core location engine (com.mapbox.android.core.location
// .LocationEngineProvider) used with the Mapbox Maps SDK v10. The engine it gives reads the Android
// LocationManager: getLastLocation reports the newest last known location over the enabled providers
// (null when there is none) through onSuccess, and a refused permission through onFailure.
package com.mapbox.android.core.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationEngineProvider {
    private LocationEngineProvider() {
    }

    public static LocationEngine getBestLocationEngine(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return callback -> {
            Location newest = null;
            try {
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                }
            } catch (SecurityException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(LocationEngineResult.create(newest));
        };
    }
}
