package analytics.core;

/**
 * A logged analytics event, the payload of an ANALYTICS_EVENT frame.
 */
public class AnalyticsEvent implements FramePayload {
    public enum EventType { CUSTOM, STANDARD }

    public String name;
    public int id;
    public EventType type;
    /** A timed event stays timed until it is ended. */
    public boolean timed;
    public boolean ended;
}
