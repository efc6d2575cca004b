/*
 * Carries one block's counts, returned inside a flush frame's filter result.
 */
package analytics.core;

public final class FlushResponse {
    public final FlushStats stats;

    public FlushResponse(FlushStats stats) {
        this.stats = stats;
    }
}
