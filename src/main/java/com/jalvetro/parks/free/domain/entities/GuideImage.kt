package com.jalvetro.parks.free.domain.entities

/**
 * All fields are nullable; the image sizes and gallery flag may each be missing independently.
 */
data class GuideImage(
    val id: Int?,
    val title: String?,
    val attribution: String?,
    val gallery: Boolean?,
    val hint: String?,
    val thumb: String?,
    val icon: String?,
    val small: String?,
    val medium: String?,
    val large: String?,
    val createdAt: String?,
    val updatedAt: String?
) {
    // Variables:
    // attribution
    // createdAt
    // gallery
    // hint
    // icon
    // id
    // large
    // medium
    // small
    // thumb
    // title
    // updatedAt
}
