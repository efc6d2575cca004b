package analytics.core;

import android.content.res.Configuration;

public final class AppOrientationEvent extends FrameEvent {

    /**
     * Publishes a new orientation event to the dispatcher, if changed and valid.
     *
     * @param orientation The device orientation as an integer. For valid return codes, see
     *                    https://developer.android.com/reference/android/content/res/Configuration.html#orientation.
     */
    public static void publishOrientation(int orientation) {
        // Undefined orientations are ignored and do not update lastOrientation.
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            return;
        }
        // Only a change is published; repeated reports of the same orientation dispatch nothing.
        if (lastOrientation == orientation) {
            return;
        }
        // Updated before dispatch, so a reentrant call with the same value during dispatch is
        // suppressed. The check and update are not synchronized.
        lastOrientation = orientation;
        FrameEvent frameEvent = new AppOrientationEvent(new AppOrientationPayload(orientation));
        FrameDispatcher.getInstance().dispatch(frameEvent);
    }

    //----------------------------------------------------------------------------------------------
    // Extends FrameEvent
    //----------------------------------------------------------------------------------------------

    @Override
    public FrameType getEventType() {
        return FrameType.APP_ORIENTATION;
    }

    //----------------------------------------------------------------------------------------------
    // Construction and state
    //----------------------------------------------------------------------------------------------

    /**
     * Creates an orientation event carrying the given payload.
     */
    public AppOrientationEvent(FramePayload payload) {
        super(payload);
    }

    /**
     * Starts at 0, so a first report of 0 would be treated as unchanged.
     */
    public static int lastOrientation;
}
