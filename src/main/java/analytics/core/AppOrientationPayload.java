/*
 * Carries a device orientation value as a JSON payload, storing negatives as zero and writing it
 * under one key alongside the base payload's fields.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppOrientationPayload extends JsonPayload {
    public AppOrientationPayload(int orientation) {
        // A negative input such as -1 is stored as 0.
        if (orientation < 0) {
            this.orientation = 0;
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.app.orientation", orientation);
        return json;
    }

    public final int orientation;
}
