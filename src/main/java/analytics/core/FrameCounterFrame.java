/*
 * Frame of kind FRAME_COUNTER whose payload carries a running count persisted in PreferenceStore.
 */
package analytics.core;

public final class FrameCounterFrame extends FrameEvent {

    public FrameCounterFrame(FramePayload payload) {
        super(payload);
    }

    public static FrameCounterFrame create() {
        // Reads the stored value, defaulting to 0, adds one and saves it before building the
        // frame, so the first frame gets 1 and the next gets 2.
        long frameCounter = PreferenceStore.getLong("frame.counter", 0L) + 1L;
        PreferenceStore.putLong("frame.counter", frameCounter);
        FrameCounterPayload payload = new FrameCounterPayload(frameCounter);
        return new FrameCounterFrame(payload);
    }

    @Override
    public final FrameType getEventType() {
        return FrameType.FRAME_COUNTER;
    }
}
