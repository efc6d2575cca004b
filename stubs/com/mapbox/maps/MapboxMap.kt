// Stand-in for the Mapbox Maps SDK v10 map controller (com.mapbox.maps.MapboxMap and CameraState).
// It keeps the camera (center and zoom, merged from each CameraOptions) and the style last loaded;
// a style "loads" at once and its OnStyleLoaded callback runs before loadStyleUri returns.
package com.mapbox.maps

import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Point

class MapboxMap internal constructor() {

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    var style: Style? = null
        private set

    /** Set by the gestures plugin's setGesturesManager. */
    var gesturesManager: AndroidGesturesManager? = null
        internal set

    fun loadStyleUri(styleUri: String) {
        style = Style(styleUri)
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded.onStyleLoaded(loaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.zoom ?: cameraState.zoom
        )
    }

    companion object {
        /** No map data is cached by this stand-in, so clearing always succeeds. */
        @JvmStatic
        fun clearData(resourceOptions: ResourceOptions, callback: (Expected<String, None>) -> Unit) {
            callback(Expected.value(None))
        }
    }
}

data class CameraState(val center: Point, val zoom: Double)
