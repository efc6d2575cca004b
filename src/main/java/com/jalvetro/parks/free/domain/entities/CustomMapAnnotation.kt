/*
 * Holds a mutable id and float coordinates with a read-only, optional name.
 */
package com.jalvetro.parks.free.domain.entities

data class CustomMapAnnotation (
    var id: String,
    var coordinateX: Float,
    var coordinateY: Float,
    val name: String?
)
