package analytics.core;

public final class LaunchOptionsFrame extends FrameEvent {

    /**
     * Frame carrying only its payload; its kind comes from getEventType().
     */
    public LaunchOptionsFrame(FramePayload payload) {
        super(payload);
    }

    @Override
    public final FrameType getEventType() {
        return FrameType.LAUNCH_OPTIONS;
    }
}
