package analytics.core;

/**
 * Decides frame by frame what the pipeline keeps; reset starts a new block of frames.
 */
public interface EventFilter {
    /**
     * Each constant is its own instance, so the drop reason can be told by identity. All but
     * ACCEPT decide DROP, and none carries a flush response.
     */
    FilterResult ACCEPT = new FilterResult(FilterDecision.DO_NOT_DROP, null);
    FilterResult DROP_NON_CUSTOM_LIMIT = new FilterResult(FilterDecision.DROP, null);
    FilterResult DROP_EMPTY_NAME = new FilterResult(FilterDecision.DROP, null);
    FilterResult DROP_OPT_OUT = new FilterResult(FilterDecision.DROP, null);
    FilterResult DROP_CUSTOM_ID_LIMIT = new FilterResult(FilterDecision.DROP, null);
    FilterResult DROP_CUSTOM_NAME_LIMIT = new FilterResult(FilterDecision.DROP, null);

    FilterResult filter(Frame frame);

    void reset();
}
