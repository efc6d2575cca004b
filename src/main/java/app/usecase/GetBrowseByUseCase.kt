/*
 * Looks up the POIs of a browse-by category, passing the enum to the repository unchanged.
 */
package app.usecase

import app.repository.ParkRepository
import app.search.browse.ParkCategory
import com.jalvetro.parks.free.domain.entities.POI

class GetBrowseByUseCase(private val parkRepository: ParkRepository) {
    suspend fun findByCategory(category: ParkCategory): List<POI> =
        parkRepository.getPoisByContentArea(category)
}
