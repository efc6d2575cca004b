/*
 * Passes a Region to the repository's findPoiForRegion and returns its result unchanged.
 */
package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.Region

class GetPoiForRegionUseCase(
    private val guideRepository: GuideRepository
) {

    suspend fun getPoiForRegion(region: Region)
    = guideRepository.findPoiForRegion(region)
}
