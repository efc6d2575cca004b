/*
 * Defaults describe a load in progress, with no POIs and no error.
 */
package app.search.browse

import com.jalvetro.parks.free.domain.entities.POI

data class BrowseByState(
    val isLoading: Boolean = true,
    val pois: List<POI> = emptyList<POI>(),
    val error: String = "",
)
