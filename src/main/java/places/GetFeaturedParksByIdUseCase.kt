package places

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.Featured

/**
 * The featured park collections with the given ids, in the order of the featured list.
 */
class GetFeaturedParksByIdUseCase(private val parkRepository: ParkRepository) {
    /**
     * Ids [3, 1] over collections 1, 2, 3 give 1, 3. Unknown ids are skipped.
     */
    suspend operator fun invoke(featuredIds: List<Int>): List<Featured>? =
        parkRepository.loadFeaturedParks().filter { it.id in featuredIds }
}
