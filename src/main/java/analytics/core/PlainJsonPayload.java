/*
 * Payload whose JSON is exactly what JsonPayload.toJson builds, with no fields added.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlainJsonPayload extends JsonPayload {

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson();
    }

}
