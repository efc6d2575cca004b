/*
 * Pairs a nullable id with a required POI; as a data class it compares by value and is not
 * Parcelable.
 */
package com.jalvetro.parks.free.domain.entities

data class RelatedPOIs(
    val id: Int?,
    val poi: POI
)
