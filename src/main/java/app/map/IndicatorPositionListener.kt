/*
 * Moves the camera to the user once: on the first location-indicator update it flies there at zoom
 * 3 over 1000 ms, sets the flag and unregisters itself.
 */
package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import kotlin.jvm.internal.Ref

class IndicatorPositionListener(
    private val flown: Ref.BooleanRef,
    private val mapView: MapView) : OnIndicatorPositionChangedListener {
    override fun onIndicatorPositionChanged(point: Point) {
        // The flag stops a second flight from updates that arrive before removal takes effect, or
        // from any listener sharing it.
        if (!flown.element) {
            val cameraOptions = CameraOptions.Builder()
                .center(point)
                .zoom(3.0)
                .build()
            mapView.getMapboxMap().flyTo(
                cameraOptions,
                MapAnimationOptions.Builder().duration(1000).build()
            )
            flown.element = true
            // Its one flight made, the listener takes itself off the map.
            mapView.location.removeOnIndicatorPositionChangedListener(this)
        }
    }
}
