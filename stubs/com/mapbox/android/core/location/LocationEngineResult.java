// Stand-in for the Mapbox core location engine (com.mapbox.android.core.location.LocationEngineResult)
// used with the Mapbox Maps SDK v10: the location a request found, or null when the device has none.
package com.mapbox.android.core.location;

import android.location.Location;

public final class LocationEngineResult {
    private final Location lastLocation;

    private LocationEngineResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public static LocationEngineResult create(Location location) {
        return new LocationEngineResult(location);
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
