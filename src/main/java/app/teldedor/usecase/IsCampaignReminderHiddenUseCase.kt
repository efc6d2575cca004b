package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the campaign reminder is hidden.
 */
class IsCampaignReminderHiddenUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspend only by signature. The repository flag is read without suspending.
     */
    suspend fun isHidden(): Boolean = teldedorRepository.isCampaignReminderHidden()
}
