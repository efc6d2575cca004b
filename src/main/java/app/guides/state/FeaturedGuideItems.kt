package app.guides.state

import com.jalvetro.parks.free.domain.entities.AlsaVia
import kotlin.collections.emptyList

/**
 * GuideItems keeps its capitalized name because the row screen reads it under that name.
 */
data class FeaturedGuideItems(
    val isLoading: Boolean = true,

    val GuideItems: List<AlsaVia> = emptyList(),

    val image: String = ""
)
