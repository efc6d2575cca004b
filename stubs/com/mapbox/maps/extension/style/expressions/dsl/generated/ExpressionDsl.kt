// Stand-in for the Mapbox Maps SDK v10 expression DSL (com.mapbox.maps.extension.style.expressions
// .dsl.generated.literal): a number as a style expression.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun literal(value: Double): Expression = Expression(value)
