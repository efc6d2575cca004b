/*
 * On a pin tap, marks the annotation selected, toggles the callout stored under its point in
 * viewAnnotationMap, and returns true to consume the click.
 */
package app.map

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import app.di.toggleVisibility

object PoiClickListener : OnPointAnnotationClickListener {
  override fun onAnnotationClick(clickedAnnotation: PointAnnotation): Boolean {
    clickedAnnotation.isSelected = true
    viewAnnotationMap[clickedAnnotation.point]?.toggleVisibility()
    return true
  }
}
