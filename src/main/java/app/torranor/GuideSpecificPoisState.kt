package app.torranor

import com.jalvetro.parks.free.domain.entities.POI

/**
 * Holds the POIs of one guide; the list is empty until they are loaded.
 */
data class GuideSpecificPoisState(
    val isLoading: Boolean = true,
    val pois: List<POI> = emptyList(),
    val error: String  = "",
)
