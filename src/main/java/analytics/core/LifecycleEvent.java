/*
 * Carries the app state that Lifecycle publishes to its observers.
 */
package analytics.core;

public final class LifecycleEvent {
    public final LifecycleState state;

    public LifecycleEvent(LifecycleState state) {
        this.state = state;
    }
}
