// Stand-in for the Mapbox Maps SDK v10 point annotations (com.mapbox.maps.plugin.annotation.generated:
// PointAnnotation, PointAnnotationManager, OnPointAnnotationClickListener and the
// createPointAnnotationManager extension). Markers are not drawn: the manager keeps the annotations
// it creates (readable from `annotations`) and its click listeners. There is no touch handling, so a
// tap is simulated with clickAnnotation(annotation), which asks the listeners in the order they were
// added until one returns true.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(
    id: Long,
    point: Point,
    data: JsonElement?,
    var iconImageBitmap: Bitmap?
) : Annotation<Point>(id, point, data) {

    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }

    var isSelected: Boolean = false

    override fun toString(): String = "PointAnnotation(id=$id, point=$point, data=$data)"
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(annotationConfig: AnnotationConfig?) :
    AnnotationManager<PointAnnotation, PointAnnotationOptions>(annotationConfig) {

    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    var textFont: List<String>? = null

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    /** A tap on [annotation]: true when a click listener handled it. */
    fun clickAnnotation(annotation: PointAnnotation): Boolean =
        clickListeners.toList().any { it.onAnnotationClick(annotation) }

    override fun make(id: Long, option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(id, option.point, option.data, option.iconImageBitmap)
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    add(PointAnnotationManager(annotationConfig))
