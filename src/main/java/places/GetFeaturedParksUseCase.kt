/*
 * Returns every featured park collection the park repository loads, without filtering it.
 */
package places

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.Featured

class GetFeaturedParksUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(): List<Featured> = parkRepository.loadFeaturedParks()
}
