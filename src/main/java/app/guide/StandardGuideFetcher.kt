package app.guide

import app.repository.GuideRepository

class StandardGuideFetcher(
    private val standardGuideRepository: GuideRepository
) {
    /**
     * fcode comes before parkCode.
     */
    suspend fun getStandardGuide(fcode: String, parkCode: String) = standardGuideRepository.loadPois(fcode, parkCode)
}
