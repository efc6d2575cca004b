package analytics.core;

public final class CcpaDeletionFrame extends FrameEvent {

    /**
     * Frame carrying only its header; its kind comes from type().
     */
    public CcpaDeletionFrame(FrameHeader header) {
        super(header);
    }

    @Override
    public final FrameType type() {
        return FrameType.CCPA_DELETION;
    }
}
