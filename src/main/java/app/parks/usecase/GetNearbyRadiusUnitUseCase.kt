/*
 * Reads the stored unit of the nearby-parks radius from the repository.
 */
package app.parks.usecase

import app.repository.ParkRepository

class GetNearbyRadiusUnitUseCase(private val parkRepository: ParkRepository) {
    fun get(): String = parkRepository.getNearbyParksRadiusUnit()
}
