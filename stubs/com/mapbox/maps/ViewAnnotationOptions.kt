// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.ViewAnnotationOptions and
// ViewAnnotationAnchor): where a view annotation belongs (geometry, the annotation it goes with) and
// how it sits there (anchor, offset, overlap). Kept with the view; nothing is laid out from them.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

class ViewAnnotationOptions private constructor(
    val geometry: Geometry?,
    val associatedFeatureId: String?,
    val anchor: ViewAnnotationAnchor?,
    val allowOverlap: Boolean?,
    val offsetY: Int?
) {
    class Builder {
        private var geometry: Geometry? = null
        private var associatedFeatureId: String? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var allowOverlap: Boolean? = null
        private var offsetY: Int? = null

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun associatedFeatureId(id: String?) = apply { this.associatedFeatureId = id }
        fun anchor(anchor: ViewAnnotationAnchor?) = apply { this.anchor = anchor }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        fun offsetY(offsetY: Int?) = apply { this.offsetY = offsetY }

        fun build() = ViewAnnotationOptions(geometry, associatedFeatureId, anchor, allowOverlap, offsetY)
    }
}

enum class ViewAnnotationAnchor { BOTTOM }
