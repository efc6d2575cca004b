package com.jalvetro.parks.free.domain.entities

/**
 * Every field is nullable, so a region may lack displayOrder or parkID.
 */
data class GuideRegion(
    val createdAt: String?,
    val displayOrder: Int?,
    val id: Int?,
    val name: String?,
    val parkID: Int?,
    val updatedAt: String?
) {
    // Variables:
    // createdAt
    // displayOrder
    // id
    // name
    // parkID
    // updatedAt
}
