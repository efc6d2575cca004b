/*
 * Read-only record whose nine fields may all be null; createdAt and updatedAt are kept as strings.
 */
package com.jalvetro.parks.free.domain.entities

data class ContentArea(
    val id: Int?,
    val name: String?,
    val displayOrder: Int?,
    val hide: Boolean?,
    val emphasis: String?,
    val parkID: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val url: String?
)
