package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.FeaturedItem

/**
 * Exposes only GuideRepository.matchAlsaVia and holds no state of its own.
 */
class GetGuidesForFeaturedItemsUseCase(
    private val guideRepository: GuideRepository
) {

    /**
     * Hands the list straight to matchAlsaVia, with no filtering or copying.
     */
    suspend fun getGuidesForFeaturedItems(items: List<FeaturedItem>)
    = guideRepository.matchAlsaVia(items)
}
