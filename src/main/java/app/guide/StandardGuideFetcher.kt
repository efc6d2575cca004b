package app.guide

import app.campaign2.ParkRepository

class StandardGuideFetcher(
    private val standardGuideRepository: ParkRepository
) {
    /**
     * Uses ParkRepository, not GuideRepository; fcode comes before parkCode.
     */
    suspend operator fun invoke(fcode: String, parkCode: String) = standardGuideRepository.loadPois(fcode, parkCode)
}
