package app.bookmarks

import com.jalvetro.parks.free.domain.entities.POI

/**
 * A null allPOIS means no list has been loaded, as distinct from an empty one.
 */
data class GetPOIsForBookmark(
    val allPOIS: List<POI>? = null
)
