/*
 * Answers a pin tap by marking the pin selected and passing its stored label, found by the pin's
 * point, to toggleVisibility.
 */
package app.map

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import app.di.toggleVisibility

object AnnotationClickHandler : OnPointAnnotationClickListener {
    override fun onAnnotationClick(clickedAnnotation: PointAnnotation): Boolean {
        clickedAnnotation.isSelected = true
        val annotationView = getViewAnnotations()[clickedAnnotation.point]
        annotationView?.toggleVisibility()
        // Returning true consumes the tap.
        return true
    }
}
