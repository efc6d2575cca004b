package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.FeaturedItem

class GuidesSaver(
    private val guideRepository: GuideRepository
) {

    /**
     * Hands the list straight to matchAlsaVia, with no filtering or copying.
     */
    suspend fun saveGuides(guides: List<FeaturedItem>)
    = guideRepository.matchAlsaVia(guides)
}
