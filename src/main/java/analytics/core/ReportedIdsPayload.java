/*
 * Holds a snapshot of reported identifiers plus an ad-tracking flag, and serializes both into the
 * base payload's JSON, nesting the identifiers as one object keyed by type name.
 */
package analytics.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportedIdsPayload extends JsonPayload {

    public ReportedIdsPayload(Map reportedIds, boolean adTrackingEnabled) {
        // Copying into a new HashMap keeps later changes to the caller's map out of this payload;
        // a null map throws here.
        this.reportedIds = new HashMap(reportedIds);
        this.adTrackingEnabled = adTrackingEnabled;
    }

    //----------------------------------------------------------------------------------------------
    // Extends JsonPayload
    //----------------------------------------------------------------------------------------------

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        // Convert Map to JSONObject
        JSONObject jsonReportedIds = new JSONObject();
        for (Map.Entry reportedId : (Set<Map.Entry>) reportedIds.entrySet()) {
            // Each key must be a ReportedIdType or the cast throws ClassCastException; its enum
            // name becomes the JSON key.
            jsonReportedIds.put(((ReportedIdType) reportedId.getKey()).name(), reportedId.getValue());
        }

        json.put("fl.reported.id", jsonReportedIds);
        json.put("fl.ad.tracking", adTrackingEnabled);

        return json;
    }

    //----------------------------------------------------------------------------------------------
    // Fields
    //----------------------------------------------------------------------------------------------

    final public Map reportedIds;
    final public boolean adTrackingEnabled;
}
