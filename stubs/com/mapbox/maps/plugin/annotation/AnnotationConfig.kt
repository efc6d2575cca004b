// Stand-in for the Mapbox Maps SDK v10 annotation settings (com.mapbox.maps.plugin.annotation:
// AnnotationConfig, AnnotationSourceOptions, ClusterOptions). A manager keeps the config it was made
// with; nothing is clustered or drawn from it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.bindgen.Value

data class AnnotationConfig(
    val layerId: String? = null,
    val annotationSourceOptions: AnnotationSourceOptions? = null
)

data class AnnotationSourceOptions(val clusterOptions: ClusterOptions? = null)

data class ClusterOptions(
    val textColorExpression: Value? = null,
    val textColor: Int? = null,
    val textSize: Double? = null,
    val circleRadiusExpression: Value? = null,
    val colorLevels: List<Pair<Int, Int>> = emptyList()
)
