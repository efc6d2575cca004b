/*
 * Park screen state, initially loading with empty featured parks, points of interest, error text
 * and image.
 */
package app.guides.state

import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.POI
import kotlin.collections.emptyList

data class ParkState(
    val isLoading: Boolean = true,
    val featuredParks: List<Featured> = emptyList(),

    val pois: List<POI> = emptyList(),

    val error: String = "",
    val image: String = ""

)
