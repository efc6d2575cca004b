/*
 * Snapshot handed from LocationProvider to its observers: the reporting and provider-access flags
 * plus a possibly null location, with status fixed at -1.
 */
package analytics.core;

import android.location.Location;

public final class LocationUpdate {

    public final int status = -1;

    public boolean reportingEnabled;

    public boolean hasProviderAccess;

    public final Location location;

    public LocationUpdate(boolean reportingEnabled, boolean hasProviderAccess, Location location) {
        this.reportingEnabled = reportingEnabled;
        this.hasProviderAccess = hasProviderAccess;
        this.location = location;
    }
}
