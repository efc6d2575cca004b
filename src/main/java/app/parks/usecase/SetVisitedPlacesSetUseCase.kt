package app.parks.usecase

import app.repository.ParkRepository

/**
 * Stores the names of the visited places.
 */
class SetVisitedPlacesSetUseCase(private val parkRepository: ParkRepository) {
    /**
     * Takes a non-null set and suspends while the repository stores it.
     */
    suspend operator fun invoke(places: Set<String>) = parkRepository.setVisitedPlaces(places)
}
