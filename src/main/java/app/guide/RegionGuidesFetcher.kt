package app.guide

import com.jalvetro.parks.free.domain.entities.Region

class RegionGuidesFetcher(
    private val guideRepository: GuideRepository
) {

    /**
     * The region is passed straight through to findPoiForRegion.
     */
    suspend operator fun invoke(region: Region)
    = guideRepository.findPoiForRegion(region)
}
