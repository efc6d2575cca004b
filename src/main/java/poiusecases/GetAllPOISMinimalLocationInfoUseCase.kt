/*
 * Returns the park repository's minimal POI records, passing the repository's list through without
 * changes.
 */
package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POIMinimal

class GetAllPOISMinimalLocationInfoUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(): List<POIMinimal> = parkRepository.getMinimalPois()
}
