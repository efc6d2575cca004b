package app.guide

import app.repository.GuideRepository

/**
 * Stateless, so the loadPark result comes back with no mapping or caching.
 */
class GetParkForGuideUseCase(
    private val guideRepository: GuideRepository
) {
    /**
     * Folder and jsonName are passed, in that order, to loadPark.
     */
    suspend fun getParkForGuide(folder: String, jsonName: String)
            = guideRepository.loadPark(folder, jsonName)
}
