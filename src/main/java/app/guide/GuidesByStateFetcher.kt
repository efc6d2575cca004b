package app.guide

import app.repository.GuideRepository

class GuidesByStateFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * The state string is passed as the argument to findPoisByRoute.
     */
    suspend fun getGuidesByState(state: String) = guideRepository.findPoisByRoute(state)
}
