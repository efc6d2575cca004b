/*
 * Groups internal SDK logging helpers: several static hooks with empty bodies, a table of event
 * names mapped to dotted string keys, a load-result enum with mutable details, and an error logger
 * that reports only when the SDK config is enabled.
 */
package analytics.core;

import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Internal SDK logging helpers.
 */
public abstract class SdkInternalLog {

    public static final class Sentinel {
    }

    /**
     * No-op.
     */
    public static synchronized void lockReporting() {

    }

    /**
     * No-op.
     */
    public static synchronized void unlockReporting() {

    }

    /**
     * No-op.
     */
    public static void notifyReady() {

    }

    /**
     * No-op.
     */
    public static void clearPending() {

    }

    /**
     * No-op.
     */
    public static void flushPending() {

    }

    /**
     * Each constant carries a fixed dotted key, read through eventName.
     */
    public enum EventName {
        LOG_EVENT("fl.log.event"),
        LOG_EVENT_PARAMS("fl.log.event.params"),
        LOG_EVENT_TIMED("fl.log.event.timed"),
        LOG_EVENT_PARAMS_TIMED("fl.log.event.params.timed"),
        END_EVENT("fl.end.event"),
        END_EVENT_PARAMS("fl.end.event.params"),
        STD_EVENT("fl.standard.event"),
        STD_EVENT_PARAMS("fl.standard.event.params"),
        LOG_BREADCRUMB("fl.log.breadcrumb"),
        LOG_PAYMENT("fl.log.payment"),
        LOG_PAYMENT_GOOGLE("fl.log.payment.google"),
        ON_ERROR_CLASS("fl.on.error.class"),
        ON_ERROR_CLASS_PARAMS("fl.on.error.class.params"),
        ON_ERROR_EXCEPTION("fl.on.error.exception"),
        ON_ERROR_EXCEPTION_PARAMS("fl.on.error.exception.params"),
        USER_PROPERTIES_SET("fl.user.properties.set"),
        USER_PROPERTIES_SET_MULTIPLE("fl.user.properties.set.multiple"),
        USER_PROPERTIES_ADD("fl.user.properties.add"),
        USER_PROPERTIES_ADD_MULTIPLE("fl.user.properties.add.multiple"),
        USER_PROPERTIES_REMOVE("fl.user.properties.remove"),
        USER_PROPERTIES_REMOVE_MULTIPLE("fl.user.properties.remove.multiple"),
        USER_PROPERTIES_REMOVE_ALL("fl.user.properties.remove.all"),
        USER_PROPERTIES_FLAG("fl.user.properties.flag");

        public final String eventName;

        EventName(String name) {
            eventName = name;
        }

        /**
         * The body is empty; resetEvents calls it, and calling any static method here runs this
         * enum's class initialization if it has not run yet.
         */
        public static void initialize() {

        }
    }

    public enum FrameLoadResult {
        UNKNOWN(0),
        SUCCEED(1),
        IOEXCEPTION(2),
        EOF(3),
        PAYLOAD_ERROR(4),
        FRAME_MISSING(5);

        /**
         * code is fixed per constant, but the fields below are mutable and shared, since each
         * constant is a single instance for the whole process.
         */
        FrameLoadResult(int index) {
            code = index;
        }

        public final int code;

        /**
         * These start as null or zero and keep whatever the last writer set, as nothing here
         * resets them.
         */
        public String errorMessage = null;
        public int bytesRead = 0;
        public int frameCount = 0;
        public List frames = null;
        public Set keys = null;
    }

    // Logs an internal SDK error when internal error logging is enabled.
    public static void logInternalError(String fileName, String message, Throwable throwable) {
        // Reporting always passes an empty immutable map as the parameters.
        Map params = Collections.emptyMap();
        // When the config check fails, nothing is reported or logged.
        if (SdkConfig.isEnabled()) {
            ErrorReporter.report(fileName, message, throwable, params);
                Logger.log(Log.INFO, "SDKLogManager", "Log SDK internal errors. " + message + "SDKLogManager");
        }
    }

    /**
     * Synchronized on the class, like the reporting lock hooks.
     */
    public static synchronized void resetEvents() {
        EventName.initialize();
    }
}
