// Stand-in for the Mapbox Maps SDK v10 map view (com.mapbox.maps.MapView). Nothing is rendered: it
// is a plain FrameLayout that owns its MapboxMap (camera and style), its ViewAnnotationManager (whose
// views are added as children of this layout) and one instance of each plugin (annotations,
// location, scale bar, logo) that the plugin extension properties hand out.
package com.mapbox.maps

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.maps.viewannotation.ViewAnnotationManager

class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {

    val mapboxMap: MapboxMap = MapboxMap()

    val viewAnnotationManager: ViewAnnotationManager = ViewAnnotationManager(this)

    private val plugins = HashMap<String, Any>()

    init {
        mapInitOptions.cameraOptions?.let { mapboxMap.setCamera(it) }
        mapInitOptions.styleUri?.let { mapboxMap.loadStyleUri(it) }
    }

    @JvmName("getMapboxMapInstance")
    fun getMapboxMap(): MapboxMap = mapboxMap

    /** The plugin kept under [id], made by [create] on first use. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T

    companion object
}
