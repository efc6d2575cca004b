// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.MapInitOptions): what a MapView starts
// with, namely its resource options and, when given, a first camera and a style to load.
package com.mapbox.maps

import android.content.Context

class MapInitOptions(
    val context: Context,
    val resourceOptions: ResourceOptions = ResourceOptions.Builder().applyDefaultParams(context).build(),
    val cameraOptions: CameraOptions? = null,
    val styleUri: String? = null
)
