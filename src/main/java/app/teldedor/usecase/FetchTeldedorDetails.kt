package app.teldedor.usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow
import state.AccomplishmentSyncResult

class FetchTeldedorDetails(private val teldedorRepository: CampaignDataSource) {
    /**
     * Stores a check-in of the POI, verified when isBookmarked is set, and emits its result.
     */
    suspend fun fetch(poiId: Int, title: String, parkId: Int, isBookmarked: Boolean, createdAt: Long): Flow<AccomplishmentSyncResult> =
        teldedorRepository.createAccomplishment(poiId, title, parkId, isBookmarked, createdAt)
}
