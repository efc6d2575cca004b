package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payload sent as JSON; each subclass adds its own fields to the object built here.
 */
public abstract class JsonPayload implements FramePayload {
    public JSONObject toJson() throws JSONException {
        // A fresh object on every call, so a subclass can add to it freely.
        return new JSONObject();
    }
}
