/*
 * Fetches one POI by id from the park repository; the result is null when it returns none.
 */
package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

class GetPoiFromIdUseCase(private val parkRepository: ParkRepository) {
    suspend fun load(id: Int): POI? = parkRepository.getPoiById(id)
}
