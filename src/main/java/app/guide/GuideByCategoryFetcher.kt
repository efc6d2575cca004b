package app.guide

import app.repository.GuideRepository

class GuideByCategoryFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * Category and code are passed, in that order, to loadPark.
     */
    suspend fun getGuideByCategory(category: String, code: String)
            = guideRepository.loadPark(category, code)
}
