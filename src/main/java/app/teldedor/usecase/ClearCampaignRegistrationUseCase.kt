package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that marks the user as not registered for the campaign.
 */
class ClearCampaignRegistrationUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Registration is cleared through CampaignDataSource.clearHistory.
     */
    suspend fun clear() = teldedorRepository.clearHistory()
}
