package analytics.core;

/**
 * The one entry point frames are dispatched through; it hands them to its router.
 */
public final class FrameDispatcher {
    /**
     * Created eagerly when the class loads, so every caller shares one router.
     */
    private static final FrameDispatcher INSTANCE = new FrameDispatcher();

    public final FrameRouter router = new FrameRouter();

    public static FrameDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(FrameEvent frame) {
        router.dispatch(frame);
    }
}
