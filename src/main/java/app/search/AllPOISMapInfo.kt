/*
 * Wraps a list of possibly null POI entries, empty by default.
 */
package app.search

import com.jalvetro.parks.free.domain.entities.POI

data class AllPOISMapInfo(val poiData: List<POI?> = emptyList())
