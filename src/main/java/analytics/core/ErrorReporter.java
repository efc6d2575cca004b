package analytics.core;

import android.util.Log;

import java.util.Map;

public final class ErrorReporter {
    /**
     * Reports an internal error under fileName, with params appended when there are any.
     */
    public static void report(String fileName, String message, Throwable throwable, Map params) {
        // params are appended through the map's toString, after one space.
        Log.e(fileName, params.isEmpty() ? message : message + " " + params, throwable);
    }
}
