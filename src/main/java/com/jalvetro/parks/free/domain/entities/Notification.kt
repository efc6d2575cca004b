/*
 * Holds a message, its send time as text, and an optional POI id.
 */
package com.jalvetro.parks.free.domain.entities

data class Notification(
    val message: String?,
    val sendAt: String?,
    val poiID: Int?
)
