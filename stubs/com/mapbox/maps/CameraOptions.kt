// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.CameraOptions): the camera fields to change;
// a null field leaves the map's current value as it is.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }

    override fun toString(): String = "CameraOptions(center=$center, zoom=$zoom)"
}
