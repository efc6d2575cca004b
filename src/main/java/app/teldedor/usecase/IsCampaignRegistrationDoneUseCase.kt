package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the user is registered for the campaign.
 */
class IsCampaignRegistrationDoneUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspend only by signature. isCampaignRegistrationDone does not suspend.
     */
    suspend fun load(): Boolean = teldedorRepository.isCampaignRegistrationDone()
}
