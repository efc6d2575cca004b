package app.guides.state

import com.jalvetro.parks.free.domain.entities.AlsaVia
import kotlin.collections.emptyList

/**
 * The guides matched to the featured items of the selected collection.
 */
data class FeaturedGuideItems(
    val isLoading: Boolean = true,

    val guideItems: List<AlsaVia> = emptyList(),

    val image: String = ""
)
