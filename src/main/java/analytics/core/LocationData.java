/*
 * Holds the payload of a LOCATION frame, wrapped by LocationFrame: an integer status, whether
 * reporting is enabled, whether a location provider is accessible, and the location itself.
 */
package analytics.core;

import android.location.Location;

public final class LocationData implements FramePayload {
    public final int status;
    public final boolean reportingEnabled;
    public final boolean hasProviderAccess;
    public final Location location;

    public LocationData(int status, boolean reportingEnabled, boolean hasProviderAccess, Location location) {
        this.status = status;
        this.reportingEnabled = reportingEnabled;
        this.hasProviderAccess = hasProviderAccess;
        this.location = location;
    }
}
