package com.jalvetro.parks.free.domain.entities

/**
 * Every field is nullable, so absent JSON keys give null, not an error.
 */
data class GuideAudio(
    val id: Int?,
    val title: String?,
    val attribution: String?,
    val audioURL: String?,
    val createdAt: String?,
    val updatedAt: String?
) {
    // Variables:
    // audioURL
    // attribution
    // createdAt
    // id
    // title
    // updatedAt
}
