// Stand-in for Google Play services location (play-services-location): LocationRequest, here only its
// older priority constant (the same value as Priority.PRIORITY_BALANCED_POWER_ACCURACY).
package com.google.android.gms.location;

public class LocationRequest {
    @Deprecated
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }
}
