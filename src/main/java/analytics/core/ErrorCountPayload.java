package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes an error count under the "fl.error.count" key on top of the base JSON.
 */
public final class ErrorCountPayload extends JsonPayload {

    /**
     * Builds an {@code ErrorCountPayload} object to represent a number of errors.
     *
     * @param errorCount The number of errors
     */
    public ErrorCountPayload(int errorCount) {
        this.errorCount = errorCount;
    }

    //----------------------------------------------------------------------------------------------
    // Extends JsonPayload
    //----------------------------------------------------------------------------------------------

    @Override
    public final JSONObject toJson() throws JSONException {
        // Starts from the base payload JSON, so any fields from the parent are kept alongside the
        // count.
        JSONObject json = super.toJson();
        json.put("fl.error.count", errorCount);
        return json;
    }

    //----------------------------------------------------------------------------------------------
    // Fields
    //----------------------------------------------------------------------------------------------

    final public int errorCount;
}
