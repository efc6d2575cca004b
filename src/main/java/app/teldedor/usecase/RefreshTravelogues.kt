package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the campaign reminder is hidden.
 */
class RefreshTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun refresh(): Boolean = teldedorRepository.isCampaignReminderHidden()
}
