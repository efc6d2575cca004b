package analytics.core;

/**
 * A frame built around its payload; each kind of frame names its own type.
 */
public abstract class FrameEvent implements Frame {
    /**
     * Fixed at construction; getPayload always returns this instance.
     */
    public final FramePayload payload;

    public FrameEvent(FramePayload payload) {
        this.payload = payload;
    }

    @Override
    public abstract FrameType getEventType();

    @Override
    public FramePayload getPayload() {
        return payload;
    }
}
