package poi

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

/**
 * Loads the park POIs from the bundled data; the other park lookups read what this loads.
 */
class GetAllPoisUseCase(private val parkRepository: ParkRepository) {
    /**
     * Every call goes to the repository; any caching is left to the repository.
     */
    suspend operator fun invoke(): List<POI> = parkRepository.loadPois()
}
