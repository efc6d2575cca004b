/*
 * Loading flag, region POI list and error text for a region view.
 */
package app.torranor

import com.jalvetro.parks.free.domain.entities.POI

data class GuideRegionState(
    var isLoading: Boolean = true,
    var pois: List<POI> =  emptyList(),
    val error: String = ""
)
