package analytics.core;

/**
 * Publishes a {@link LifecycleEvent} to its observers whenever the app changes state.
 */
public final class Lifecycle extends FrameProvider {
    public Lifecycle() {
        // Also the name of the provider's queue thread.
        super("Lifecycle");
    }
}
