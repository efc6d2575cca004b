package nearby

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POIWithDistance

/**
 * Parks within the stored radius of the given point, nearest first.
 */
class NearbyListParksUseCase(private val parkRepository: ParkRepository) {
    /**
     * Latitude first, then longitude; both are passed to getPoisNearby unchanged.
     */
    suspend operator fun invoke(latitude: Double, longitude: Double): List<POIWithDistance> =
        parkRepository.getPoisNearby(latitude, longitude)
}
