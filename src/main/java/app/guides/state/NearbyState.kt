/*
 * Nearby screen state holding points with distances, nullable user latitude and longitude, error
 * text and image.
 */
package app.guides.state

import com.jalvetro.parks.free.domain.entities.POIWithDistance
import kotlin.collections.emptyList

data class NearbyState(
    val isLoading: Boolean = true,

    val pois: List<POIWithDistance> = emptyList(),

    val userLat: Double? = null,
    val userLong: Double? = null,

    val error: String = "",
    val image: String = ""
)
