package app.guide

import app.repository.GuideRepository

/**
 * Stateless, so the result is whatever findRouteIcon returns, with no mapping.
 */
class GetImageForContentAreaUseCase(
    private val guideRepository: GuideRepository
) {
    /**
     * The contentArea is forwarded unchanged to findRouteIcon.
     */
    suspend fun getImageForContentArea(contentArea: String) = guideRepository.findRouteIcon(contentArea)
}
