package app.teldedor.usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Use case that restores the user's purchases; emits whether an entitlement is active.
 */
class ClearFavorites(private val teldedorRepository: CampaignDataSource) {
    suspend fun clear(): Flow<Boolean> = teldedorRepository.restorePurchases()
}
