/*
 * Holds the state of a POI list: it starts loading, with no POIs and an empty error.
 */
package app.guides.ui

import com.jalvetro.parks.free.domain.entities.POI

data class DetailList(
    val isLoading: Boolean = true,
    val pois: List<POI> = emptyList(),
    val error: String = ""
)
