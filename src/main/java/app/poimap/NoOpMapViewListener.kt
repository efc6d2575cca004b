/*
 * Works as an AndroidView update callback that does nothing with the MapView it gets.
 */
package app.poimap

import com.mapbox.maps.MapView

internal object NoOpMapViewListener : (MapView) -> Unit {

    override operator fun invoke(it: MapView) = Unit
}
