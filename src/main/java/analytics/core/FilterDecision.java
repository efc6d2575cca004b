/*
 * Names the two outcomes a filter gives a frame: keep or drop.
 */
package analytics.core;

public enum FilterDecision {
    DO_NOT_DROP,
    DROP
}
