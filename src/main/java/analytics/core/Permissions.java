/*
 * Checks a runtime permission against the stored application context, so AppContext.set must have
 * run first.
 */
package analytics.core;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class Permissions {
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
