/*
 * Reads the stored nearby-parks radius, a Float, from the repository.
 */
package app.parks.usecase

import app.repository.ParkRepository

class GetNearbyRadiusUseCase(private val parkRepository: ParkRepository) {
    fun get(): Float = parkRepository.getNearbyParksRadius()
}
