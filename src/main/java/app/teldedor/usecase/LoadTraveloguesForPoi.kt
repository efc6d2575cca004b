package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.flow.Flow

/**
 * Use case that removes the bookmark of the given POI.
 */
class LoadTraveloguesForPoi(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(poi: POI): Flow<Boolean?> = teldedorRepository.removeBookmark(poi)
}
