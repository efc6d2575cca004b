package analytics.core;

/**
 * The user's CCPA choice, as published by {@link CcpaProvider}.
 */
public final class CcpaEvent {
    public enum CcpaOptState { OPT_IN, OPT_OUT }

    /**
     * Fixed per event; a changed choice comes as a new CcpaEvent.
     */
    public final CcpaOptState state;

    public CcpaEvent(CcpaOptState state) {
        this.state = state;
    }
}
