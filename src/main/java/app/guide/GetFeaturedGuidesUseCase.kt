/*
 * Returns the repository's loadFeatures result unchanged as the featured-guide query.
 */
package app.guide

import app.repository.GuideRepository

class GetFeaturedGuidesUseCase(
    private val guideRepository: GuideRepository
) {

    suspend fun getFeaturedGuides() = guideRepository.loadFeatures()
}
