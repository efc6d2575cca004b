package app.bookmarks

import com.jalvetro.parks.free.domain.entities.POI

/**
 * A null allPOIS means no list has been loaded, as distinct from an empty one.
 */
data class BookmarkedPoisState(
    val allPOIS: List<POI>? = null
) {
    /** The bookmarked POIs, as the search map reads them. */
    fun bookmarkedPois(): List<POI>? = allPOIS
}
