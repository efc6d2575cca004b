package analytics.core;

/**
 * An event used for publishing reported identifier changes.
 */
public final class ReportedIdEvent extends FrameEvent {

    /**
     * Provide the data for a newly reported ids frame.
     * @param payload The data to be reported.
     */
    public ReportedIdEvent(FramePayload payload) {
        super(payload);
    }

    /**
     * Implements super class identifying event type.
     */
    @Override
    public FrameType getEventType() {
        // Dispatchers route this frame by the REPORTED_ID type.
        return FrameType.REPORTED_ID;
    }
}
