package analytics.core;

import android.util.Log;

public final class Logger {
    /**
     * level is an android.util.Log priority, such as 2 for VERBOSE or 6 for ERROR.
     */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    /**
     * A message meant for the app's developer.
     */
    public static void logMessage(String tag, String message) {
        // Always logged at warning priority.
        Log.w(tag, message);
    }
}
