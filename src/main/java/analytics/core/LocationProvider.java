/*
 * Publishes LocationUpdate events to observers, reading the last known location from the system
 * LocationManager only while reporting is enabled and the app is in the foreground. A lifecycle
 * observer registered in the constructor tracks foreground state and republishes on each move to
 * the foreground. Each new observer gets an update of its own through a posted task, and changing
 * the reporting setting posts a republish. lastLocation keeps the most recent non-null fix, so an
 * update can carry an older location when no fresh one is available.
 */
package analytics.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationProvider extends FrameProvider {

    /**
     * Starts enabled; when false, fetchLastKnownLocation returns null without checking
     * permissions.
     */
    public boolean reportingEnabled = true;
    /**
     * Set by fetchLastKnownLocation: false when neither location permission is held, true when
     * either one is, and otherwise left unchanged.
     */
    public boolean providerAccess = false;
    public Lifecycle lifecycle;
    public boolean isForeground = false;
    public Location lastLocation;
    public FrameObserver foregroundObserver = new FrameObserver() {
        @Override
        public void onEvent(Object evt) {
            LifecycleEvent event = (LifecycleEvent) evt;
            // Foreground state is stored before the check so that publishLocation can fetch a
            // fresh location during this same event.
            setForeground(event.state == LifecycleState.FOREGROUND);
            if (isForeground()) {
                LocationProvider.this.publishLocation();
            }
        }
    };

    public LocationProvider(Lifecycle lifecycle) {
        super("LocationProvider");
        this.lifecycle = lifecycle;
        lifecycle.addObserver(foregroundObserver);
    }

    private boolean isForeground() {
        return isForeground;
    }

    public void publishLocation() {
        Location current = fetchLastKnownLocation();
        // Only a non-null fix replaces lastLocation, so while in the background or without
        // permission the previous location keeps being published.
        if (current != null) {
            lastLocation = current;
        }
        publish(new LocationUpdate(reportingEnabled, providerAccess, lastLocation));
    }

    @Override
    public void addObserver(final FrameObserver observer) {
        super.addObserver(observer);
        // The first update for the new observer is built on the provider's posted task and
        // delivered only to that observer, not published to all.
        post(new ProviderTask() {
            @Override
            public void run() {
                Location current = fetchLastKnownLocation();
                if (current != null) {
                    setLastLocation(current);
                }
                LocationUpdate update = new LocationUpdate(reportingEnabled, providerAccess, lastLocation);
                observer.onEvent(update);
            }
        });
    }

    private void setForeground(boolean isForeground) {
        this.isForeground = isForeground;
    }

    private Location setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
        return this.lastLocation;
    }

    public Location fetchLastKnownLocation() {
        if (reportingEnabled && isForeground) {
            if (!Permissions.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                    && !Permissions.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                providerAccess = false;
                return null;
            }
            // Fine permission selects the passive provider; having only coarse permission selects
            // the network provider.
            String locationProviderType = Permissions.hasPermission("android.permission.ACCESS_FINE_LOCATION") ?
                    LocationManager.PASSIVE_PROVIDER :
                    LocationManager.NETWORK_PROVIDER;
            providerAccess = true;
            LocationManager manager = (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                return manager.getLastKnownLocation(locationProviderType);
            }
        }
        return null;
    }

    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
        if (!this.reportingEnabled) {
            Logger.logMessage("LocationProvider", "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");
        }
        post(new ProviderTask() {
            @Override
            public void run() {
                publishLocation();
            }
        });
    }

}
