package com.jalvetro.parks.free.domain.entities

/**
 * Nearby-list filters; name.lowercase() is the trip-planning tag a POI must carry.
 */
enum class NearByFilterEnum {
    /**
     * Renaming a constant changes the tag it matches, such as "hike" for HIKE.
     */
    HIST,
    WLVIEW,
    HIKE,
    SWIM,
    PICKNICK
}
