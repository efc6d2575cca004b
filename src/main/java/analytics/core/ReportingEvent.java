package analytics.core;

public final class ReportingEvent extends FrameEvent {

    /**
     * Provide the data for a newly reporting frame.
     * @param payload The data to be reported.
     */
    public ReportingEvent(FramePayload payload) {
        super(payload);
    }

    /**
     * Implements super class identifying event type.
     */
    @Override
    public FrameType getEventType() {
        // Dispatchers route this frame by the REPORTING type.
        return FrameType.REPORTING;
    }
}
