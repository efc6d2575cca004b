package analytics.core;

/**
 * A unit of the analytics pipeline: its type and what it carries.
 */
public interface Frame {
    FrameType getEventType();
    FramePayload getPayload();
}
