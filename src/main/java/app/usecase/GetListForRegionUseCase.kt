package app.usecase

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * The parks of one region within a browse-by category (the category label is the content-area name).
 */
class GetListForRegionUseCase(private val parkRepository: ParkRepository) {
    /**
     * A null result from the repository is passed on, so callers must handle it.
     */
    suspend fun findByRegion(regionId: Int, regionName: String, category: String): List<POI>? =
        parkRepository.getPoisByRegionAndArea(regionId, regionName, category)
}
