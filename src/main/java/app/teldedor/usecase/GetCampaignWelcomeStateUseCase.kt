package app.teldedor.usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Use case that streams whether the campaign welcome screen shows.
 */
class GetCampaignWelcomeStateUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * This is a stream, so the screen can react when the state changes.
     */
    suspend fun load(): Flow<Boolean> = teldedorRepository.getCampaignWelcomeState()
}
