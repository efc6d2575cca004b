package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * Use case that gives the bookmarked POIs among all park POIs.
 */
class GetAllBookmarksPOISUseCase(
    private val teldedorRepository: CampaignDataSource,
    private val parkRepository: ParkRepository
) {
    suspend fun load(): List<POI>? {
        // Parks are read first, and the bookmarked ones among them are kept.
        val pois = parkRepository.getPois()
        return teldedorRepository.getBookmarkedPois(pois)
    }
}
