/*
 * Guide screen state, starting as loading with empty parks, untyped points, error and image.
 */
package app.guides.state

import com.jalvetro.parks.free.domain.entities.Featured
import kotlin.collections.emptyList

data class GuideState(
    val isLoading: Boolean = true,
    val featuredParks: List<Featured> = emptyList(),

    val pois: List<Any> = emptyList(),

    val error: String = "",
    val image: String = ""
)
