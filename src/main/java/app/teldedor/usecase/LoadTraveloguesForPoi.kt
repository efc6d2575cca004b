package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.POI

/**
 * Use case that loads the travelogues tied to the given POI.
 */
class LoadTraveloguesForPoi(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(poi: POI): Unit? = teldedorRepository.getTraveloguesForPoi(poi)
}
