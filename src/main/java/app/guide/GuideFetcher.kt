package app.guide

import app.repository.GuideRepository

class GuideFetcher(
    private val guideRepository: GuideRepository
) {

    /**
     * The id is passed as the hint to findImagesByHint.
     */
    suspend fun getGuide(id: String)
    = guideRepository.findImagesByHint(id)
}
