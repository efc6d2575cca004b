package app.teldedor.usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Use case that signals each change of the user's accomplishments.
 */
class GetAccomplishmentCountListenerUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Each emitted Boolean marks a change; it is not the count itself.
     */
    suspend fun load(): Flow<Boolean> = teldedorRepository.getAccomplishmentCountListener()
}
