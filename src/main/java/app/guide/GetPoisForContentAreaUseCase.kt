package app.guide

import app.repository.GuideRepository

/**
 * Holds no state, and results come unfiltered from findPoisByRoute on each call.
 */
class GetPoisForContentAreaUseCase(
    private val guideRepository: GuideRepository
) {
    /**
     * The contentArea string is passed as the argument to findPoisByRoute.
     */
    suspend fun getPoisForContentArea(contentArea: String) = guideRepository.findPoisByRoute(contentArea)
}
