/*
 * Featured-park screen state; starts loading with no parks and empty image.
 */
package app.guides.state

import com.jalvetro.parks.free.domain.entities.Featured
import kotlin.collections.emptyList

data class FeaturedParksState(
    val isLoading: Boolean = true,
    val featuredParks: List<Featured> = emptyList(),
    val image: String = ""

)
