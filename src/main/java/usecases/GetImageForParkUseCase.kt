/*
 * Asks the park repository for a POI image matching a text hint, or null.
 */
package usecases

import app.repository.ParkRepository
import com.jalvetro.parks.free.domain.entities.PoiImage

class GetImageForParkUseCase(private val parkRepository: ParkRepository) {
    suspend operator fun invoke(hint: String): PoiImage? = parkRepository.findImagesByHint(hint)
}
