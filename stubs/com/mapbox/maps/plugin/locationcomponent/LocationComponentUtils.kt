// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils):
// hands out the MapView's one location component, as the `location` extension does.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

object LocationComponentUtils {
    @JvmStatic
    fun getLocationComponent(mapView: MapView): LocationComponentPlugin =
        mapView.plugin("location") { LocationComponentPlugin(mapView.context) }
}
