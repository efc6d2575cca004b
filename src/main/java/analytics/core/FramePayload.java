package analytics.core;

/**
 * What a frame carries.
 */
public interface FramePayload {
}
