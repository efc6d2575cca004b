package analytics.core;

public final class CcpaDeletionFrame extends FrameEvent {

    /**
     * Frame carrying only its header; its kind comes from type().
     */
    public CcpaDeletionFrame(FramePayload header) {
        super(header);
    }

    @Override
    public final FrameType getEventType() {
        return FrameType.CCPA_DELETION;
    }
}
