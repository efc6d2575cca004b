/*
 * Lists the two app states a LifecycleEvent can report.
 */
package analytics.core;

public enum LifecycleState {
    FOREGROUND,
    BACKGROUND
}
