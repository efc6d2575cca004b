package app.guides2

import com.jalvetro.parks.free.domain.entities.AlsaVia

/**
 * The four category rows of the Guides tab; each list stays empty until the guides are loaded.
 */
data class GuideCategories(
    val nationalParks: List<AlsaVia> = emptyList(),
    val states: List<AlsaVia> = emptyList(),
    val internationalParks: List<AlsaVia> = emptyList(),
    val top10Guides: List<AlsaVia> = emptyList(),
)
