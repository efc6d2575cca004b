/*
 * FrameProvider.publish calls onEvent once per event, on the publishing thread.
 */
package analytics.core;

public interface FrameObserver {
    void onEvent(Object event);
}
