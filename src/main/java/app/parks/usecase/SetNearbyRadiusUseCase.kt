/*
 * Saves the nearby-parks radius as a Float, suspending during the write.
 */
package app.parks.usecase

import app.repository.ParkRepository

class SetNearbyRadiusUseCase(private val parkRepository: ParkRepository) {
    suspend fun set(radius: Float) = parkRepository.setNearbyParksRadius(radius)
}
