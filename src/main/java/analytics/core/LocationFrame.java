package analytics.core;

/**
 * The frame that sends a location update.
 */
public final class LocationFrame extends FrameEvent {
    public LocationFrame(LocationData data) {
        super(data);
    }

    @Override
    public FrameType getEventType() {
        return FrameType.LOCATION;
    }
}
