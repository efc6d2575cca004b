/*
 * Reads and writes long values in the SDK's private preferences file, opened through AppContext on
 * every call, so AppContext.set must run first. Writes use apply, so a read right after sees the
 * new value while the disk write finishes in the background.
 */
package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the SDK keeps in its own shared preferences.
 */
public final class PreferenceStore {
    private static SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("analytics.core", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
