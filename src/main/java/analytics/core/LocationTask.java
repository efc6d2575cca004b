package analytics.core;

/**
 * The frame that sends a location update.
 */
public final class LocationTask extends FrameEvent {
    public LocationTask(LocationData data) {
        super(data);
    }

    @Override
    public FrameType getEventType() {
        return FrameType.LOCATION;
    }
}
