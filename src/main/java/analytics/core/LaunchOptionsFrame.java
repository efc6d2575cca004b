package analytics.core;

public final class LaunchOptionsFrame extends FrameEvent {

    /**
     * Frame carrying only its header; its kind comes from type().
     */
    public LaunchOptionsFrame(FrameHeader header) {
        super(header);
    }

    @Override
    public final FrameType type() {
        return FrameType.LAUNCH_OPTIONS;
    }
}
