// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.Style): the style a map has loaded, known by
// its URI, and the callback told when loading is done.
package com.mapbox.maps

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    override fun toString(): String = "Style($styleURI)"
}
