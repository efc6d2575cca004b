/*
 * Looks up a POI image by a hint string; the result is null when the repository finds none.
 */
package poiusecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.PoiImage

class GetHeaderImageForPoiUseCase(private val parkRepository: ParkRepository) {
    suspend fun load(hint: String): PoiImage? = parkRepository.findImagesByHint(hint)
}
