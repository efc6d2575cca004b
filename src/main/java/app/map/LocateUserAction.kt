package app.map

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import app.di.MapConfig
import kotlin.jvm.internal.Ref

/**
 * Each invoke turns on the location puck of this one MapView and registers a fresh position
 * listener.
 */
class LocateUserAction(private val mapView: MapView) : () -> Unit {
    override fun invoke() {
        MapConfig.enableLocationPuck(mapView)
        // A new flag comes with each tap, so each tap flies to the user once. Every tap also adds
        // another listener, which removes itself once it has flown.
        val flown = Ref.BooleanRef()
        mapView.location.addOnIndicatorPositionChangedListener(
            IndicatorPositionListener(
                flown,
                mapView
            )
        )
    }
}
