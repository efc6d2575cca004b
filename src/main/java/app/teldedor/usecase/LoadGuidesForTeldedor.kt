package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.GuideRepository

class LoadGuidesForTeldedor(
    private val teldedorRepository: CampaignDataSource,
    private val guideRepository: GuideRepository
) {
    suspend fun load(teldedorId: String, guideId: String): Unit? {
        // Guides are fetched first, since the repository attaches exactly what this call returns.
        val guides = guideRepository.getGuides(teldedorId, guideId)
        return teldedorRepository.attachGuides(guides)
    }
}
