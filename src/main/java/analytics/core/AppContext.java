package analytics.core;

import android.content.Context;

/**
 * The application context the SDK runs with, set when it starts.
 */
public final class AppContext {
    /**
     * Volatile so a context set on one thread is seen by the others.
     */
    private static volatile Context context;

    public static void set(Context c) {
        // Keeps the application context, so an Activity passed in is not retained.
        context = c.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
