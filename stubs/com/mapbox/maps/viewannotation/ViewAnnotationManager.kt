// Stand-in for the Mapbox Maps SDK v10 view annotations (com.mapbox.maps.viewannotation:
// ViewAnnotationManager and the viewAnnotationOptions builder function). addViewAnnotation inflates
// the layout at once (the async form as well, then calls its callback with the view), adds the view
// as a child of the MapView and keeps it with its options in `annotations`. No screen position is
// computed from the geometry.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager internal constructor(private val mapView: MapView) {

    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    /** The views added so far, in order, each with the options it was added with. */
    val annotations: Map<View, ViewAnnotationOptions> get() = views

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        mapView.addView(view)
        views[view] = options
        return view
    }

    fun addViewAnnotation(
        resId: Int,
        options: ViewAnnotationOptions,
        asyncInflater: AsyncLayoutInflater,
        asyncInflateCallback: (View) -> Unit
    ) {
        // The asyncInflater is never used. The view is inflated at once and the callback runs
        // before this returns, unlike the SDK, which inflates asynchronously.
        asyncInflateCallback(addViewAnnotation(resId, options))
    }
}

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()
