package analytics.core;

/**
 * A filter's decision on one frame; a flush frame's result also carries the block's counts.
 */
public final class FilterResult {
    public final FilterDecision decision;
    /**
     * Null on every non-flush result, including all the EventFilter constants.
     */
    public final FlushResponse flushResponse;

    public FilterResult(FilterDecision decision, FlushResponse flushResponse) {
        this.decision = decision;
        this.flushResponse = flushResponse;
    }
}
