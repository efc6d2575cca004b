package analytics.core;

public final class LaunchOptionsFrame extends FrameEvent {

    /**
     * Frame carrying only its header; its kind comes from type().
     */
    public LaunchOptionsFrame(FramePayload header) {
        super(header);
    }

    @Override
    public final FrameType getEventType() {
        return FrameType.LAUNCH_OPTIONS;
    }
}
