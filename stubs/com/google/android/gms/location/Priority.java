// Stand-in for Google Play services location (play-services-location): Priority, the accuracy asked
// of a location request.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
