package analytics.core;

/**
 * The frame that sends the device locale.
 */
public final class LocaleFrame extends FrameEvent {
    public LocaleFrame(LocaleData data) {
        super(data);
    }

    @Override
    public FrameType getEventType() {
        return FrameType.LOCALE;
    }
}
