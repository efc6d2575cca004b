package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * The POI a related-region entry points at (the entry's id is the POI id).
 */
class GetPoiFromParkRelatedRegionUseCase(private val parkRepository: ParkRepository) {
    /**
     * Uses findPoiById, unlike GetPoiFromIdUseCase; null when no POI has the id.
     */
    suspend fun load(id: Int): POI? = parkRepository.findPoiById(id)
}
