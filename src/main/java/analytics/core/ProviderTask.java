package analytics.core;

/**
 * A task posted to a {@link FrameProvider}'s queue.
 */
public abstract class ProviderTask implements Runnable {
}
