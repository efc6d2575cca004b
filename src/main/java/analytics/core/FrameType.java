/*
 * Lists the frame kinds; each FrameEvent subclass returns one from getEventType.
 */
package analytics.core;

public enum FrameType {
    FLUSH_FRAME,
    ANALYTICS_EVENT,
    APP_ORIENTATION,
    CCPA_DELETION,
    FRAME_COUNTER,
    LAUNCH_OPTIONS,
    REPORTED_ID,
    REPORTING,
    LOCALE,
    LOCATION
}
