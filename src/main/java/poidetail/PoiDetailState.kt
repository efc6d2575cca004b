package poidetail

import com.jalvetro.parks.free.domain.entities.POI

/**
 * The POI a detail page shows: loading until the lookup by id returns, then the POI (null when no
 * POI has that id).
 */
data class PoiDetailState(
    val isLoading: Boolean = true,
    val poi: POI? = null,
    val error: String = ""
)
