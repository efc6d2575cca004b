/*
 * Passes a searched name to the park repository and returns the POIs it matches.
 */
package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

class GetPOISforSearchedNameUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(name: String): List<POI> = parkRepository.searchPoisByName(name)
}
