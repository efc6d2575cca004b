package analytics.core;

public final class CcpaDeletionFrame extends FrameEvent {

    /**
     * Frame carrying only its payload; its kind comes from getEventType().
     */
    public CcpaDeletionFrame(FramePayload payload) {
        super(payload);
    }

    @Override
    public final FrameType getEventType() {
        return FrameType.CCPA_DELETION;
    }
}
