package analytics.core;

import java.io.Closeable;

public final class IoUtils {
    /**
     * Closes c, if any, ignoring what closing throws.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
