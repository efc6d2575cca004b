package app.parks.usecase

import app.repository.ParkRepository

/**
 * The names of the visited places.
 */
class GetVisitedPlacesSetUseCase(private val parkRepository: ParkRepository) {
    /**
     * The result is nullable, so callers must handle null as well as empty.
     */
    suspend operator fun invoke(): Set<String>? = parkRepository.getVisitedPlaces()
}
