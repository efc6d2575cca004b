package app.guides.detail

import com.mapbox.maps.MapView

/**
 * Used as the AndroidView update callback; doing nothing leaves the map untouched on
 * recomposition.
 */
object NoMapViewUpdate : Function1<MapView, Unit> {
    /**
     * A single stateless object, so one instance can serve every AndroidView.
     */
    override fun invoke(it: MapView) {
        // The map view needs no updates after it is created
    }
}
