package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * Use case that gives the bookmarked POIs of one guide, named by its folder and JSON name.
 */
class GetAllBookmarksGuidePOIsUseCase(
    private val teldedorRepository: CampaignDataSource,
    private val guideRepository: GuideRepository
) {
    suspend fun load(folder: String, jsonName: String): List<POI>? {
        // The guide's POIs are read first, and the bookmarked ones among them are kept.
        val guidePois = guideRepository.loadPois(folder, jsonName)
        return teldedorRepository.getBookmarkedPois(guidePois)
    }
}
