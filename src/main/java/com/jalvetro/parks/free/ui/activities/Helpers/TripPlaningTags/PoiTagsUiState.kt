package com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags

import com.jalvetro.parks.free.domain.entities.POI

/**
 * The POIs that carry one trip-planning tag.
 */
data class PoiTagsUiState(
    var isLoading: Boolean = true,
    val pois: List<POI> = emptyList()
)
