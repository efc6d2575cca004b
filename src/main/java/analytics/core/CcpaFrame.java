package analytics.core;

/**
 * The user's CCPA choice, as published by {@link CcpaProvider}.
 */
public final class CcpaFrame {
    public enum CcpaOptState { OPT_IN, OPT_OUT }

    public final CcpaOptState state;

    public CcpaFrame(CcpaOptState state) {
        this.state = state;
    }
}
