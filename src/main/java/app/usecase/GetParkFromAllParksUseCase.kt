package app.usecase

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * The park a featured item points at (the item id is the POI id), taken from the loaded parks.
 */
class GetParkFromAllParksUseCase(private val parkRepository: ParkRepository) {
    /**
     * The loaded list is searched first, and the repository is asked only on a miss, so an empty
     * list always queries it. With duplicate ids the first match wins.
     */
    suspend fun findById(poiId: Int, allPois: List<POI>): POI? =
        allPois.firstOrNull { it.id == poiId } ?: parkRepository.findPoiById(poiId)
}
