/*
 * Holds the search screen's loading flag, matched parks and error text.
 */
package app.search

import com.jalvetro.parks.free.domain.entities.POI

data class SearchParksScreenState (
    val isLoading: Boolean = true,
    val parks: List<POI> = emptyList(),
    val error: String = "",
)
