/*
 * Wraps non-null POIMinimal entries, empty by default, returned by pois.
 */
package app.search

import com.jalvetro.parks.free.domain.entities.POIMinimal

data class AllPOISMinimalMapInfo(val poiData: List<POIMinimal> = emptyList()) {
    fun pois(): List<POIMinimal> = poiData
}
