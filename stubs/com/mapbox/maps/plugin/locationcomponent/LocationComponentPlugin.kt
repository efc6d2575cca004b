// Stand-in for the Mapbox Maps SDK v10 location component (com.mapbox.maps.plugin.locationcomponent:
// LocationComponentPlugin, LocationComponentSettings, OnIndicatorPositionChangedListener and the
// MapView.location extension). No puck is drawn. While the component is enabled, the device's last
// known location (read through the LocationEngine stand-in) is reported to the listeners when the
// component is enabled and when a listener is added. A test moves the puck with
// indicatorPositionChanged(point), which tells every listener while the component is enabled.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class LocationComponentSettings internal constructor() {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin internal constructor(private val context: Context) {

    private val listeners = mutableListOf<OnIndicatorPositionChangedListener>()

    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        if (settings.enabled) locateDevice()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
        if (settings.enabled) locateDevice()
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }

    /** The puck moved to [point]: every listener is told, if the component is enabled. */
    fun indicatorPositionChanged(point: Point) {
        if (!settings.enabled) return
        listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }

    /** Reports the device's last known location, if there is one, as the puck position. */
    private fun locateDevice() {
        // Reads the last known location once, while the SDK's component keeps following location
        // updates for as long as it is enabled.
        LocationEngineProvider.getBestLocationEngine(context).getLastLocation(
            object : LocationEngineCallback<LocationEngineResult> {
                override fun onSuccess(result: LocationEngineResult?) {
                    result?.lastLocation?.let { indicatorPositionChanged(Point.fromLngLat(it.longitude, it.latitude)) }
                }

                override fun onFailure(exception: Exception) = Unit
            }
        )
    }
}

val MapView.location: LocationComponentPlugin
    get() = LocationComponentUtils.getLocationComponent(this)
