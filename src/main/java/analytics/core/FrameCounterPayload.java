/*
 * JSON payload that adds its counter under "fl.frame.log.counter" to whatever JsonPayload.toJson
 * returns.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameCounterPayload extends JsonPayload {

    public final long counter;

    public FrameCounterPayload(long counter) {
        this.counter = counter;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        object.put("fl.frame.log.counter", counter);
        return object;
    }
}
