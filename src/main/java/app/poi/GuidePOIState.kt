/*
 * Holds a loading flag, a nullable point of interest and an error message.
 */
package app.poi

import com.jalvetro.parks.free.domain.entities.POI

data class GuidePOIState(
    val isLoading: Boolean = true,
    val poi: POI? = null,
    val error: String = ""
)
