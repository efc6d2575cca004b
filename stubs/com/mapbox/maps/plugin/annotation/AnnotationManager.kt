// Stand-in for the Mapbox Maps SDK v10 annotations (com.mapbox.maps.plugin.annotation: Annotation
// and AnnotationManager). Nothing is drawn: a manager turns each options object into an annotation
// with a new id and keeps it, readable back from `annotations`.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonElement

abstract class Annotation<T>(val id: Long, var geometry: T, val data: JsonElement?) {

    /** The id the annotation's feature carries, as view annotations refer to it. */
    val featureIdentifier: String get() = id.toString()
}

abstract class AnnotationManager<T : Annotation<*>, O> internal constructor(val annotationConfig: AnnotationConfig?) {

    private val created = mutableListOf<T>()

    /** The annotations made by this manager, in creation order. */
    val annotations: List<T> get() = created

    protected abstract fun make(id: Long, option: O): T

    fun create(option: O): T {
        val annotation = make(nextId++, option)
        created.add(annotation)
        return annotation
    }

    fun create(options: List<O>): List<T> = options.map { create(it) }

    fun deleteAll() {
        created.clear()
    }

    private companion object {
        var nextId = 0L
    }
}
