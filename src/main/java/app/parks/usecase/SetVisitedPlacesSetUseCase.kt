package app.parks.usecase

import app.repository.ParkRepository

/**
 * Stores the names of the visited places. The view models call it under three names.
 */
class SetVisitedPlacesSetUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(places: Set<String>) = parkRepository.setVisitedPlaces(places)

    suspend fun set(places: Set<String>) = invoke(places)

    suspend fun load(places: Set<String>) = invoke(places)
}
