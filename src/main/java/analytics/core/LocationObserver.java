/*
 * Copies each LocationUpdate's status, reporting flag, provider-access flag and location into
 * LocationData, wraps it in a LocationFrame and dispatches it through the FrameDispatcher
 * singleton.
 */
package analytics.core;

import android.location.Location;
import android.util.Log;

public final class LocationObserver implements FrameObserver {
    @Override
    public void onEvent(Object evt) {
        LocationUpdate event = (LocationUpdate) evt;
        // LocationUpdate fixes status at -1, so every frame built here carries -1.
        int status = event.status;
        boolean reportingEnabled = event.reportingEnabled;
        boolean hasProviderAccess = event.hasProviderAccess;
        Location location = event.location;
        LocationData locationData = new LocationData(status, reportingEnabled, hasProviderAccess, location);
        LocationFrame frame = new LocationFrame(locationData);
        FrameDispatcher.getInstance().dispatch(frame);
        Logger.log(Log.INFO, "LocationObserver", "LocationProvider" + event);
    }
}
