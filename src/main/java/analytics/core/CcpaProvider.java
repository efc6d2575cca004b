/*
 * Turns a boolean opt-out choice into a CCPA event and publishes it through the base provider.
 */
package analytics.core;

public final class CcpaProvider extends FrameProvider {
    public CcpaProvider() {
        super("CcpaProvider");
    }

    public final void setOptOut(boolean optState) {
        CcpaEvent event = new CcpaEvent(optState ? CcpaEvent.CcpaOptState.OPT_OUT : CcpaEvent.CcpaOptState.OPT_IN);
        publish(event);
    }
}
