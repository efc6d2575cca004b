/*
 * Loads the AlsaVia list, then passes it with the name to filterGuidesByName.
 */
package app.guide

import app.repository.GuideRepository

class GetGuideForSearchNameUseCase(
    private val guideRepository: GuideRepository
) {
    suspend operator fun invoke(name: String) = guideRepository
        .loadAlsaVia()
        .let { guideRepository.filterGuidesByName(name, it) }
}
