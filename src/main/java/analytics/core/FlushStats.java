package analytics.core;

/**
 * Counts for one block of frames: event ids seen, and whether none of them was dropped.
 */
public final class FlushStats {
    public final int seenCount;
    /**
     * True only when no frame in the block was dropped.
     */
    public final boolean noneDropped;

    public FlushStats(int seenCount, boolean noneDropped) {
        this.seenCount = seenCount;
        this.noneDropped = noneDropped;
    }
}
