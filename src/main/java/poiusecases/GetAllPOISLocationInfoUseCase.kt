/*
 * Returns the park repository's POI snapshot as it is, with no filtering or ordering.
 */
package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

class GetAllPOISLocationInfoUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(): List<POI> = parkRepository.getPoiSnapshot()
}
