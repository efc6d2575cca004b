package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.POI

class LoadGuidesForTeldedor(
    private val teldedorRepository: CampaignDataSource,
    private val guideRepository: GuideRepository
) {
    suspend fun load(teldedorId: String, guideId: String): List<POI>? {
        // The guide's POIs are read first, and the bookmarked ones among them are kept.
        val guides = guideRepository.loadPois(teldedorId, guideId)
        return teldedorRepository.getBookmarkedPois(guides)
    }
}
