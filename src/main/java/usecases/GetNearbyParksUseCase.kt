package usecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POIWithDistance

/**
 * Parks within the stored radius of the given point, nearest first.
 */
class GetNearbyParksUseCase(private val parkRepository: ParkRepository) {
    /**
     * Latitude comes first, then longitude. Swapping them asks about a different point.
     */
    suspend fun getNearbyParks(latitude: Double, longitude: Double): List<POIWithDistance> =
        parkRepository.getPoisNearby(latitude, longitude)
}
