/*
 * Lets callers fetch the POIs for one trip tag by invoking the object as a suspend function.
 */
package app.guide

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.POI

class GetPoisForTagUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(tag: String): List<POI> = parkRepository.getPoisByTripTag(tag)
}
