/*
 * Delegates to the repository's loadPois with the guide's folder and jsonName, returning its
 * result unchanged.
 */
package app.guide

import app.repository.GuideRepository

class GetPoisForGuideUseCase(
    private val guideRepository: GuideRepository
) {
    /**
     * folder comes before jsonName.
     */
    suspend fun getPoisForGuide(folder: String, jsonName: String) = guideRepository.loadPois(folder, jsonName)
}
