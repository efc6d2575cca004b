/*
 * AndroidView update callback that leaves the map view unchanged on recomposition.
 */
package app.map

import com.mapbox.maps.MapView

object NoOpMapViewUpdate : (MapView) -> Unit {
    override fun invoke(it: MapView) {
        // no-op
    }
}
