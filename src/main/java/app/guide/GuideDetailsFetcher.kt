package app.guide

import app.repository.GuideRepository

class GuideDetailsFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * The id is forwarded unchanged to findRouteIcon.
     */
    suspend fun getGuideDetails(id: String) = guideRepository.findRouteIcon(id)
}
