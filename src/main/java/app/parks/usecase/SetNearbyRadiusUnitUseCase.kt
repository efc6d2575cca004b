/*
 * Saves the nearby-parks radius unit through the repository, suspending during the write.
 */
package app.parks.usecase

import app.repository.ParkRepository

class SetNearbyRadiusUnitUseCase(private val parkRepository: ParkRepository) {
    suspend fun set(unit: String) = parkRepository.setNearbyParksRadiusUnit(unit)
}
