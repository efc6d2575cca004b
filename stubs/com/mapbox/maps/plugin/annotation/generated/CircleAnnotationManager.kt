// Stand-in for the Mapbox Maps SDK v10 circle annotations (com.mapbox.maps.plugin.annotation.generated:
// CircleAnnotation, CircleAnnotationManager and the createCircleAnnotationManager extension). Circles
// are not drawn: the manager keeps the annotations it creates, readable from `annotations`.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class CircleAnnotation internal constructor(
    id: Long,
    point: Point,
    val circleColorInt: Int?,
    val circleRadius: Double?,
    val circleOpacity: Double?,
    val isDraggable: Boolean
) : Annotation<Point>(id, point, null) {

    val point: Point get() = geometry
}

class CircleAnnotationManager internal constructor(annotationConfig: AnnotationConfig?) :
    AnnotationManager<CircleAnnotation, CircleAnnotationOptions>(annotationConfig) {

    override fun make(id: Long, option: CircleAnnotationOptions): CircleAnnotation =
        CircleAnnotation(id, option.point, option.circleColorInt, option.circleRadius, option.circleOpacity, option.draggable == true)
}

fun AnnotationPlugin.createCircleAnnotationManager(annotationConfig: AnnotationConfig? = null): CircleAnnotationManager =
    add(CircleAnnotationManager(annotationConfig))
