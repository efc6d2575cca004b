package app.guide

import app.repository.GuideRepository

/**
 * Holds no state, so each call is one findImagesByHint lookup.
 */
class GetHeaderImageForPOIUseCase(
    private val guideRepository: GuideRepository
) {

    /**
     * The hint is passed as the key to findImagesByHint.
     */
    suspend fun getHeaderImage(hint: String)
    = guideRepository.findImagesByHint(hint)
}
