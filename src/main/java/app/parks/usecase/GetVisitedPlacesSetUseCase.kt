package app.parks.usecase

import app.repository.ParkRepository

/**
 * The names of the visited places. The view models call it under four names.
 */
class GetVisitedPlacesSetUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(): Set<String>? = parkRepository.getVisitedPlaces()

    suspend fun execute(): Set<String>? = invoke()

    suspend fun getVisitedPlaces(): Set<String>? = invoke()

    suspend fun load(): Set<String>? = invoke()
}
