package app.guide

import app.repository.GuideRepository

class GetFeaturedGuidesUseCase(
    private val parkRepository: GuideRepository
) {

    /**
     * Returns whatever the repository's loadFeatures yields, unchanged.
     */
    suspend fun getFeaturedGuides() = parkRepository.loadFeatures()
}
