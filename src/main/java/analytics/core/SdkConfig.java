package analytics.core;

public final class SdkConfig {
    /** Whether the SDK reports and logs its own internal errors; off until turned on. */
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
