package analytics.core;

/**
 * The frame that sends the device locale.
 */
public final class LocaleTask extends FrameEvent {
    public LocaleTask(LocaleData data) {
        super(data);
    }

    @Override
    public FrameType getEventType() {
        return FrameType.LOCALE;
    }
}
