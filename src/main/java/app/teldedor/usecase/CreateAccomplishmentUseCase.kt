package app.teldedor.usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow
import state.AccomplishmentSyncResult

/**
 * Use case for recording a check-in. createdAt is passed through unchanged, so the caller supplies
 * the timestamp.
 */
class CreateAccomplishmentUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Stores a check-in of the POI, marked verified when isVerified is set, and emits its result.
     */
    suspend fun create(poiId: Int, title: String, parkId: Int, isVerified: Boolean, createdAt: Long): Flow<AccomplishmentSyncResult> =
        teldedorRepository.createAccomplishment(poiId, title, parkId, isVerified, createdAt)
}
