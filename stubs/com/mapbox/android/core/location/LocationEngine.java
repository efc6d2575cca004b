// Stand-in for the Mapbox core location engine (com.mapbox.android.core.location.LocationEngine) used
// with the Mapbox Maps SDK v10: the source of the device's location.
package com.mapbox.android.core.location;

public interface LocationEngine {
    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException;
}
