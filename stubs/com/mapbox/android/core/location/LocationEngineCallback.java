// Stand-in for the Mapbox core location engine (com.mapbox.android.core.location
// .LocationEngineCallback) used with the Mapbox Maps SDK v10: told the outcome of a location request.
package com.mapbox.android.core.location;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
