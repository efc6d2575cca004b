// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation:
// AnnotationPlugin and the MapView.annotations extension). It keeps every annotation manager made on
// its MapView in `annotationManagers` (in creation order) until cleanup() drops them all.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor() {

    private val managers = mutableListOf<AnnotationManager<*, *>>()

    /** The managers made on this map and not yet cleaned up, oldest first. */
    val annotationManagers: List<AnnotationManager<*, *>> get() = managers

    internal fun <M : AnnotationManager<*, *>> add(manager: M): M {
        managers.add(manager)
        return manager
    }

    fun cleanup() {
        managers.forEach { it.deleteAll() }
        managers.clear()
    }
}

val MapView.annotations: AnnotationPlugin
    get() = plugin("annotation") { AnnotationPlugin() }
