package com.jalvetro.parks.free.domain.entities

/**
 * All size fields are nullable, so any logo size may be missing.
 */
data class Logo(
    val id: Int?,
    val small: String?,
    val medium: String?,
    val large: String?,
    val thumb: String?,
    val icon: String?
) {
    // Variables:
    // icon
    // id
    // large
    // medium
    // small
    // thumb
}
