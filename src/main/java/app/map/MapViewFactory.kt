/*
 * AndroidView factory that ignores the given context and returns the prebuilt map view.
 */
package app.map

import android.content.Context
import com.mapbox.maps.MapView

class MapViewFactory(private val mapView: MapView) : (Context) -> MapView {
    override fun invoke(context: Context): MapView {
        return mapView
    }
}
