/*
 * Callback that receives a single String message through onMessage.
 */
package analytics.core;

public interface StringCallback {
    void onMessage(String message);
}
